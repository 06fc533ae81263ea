package store;

/** An operation on the local store that yields a result. */
public interface StoreOperation {
    Object run();
}
