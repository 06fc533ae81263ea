package android.support.v4.media;

/**
 * Not a media-compat class: an R8-outlined string builder helper that landed under this name.
 */
public final class a_2 {
    private a_2() {
    }

    /** first + second + third, as Java's string concatenation writes it. */
    public static String e(String first, Object second, String third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }
}
