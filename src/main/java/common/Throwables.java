/*
 * Rethrows an Error or RuntimeException unchanged and wraps anything else in a RuntimeException,
 * so propagate never returns normally.
 */
package common;

import javax.annotation.Nullable;

public final class Throwables {
    public static RuntimeException propagate(Throwable throwable) {
        propagateIfPossible(throwable);
        throw new RuntimeException(throwable);
    }

    public static void propagateIfPossible(@Nullable Throwable throwable) {
        try {
            // Class.isInstance is false for null, so a null throwable passes through here.
            // propagate(null) then throws a RuntimeException with a null cause.
            if (Error.class.isInstance(throwable)) {
                throw (Throwable)Error.class.cast(throwable);
            }
            if (RuntimeException.class.isInstance(throwable)) {
                throw (Throwable)RuntimeException.class.cast(throwable);
            }
        } catch (Throwable throwables) {
            // Catches the Error or RuntimeException just thrown and passes the same object on
            // through rethrow.
            throw rethrow(throwables);
        }
    }

    // Rethrows the throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        // T is erased at runtime, so this cast checks nothing and the original object is thrown as
        // it is.
        throw (T) cause;
    }
}
