/*
 * Gives one lazily created, process-wide logger behind an abstract API with four levels.
 * LogcatLogger filters calls by a numeric level that follows android.util.Log priorities: 3 debug,
 * 4 info, 5 warning, 6 error. A call passes when the configured level is at or below its priority.
 * info and warning write to Logcat through Log.i and Log.w.
 */
package work;

import android.util.Log;

public abstract class Logger {
    /**
     * getInstance fills this on first use when it is still null. Because it is public, a logger
     * assigned before that call is kept.
     */
    public static Logger sLogger;

    public static final class LogcatLogger extends Logger {
        public int mLoggingLevel;

        public LogcatLogger(int loggingLevel) {
            super();
            this.mLoggingLevel = loggingLevel;
        }

        @Override
        public final void debug(Throwable... throwables) {
            // Level 5, for example, drops debug and info calls but passes warning and error.
            if (this.mLoggingLevel > 3 || throwables.length < 1) {
                return;
            }
            Throwable throwable = throwables[0];
        }

        @Override
        public final void error(Throwable... throwables) {
            if (this.mLoggingLevel > 6 || throwables.length < 1) {
                return;
            }
            Throwable throwable = throwables[0];
        }

        @Override
        public final void info(String tag, String message, Throwable... throwables) {
            if (this.mLoggingLevel <= 4) {
                if (throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public final void warning(String tag, String message, Throwable... throwables) {
            if (this.mLoggingLevel <= 5) {
                if (throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }

    public static synchronized Logger getInstance() {
        Logger logger;
        synchronized (Logger.class) {
            if (sLogger == null) {
                // The default level 3 lets every level through.
                sLogger = new LogcatLogger(3);
            }
            logger = sLogger;
        }
        return logger;
    }

    public static String tagWithPrefix(String tag) {
        // Produces "WM-" plus at most 20 characters of the tag, so the result is never longer than
        // 23. "MyWorker" becomes "WM-MyWorker", while a 25-character tag keeps only its first 20
        // characters.
        StringBuilder builder = new StringBuilder(23).append("WM-");
        int length = tag.length();
        if (length >= 20) {
            builder.append(tag.substring(0, 20));
        } else {
            builder.append(tag);
        }
        return builder.toString();
    }

    public abstract void debug(Throwable... throwables);

    public abstract void error(Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);
}
