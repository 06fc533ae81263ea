/*
 * Null-safe comparisons: equals counts two nulls as equal, and startsWith is false if either
 * string is null.
 */
package strings;

/** Null-safe string comparisons with optional case folding. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null) return b == null;
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (text == null || prefix == null) return false;
        // regionMatches fails when prefix outruns text, so startsWith("ab", "abc", false) is
        // false.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
