package messaging;

import android.util.Log;

/** Log of the in-app messaging runtime. */
public final class InAppLogger {
    private static final String TAG = "FIAM.Headless";

    private InAppLogger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
