package ya;

import android.util.Log;

/** Stands for the in-app messaging SDK's Logging helper (machine-renamed; the SDK is not served). */
public final class x_2 {
    private static final String TAG = "FIAM.Headless";

    private x_2() {
    }

    /** logd. */
    public static void l(String message) {
        Log.d(TAG, message);
    }

    /** logi of the cache-first fetch. */
    public static void i() {
        Log.i(TAG, "Attempting to fetch campaigns using cache");
    }
}
