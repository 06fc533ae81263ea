package android.support.v4.media;

/** Not a library class: an R8-outlined string builder helper that landed under this name. */
public final class c_2 {
    private c_2() {
    }

    /** builder + value + suffix, as a string. */
    public static String d(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
