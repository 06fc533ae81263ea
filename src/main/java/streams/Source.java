package streams;

/** A stream source that tells its listener when it is subscribed. */
public final class Source {
    private Source() {
    }

    /** Hears the subscription handle of a new subscriber. */
    public interface Listener {
        void onSubscribe(Handle handle);
    }
}
