package ti;

/**
 * Stand-in for the in-app messaging SDK's RateLimiterClient (not served here): tells whether a
 * counter's time window has run out.
 */
public final class v0_2 {
    /** The rate limits with no counters. */
    public static final u0_2 d = new u0_2();

    private final h_2.Clock clock;

    public v0_2(h_2.Clock clock) {
        this.clock = clock;
    }

    /** isLimitExpired: the counter's window is older than the limit's time to live. */
    public boolean b(t0_2 counter, xi.n_2 limit) {
        return clock.now() - counter.getStartTimeEpoch() > limit.c();
    }
}
