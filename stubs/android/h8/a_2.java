package h8;

import dagger.hilt.internal.Preconditions;

/**
 * Stands for dagger.hilt.internal.Preconditions (machine-renamed).
 */
public final class a_2 {
    private a_2() {
    }

    /** Preconditions.checkState. */
    public static void c(boolean expression, String errorMessageTemplate, Object... args) {
        Preconditions.checkState(expression, errorMessageTemplate, args);
    }
}
