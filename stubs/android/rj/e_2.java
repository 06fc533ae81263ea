package rj;

/**
 * Stand-in for Firebase In-App Messaging's fetch-eligible-campaigns response (not served here):
 * A() is the epoch millisecond at which the fetched campaigns expire, 0 when unset.
 */
public final class e_2 {
    private final long expirationEpochTimestampMillis;

    public e_2(long expirationEpochTimestampMillis) {
        this.expirationEpochTimestampMillis = expirationEpochTimestampMillis;
    }

    /** getExpirationEpochTimestampMillis. */
    public long A() {
        return expirationEpochTimestampMillis;
    }
}
