package monitor;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.MaintenanceTask;
import sdk.ExecutorHolder;

/** Memory monitoring, switched on by the server's feature check. */
public final class MonitorFeature {
    public static final MonitorFeature INSTANCE = new MonitorFeature();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private MonitorFeature() {
    }

    /** Logs the memory state once, in the background. */
    public static void enable() {
        ExecutorHolder.getExecutor().execute(MaintenanceTask.MEMORY_INFO);
    }
}
