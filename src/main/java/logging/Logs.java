package logging;

import android.util.Log;

/** Static log calls tagged by the calling class. */
public final class Logs {
    private Logs() {
    }

    /** Verbose trace point; logs nothing unless verbose logging is on. */
    public static void trace() {
        if (Log.isLoggable("Logs", Log.VERBOSE)) Log.v("Logs", "trace");
    }

    public static void warn(Class<?> source, String message) {
        Log.w(source.getSimpleName(), message);
    }
}
