package logging;

import android.util.Log;

/** Debug logger; {@link #root} writes under the "Logger" tag. */
public final class Logger {
    public static final LogTree root = new LogTree("Logger");

    private Logger() {
    }

    public static void log(String message) {
        root.log(message);
    }

    /** Writes debug messages under one tag. */
    public static final class LogTree {
        private final String tag;

        public LogTree(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
