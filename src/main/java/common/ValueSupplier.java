package common;

/** Supplies a value on each call to {@link #get}. */
public interface ValueSupplier<T> {
    T get();
}
