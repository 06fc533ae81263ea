package hc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for DataTransport's Uploader (machine-renamed) as far as the merged callbacks go: its
 * event store c, kept in memory, hands out the pending events of a transport context.
 */
public final class g_2 {
    public final Store c = new Store();

    /** The event store: pending events per transport context. */
    public static final class Store {
        private final Map<bc.n_2, List<Object>> events = new HashMap<>();

        /** persist. */
        public synchronized void persist(bc.n_2 context, Object event) {
            events.computeIfAbsent(context, k -> new ArrayList<>()).add(event);
        }

        /** loadBatch: the pending events of context. */
        public synchronized List<Object> g1(bc.n_2 context) {
            List<Object> batch = events.get(context);
            return batch == null ? new ArrayList<>() : new ArrayList<>(batch);
        }
    }
}
