package r1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app messaging SDK's engagement-metrics logger (machine-renamed; the SDK is
 * not served): keeps the encoded events it is handed.
 */
public final class c_2 {
    private final List<byte[]> events = new ArrayList<>();

    /** logEvent. */
    public synchronized void e(byte[] event) {
        events.add(event.clone());
    }

    /** The events logged so far. */
    public synchronized List<byte[]> getEvents() {
        return new ArrayList<>(events);
    }
}
