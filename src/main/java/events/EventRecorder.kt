package events

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

/**
 * Keeps health counters of the event log, such as how many events were dropped and why.
 */
interface EventRecorder {
    val dropCounter: DropCounter

    /** Counts dropped log events per log source. */
    interface DropCounter {
        fun recordDropped(count: Long, reason: LogEventDropped.Reason, logSource: String)
    }
}
