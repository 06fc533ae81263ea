package toggles;

import android.util.Log;

/** A feature that the server's feature check switches on. */
public final class ToggleFeature {
    public static final ToggleFeature INSTANCE = new ToggleFeature();
    public static volatile boolean enabled;
    private volatile boolean started;

    private ToggleFeature() {
    }

    /** Starts the feature once; later calls do nothing. */
    public void start() {
        if (started) return;
        started = true;
        Log.d("ToggleFeature", "started");
    }
}
