package ti;

/**
 * Stand-in for the in-app messaging SDK's RateLimitProto.Counter (not served here): how many times
 * a limit was hit (D()) since startTimeEpoch.
 */
public final class t0_2 extends GeneratedMessageLite<t0_2> {
    private long value;
    private long startTimeEpoch;

    public t0_2(long value, long startTimeEpoch) {
        this.value = value;
        this.startTimeEpoch = startTimeEpoch;
    }

    @Override
    protected t0_2 copy() {
        return new t0_2(value, startTimeEpoch);
    }

    /** getValue. */
    public long D() {
        return value;
    }

    /** getStartTimeEpoch. */
    public long getStartTimeEpoch() {
        return startTimeEpoch;
    }

    /** newBuilder(prototype). */
    public static GeneratedMessageLite.a_2<t0_2> F(t0_2 prototype) {
        return new GeneratedMessageLite.a_2<>(prototype);
    }

    /** clearValue. */
    public static void z(t0_2 message) {
        message.value = 0L;
    }

    /** setValue. */
    public static void y(t0_2 message, long value) {
        message.value = value;
    }
}
