package ti;

import com.google.protobuf.MapFieldLite;

/**
 * Stand-in for the in-app messaging SDK's RateLimitProto.RateLimit (not served here): the counters
 * kept per limiter key.
 */
public final class u0_2 extends GeneratedMessageLite<u0_2> {
    private MapFieldLite<String, t0_2> limits;

    public u0_2() {
        this.limits = MapFieldLite.<String, t0_2>emptyMapField().mutableCopy();
    }

    @Override
    protected u0_2 copy() {
        u0_2 copy = new u0_2();
        copy.limits.putAll(limits);
        return copy;
    }

    /** The counter under key, or null. */
    public t0_2 get(String key) {
        return limits.get(key);
    }

    /** newBuilder(prototype). */
    public static GeneratedMessageLite.a_2<u0_2> B(u0_2 prototype) {
        return new GeneratedMessageLite.a_2<>(prototype);
    }

    /** internalGetMutableLimits. */
    public static MapFieldLite<String, t0_2> y(u0_2 message) {
        return message.limits;
    }
}
