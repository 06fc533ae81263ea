package tracing

/**
 * Whether start-up tracing (androidx.tracing) is recording.
 */
object Trace {
    @JvmStatic
    fun isActive(): Boolean = androidx.tracing.Trace.isEnabled()
}
