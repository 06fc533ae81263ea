package persistence;

/** Constants and row callbacks of the local event store. */
public final class EventStore {
    /** Attempts made to take the database lock before giving up. */
    public static final int MAX_RETRIES = 16;

    private EventStore() {
    }

    /** Reads a result out of a query cursor. */
    public interface Query {
        Object apply(Object cursor);
    }

    /** One step of a store operation. */
    public interface Step {
        Object apply(Object value);
    }
}
