package ti;

/**
 * Stand-in for the in-app messaging SDK's ImpressionStorageClient (not served here): b holds the
 * impressions read or written last, c is the empty list.
 */
public final class x_2 {
    /** No impressions. */
    public static final rj.b_2 c = rj.b_2.A();

    /** The cached impressions (empty until some are stored). */
    public zn.h_2<rj.b_2> b = zn.h_2.g(c);
}
