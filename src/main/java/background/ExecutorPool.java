/*
 * Holds one process-wide cached thread pool, which creates threads as needed and reuses idle ones.
 */
package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared background executor. */
public final class ExecutorPool {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ExecutorPool() {
    }
}
