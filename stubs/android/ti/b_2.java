package ti;

/**
 * Stand-in for the in-app messaging SDK's store of fetched campaigns (not served here): keeps the
 * last response in memory.
 */
public final class b_2 {
    private volatile rj.e_2 last;

    /** put. */
    public void a(rj.e_2 response) {
        last = response;
    }

    /** The last response put, or null. */
    public rj.e_2 get() {
        return last;
    }
}
