package logging;

import com.dravirel.module.utils.AppUtils;

import app.logging.ErrorLogger;

/**
 * Hands out the app's ErrorLogger: to the debug log in debug builds, to the crash reporter
 * otherwise.
 */
public final class LoggerProvider {
    private LoggerProvider() {
    }

    public static ErrorLogger getLogger() {
        return new ErrorLogger("Dravirel", AppUtils.isDebug());
    }
}
