package callbacks;

/** Listener hooks notified when shared state changes. */
public final class Callbacks {
    private Callbacks() {
    }

    /** Hears that the state changed and should be shown again. */
    public interface Listener {
        void b();
    }
}
