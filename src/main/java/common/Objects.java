/*
 * Provides a null-tolerant equality check and a builder that renders name/value pairs as
 * ClassName{a=1, b=[x, y]}. toStringHelper records the simple class name of the given object. Each
 * add appends a node to a singly linked list, and toString walks that list once, in insertion
 * order.
 */
package common;

import java.util.Arrays;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

public final class Objects {
    @CheckReturnValue
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        // The == check covers both values being null and the same reference. Otherwise a non-null
        // a decides through equals, and a null a with a non-null b gives false.
        return a == b || (a != null && a.equals(b));
    }

    public static ToStringHelper toStringHelper(Object self) {
        // Throws NullPointerException when self is null.
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        public final String className;
        public final ValueHolder holder;
        public ValueHolder tail;

        public ToStringHelper(String className) {
            // holder is an empty head node that is never printed, since toString starts at
            // holder.next. tail always points at the last node, so each append is constant time.
            this.holder = new ValueHolder();
            this.tail = holder;
            this.className = className;
        }

        public static final class ValueHolder {
            @Nullable public String name;
            @Nullable
            public Object value;
            @Nullable public ValueHolder next;
        }

        public ToStringHelper addHolder(String name, @Nullable Object value) {
            ValueHolder valueHolder = new ValueHolder();
            // Links the new node after the current tail, then moves tail onto it.
            tail = tail.next = valueHolder;
            valueHolder.value = value;
            valueHolder.name = name;
            return this;
        }

        public ToStringHelper add(String name, int value) {
            return addHolder(name, String.valueOf(value));
        }

        public ToStringHelper add(String name, boolean value) {
            return addHolder(name, String.valueOf(value));
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(32).append(className).append('{');
            String separator = "";
            // The separator is empty for the first entry and ", " for the rest.
            for (ValueHolder
                     valueHolder = holder.next; valueHolder != null; valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                builder.append(separator);
                separator = ", ";
                String name = valueHolder.name;
                // An entry with a null name prints its value alone.
                if (name != null) {
                    builder.append(name).append('=');
                }
                // Wrapping the value in an Object array lets deepToString print primitive and
                // nested arrays. The outer brackets are then cut off: int[]{1,2} becomes "[[1,
                // 2]]", then "[1, 2]". A null value prints as "null".
                if (value != null && value.getClass().isArray()) {
                    Object[] objectArray = new Object[]{value};
                    String arrayString = Arrays.deepToString(objectArray);
                    builder.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    builder.append(value);
                }
            }
            return builder.append('}').toString();
        }
    }

}
