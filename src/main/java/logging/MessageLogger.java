package logging;

import android.util.Log;

/** Log of the in-app message filter. */
public final class MessageLogger {
    private MessageLogger() {
    }

    /** Notes that a message of a type that cannot be shown was dropped. */
    public static void logInfo() {
        Log.i("FIAM.Headless", "Filtering non-displayable message");
    }
}
