package strings;

import java.util.Arrays;

/**
 * String building helpers kept from compiled Kotlin string templates and format calls.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** Joins the parts as String.valueOf would print each. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * String.format(template, args) with the first count arguments; the last parameter names the
     * call the compiler replaced and is not used.
     */
    public static String format(Object[] args, int count, String template, String call) {
        return String.format(template, Arrays.copyOf(args, count));
    }
}
