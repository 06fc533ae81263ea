package safety;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Crash shield: once code guarded by an object (usually its class) has thrown, the object is
 * marked and callers skip that code from then on. Hands on to the SDK's CrashShieldHandler.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Whether code guarded by {@code owner} has already thrown. */
    public static boolean isCrashing(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static boolean isReported(Object owner) {
        return isCrashing(owner);
    }

    public static boolean isDisabled(Object owner) {
        return isCrashing(owner);
    }

    /** Marks {@code owner} as crashing and reports the throwable. */
    public static void handleThrowable(Throwable throwable, Object owner) {
        CrashShieldHandler.handleThrowable(throwable, owner);
    }

    public static void handle(Throwable throwable, Object owner) {
        handleThrowable(throwable, owner);
    }

    public static void report(Throwable throwable, Object owner) {
        handleThrowable(throwable, owner);
    }
}
