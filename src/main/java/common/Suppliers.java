/*
 * Holds one shared supplier constant whose get returns Boolean.FALSE on every call.
 */
package common;

public final class Suppliers {
    public static final ValueSupplier<Object> FALSE_SUPPLIER =
            new ValueSupplier<Object>() {
                @Override
                public Object get() {
                    return Boolean.FALSE;
                }
            };
}
