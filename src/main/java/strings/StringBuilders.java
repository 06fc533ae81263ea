package strings;

/** StringBuilder helpers. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A new builder that starts with {@code text}. */
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
