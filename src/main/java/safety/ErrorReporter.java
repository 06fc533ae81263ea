package safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash shield: once code guarded by an object (usually its class) has thrown, the object is
 * marked and callers skip that code from then on.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private ErrorReporter() {
    }

    /** Whether code guarded by {@code owner} has already thrown. */
    public static boolean isCrashing(Object owner) {
        return crashing.contains(owner);
    }

    public static boolean isReported(Object owner) {
        return isCrashing(owner);
    }

    public static boolean isDisabled(Object owner) {
        return isCrashing(owner);
    }

    /** Marks {@code owner} as crashing and logs the throwable. */
    public static void handleThrowable(Throwable throwable, Object owner) {
        if (owner == null) return;
        crashing.add(owner);
        Log.w(TAG, "Disabled after a failure in " + owner, throwable);
    }

    public static void handle(Throwable throwable, Object owner) {
        handleThrowable(throwable, owner);
    }

    public static void report(Throwable throwable, Object owner) {
        handleThrowable(throwable, owner);
    }
}
