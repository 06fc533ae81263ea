/*
 * Argument, null and state checks that throw IllegalArgumentException, NullPointerException or
 * IllegalStateException. Any message is turned into text with String.valueOf, so a null message
 * becomes "null". Also has a template formatter that understands only %s.
 */
package common;

import javax.annotation.Nullable;

public final class Preconditions {
    /**
     * Only Boolean.FALSE throws; null and TRUE pass.
     */
    public static void checkArgument(@Nullable Boolean expression) {
        if (expression != null && !expression) {
            throw new IllegalArgumentException();
        }
    }

    public static String format(@Nullable String template, Object... args) {
        // A null template is formatted as the text "null".
        template = String.valueOf(template);
        int placeholderStart;
        int templateStart = 0;
        // The capacity guesses 16 characters per argument on top of the template.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int argIndex = 0;
        // Each %s is replaced in order by the next argument, and the loop stops when either runs
        // out. format("a %s b %s", 1) gives "a 1 b %s".
        while (argIndex < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template.substring(templateStart, placeholderStart));
            builder.append(args[argIndex++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template.substring(templateStart));
        // Leftover arguments are added in brackets: format("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
        if (argIndex < args.length) {
            builder.append(" [").append(args[argIndex++]);
            while (argIndex < args.length) {
                builder.append(", ").append(args[argIndex++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static void checkArgument(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }


    public static <T> T checkNotNull(@Nullable T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
