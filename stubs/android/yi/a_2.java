package yi;

/** Stand-in for Firebase components' Deferred (machine-renamed). */
public final class a_2 {
    private a_2() {
    }

    /** Deferred.DeferredHandler: called once the component is available. */
    public interface a_3 {
        void e(b_2 provider);
    }
}
