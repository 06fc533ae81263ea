package app.events

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Makes the mutable state flows the view models publish their state and events through. The view
 * models set several values in a row (an error, then progress, then idle), so every value set is
 * handed to the collectors in order, none dropped for the newer one.
 */
object StateFlowFactory {
    @JvmStatic
    fun <T> create(initialValue: T): MutableStateFlow<T> = QueuedStateFlow(initialValue)
}

/** A state flow whose collectors get each value set, in order; the value is the last one set. */
private class QueuedStateFlow<T>(initialValue: T) : MutableStateFlow<T> {
    private val state = MutableStateFlow(initialValue)
    private val updates = MutableSharedFlow<T>(replay = 1, extraBufferCapacity = Int.MAX_VALUE)

    init {
        updates.tryEmit(initialValue)
    }

    override var value: T
        get() = state.value
        set(value) {
            synchronized(this) {
                if (state.value != value) {
                    state.value = value
                    updates.tryEmit(value)
                }
            }
        }

    override fun compareAndSet(expect: T, update: T): Boolean = synchronized(this) {
        if (state.value != expect) return false
        value = update
        true
    }

    override val replayCache: List<T> get() = listOf(value)
    override val subscriptionCount: StateFlow<Int> get() = updates.subscriptionCount
    override suspend fun collect(collector: FlowCollector<T>): Nothing = updates.collect(collector)
    override suspend fun emit(value: T) { this.value = value }
    override fun tryEmit(value: T): Boolean { this.value = value; return true }
    override fun resetReplayCache() = throw UnsupportedOperationException("A state flow keeps its value")
}
