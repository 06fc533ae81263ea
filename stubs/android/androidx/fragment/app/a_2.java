package androidx.fragment.app;

/**
 * Not a fragment class: an R8-outlined string builder helper that landed under this name.
 */
public final class a_2 {
    private a_2() {
    }

    /** prefix + value, as Java's string concatenation writes it. */
    public static String d(String prefix, Object value) {
        return new StringBuilder().append(prefix).append(value).toString();
    }

    /** prefix + value, as Java's string concatenation writes it. */
    public static String e(String prefix, Object value) {
        return new StringBuilder().append(prefix).append(value).toString();
    }

    /** A StringBuilder of the given capacity that already holds prefix. */
    public static StringBuilder i(int capacity, String prefix) {
        return new StringBuilder(capacity).append(prefix);
    }
}
