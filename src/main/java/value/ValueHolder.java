/*
 * An immutable holder of a single value fixed at construction.
 */
package value;

/** Holds one value. */
public final class ValueHolder {
    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
