package app.events

import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the mutable state flows the view models publish their state and events through. */
object StateFlowFactory {
    @JvmStatic
    fun <T> create(initialValue: T): MutableStateFlow<T> = MutableStateFlow(initialValue)
}
