package xi;

/**
 * Stand-in for the in-app messaging SDK's RateLimit model (not served here): at most a() hits per
 * c() milliseconds under the key b().
 */
public final class n_2 {
    private final String limiterKey;
    private final long limit;
    private final long timeToLiveMillis;

    public n_2(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    /** limit. */
    public long a() {
        return limit;
    }

    /** limiterKey. */
    public String b() {
        return limiterKey;
    }

    /** timeToLiveMillis. */
    public long c() {
        return timeToLiveMillis;
    }
}
