package b;

/**
 * Not a library class: an R8-outlined string builder helper that landed under this name.
 */
public final class a_2 {
    private a_2() {
    }

    /** A StringBuilder that already holds prefix. */
    public static StringBuilder f(String prefix) {
        return new StringBuilder().append(prefix);
    }
}
