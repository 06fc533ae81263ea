/*
 * A supplier whose get returns Boolean.FALSE on every call.
 */
package common;

public final class FalseSupplier implements ValueSupplier<Object> {
    public final Object value = Boolean.FALSE;

    @Override
    public Object get() {
        return value;
    }

}
