package ti;

/**
 * Stand-in for protobuf's GeneratedMessageLite as the in-app messaging SDK's rate-limit messages
 * (ti.t0_2, ti.u0_2; the SDK is not served here) use it: a message and its builder a_2, whose
 * m() is copyOnWrite(), instance the message being built and k() build().
 */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M>> {
    /** A fresh copy of this message. */
    protected abstract M copy();

    /** GeneratedMessageLite.Builder. */
    public static class a_2<M extends GeneratedMessageLite<M>> {
        /** The message being built. */
        public M instance;
        private boolean shared;

        public a_2(M prototype) {
            this.instance = prototype.copy();
        }

        /** copyOnWrite: after a build, further changes go to a copy. */
        public final void m() {
            if (shared) {
                instance = instance.copy();
                shared = false;
            }
        }

        /** build. */
        public final M k() {
            shared = true;
            return instance;
        }
    }
}
