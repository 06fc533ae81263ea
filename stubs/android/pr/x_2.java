package pr;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands for kotlin.jvm.internal.Intrinsics (machine-renamed); each member hands on to the real one.
 */
public final class x_2 {
    private x_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual. */
    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.compare. */
    public static int q(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void O(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
