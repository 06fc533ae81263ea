/*
 * A Runnable that logs one fixed app event; the private constructor limits instances to the shared
 * startup task, which builds a new logger from the app context on each run.
 */
package app.tracking;

import com.dravirel.module.ui.model.ServicesModel;

/** Background tracking jobs; {@link #startup} logs that the app started. */
public final class TrackingTask implements Runnable {
    public static final TrackingTask startup = new TrackingTask("app_startup");

    private final String eventName;

    private TrackingTask(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void run() {
        new AppEventLogger(ServicesModel.Companion.instance().getAppContext()).logEvent(eventName, null);
    }
}
