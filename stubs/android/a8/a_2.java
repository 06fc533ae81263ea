package a8;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands for a Facebook SDK app-events tracker (machine-renamed): a() starts it once; later calls
 * do nothing.
 */
public final class a_2 {
    /** The tracker. */
    public static final a_2 a = new a_2();

    private final AtomicBoolean started = new AtomicBoolean();

    private a_2() {
    }

    /** Starts the tracker; true the first time. */
    public static boolean a() {
        return a.started.compareAndSet(false, true);
    }

    /** Whether the tracker was started. */
    public boolean isStarted() {
        return started.get();
    }
}
