package ic;

/**
 * Stands for DataTransport's SQLiteEventStore (machine-renamed), as far as its nested Function
 * interface goes: that interface is package-private in the library, so this public one of the
 * same shape takes its place in the merged callback classes that implement it. It also counts
 * dropped events in memory (recordLogEventDropped).
 */
public final class q_2 {
    /** Events are dropped after this many failed sends. */
    public static final int MAX_RETRIES = 16;

    private final java.util.Map<String, java.util.Map<com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason, Long>> dropped = new java.util.HashMap<>();

    public q_2() {
    }

    /** recordLogEventDropped: counts events of logSource dropped for reason. */
    public synchronized void b(long count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
        dropped.computeIfAbsent(logSource, k -> new java.util.EnumMap<>(com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.class))
                .merge(reason, count, Long::sum);
    }

    /** The events of logSource dropped for reason so far. */
    public synchronized long droppedCount(String logSource, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason) {
        java.util.Map<com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason, Long> counts = dropped.get(logSource);
        Long count = counts == null ? null : counts.get(reason);
        return count == null ? 0L : count;
    }

    /** SQLiteEventStore.Function: one step of a database read. */
    public interface a_2<T, U> {
        U apply(T input);
    }
}
