package ic;

/**
 * Stands for DataTransport's SQLiteEventStore (machine-renamed), as far as its nested Function
 * interface goes: that interface is package-private in the library, so this public one of the
 * same shape takes its place in the merged callback classes that implement it.
 */
public final class q_2 {
    private q_2() {
    }

    /** SQLiteEventStore.Function: one step of a database read. */
    public interface a_2<T, U> {
        U apply(T input);
    }
}
