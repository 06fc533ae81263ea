package loading

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callbacks waiting for a background load to end, and whether it is still running.
 */
object LoadingCallbacks {
    /** Told once the load ends, with whether it succeeded. */
    fun interface Callback {
        fun onLoaded(success: Boolean)
    }

    @JvmField
    val callbacks: MutableList<Callback> = CopyOnWriteArrayList()

    @JvmField
    val isLoading = AtomicBoolean(false)
}
