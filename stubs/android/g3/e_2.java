package g3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stands for annimon Stream (machine-renamed) as the copied calendar code uses it:
 * d = Stream.of, a = filter, b = findFirst, whose a holds the value found or null.
 */
public final class e_2 {
    private final List<Object> items;

    private e_2(List<Object> items) {
        this.items = items;
    }

    /** Stream.of. */
    public static e_2 d(Collection<?> items) {
        return new e_2(new ArrayList<>(items));
    }

    /** filter. */
    public e_2 a(h3.c_2 predicate) {
        List<Object> kept = new ArrayList<>();
        for (Object item : items) {
            if (predicate.b(item)) {
                kept.add(item);
            }
        }
        return new e_2(kept);
    }

    /** findFirst. */
    public Found b() {
        return new Found(items.isEmpty() ? null : items.get(0));
    }

    /** Optional: a is the value, or null. */
    public static final class Found {
        public final Object a;

        Found(Object value) {
            this.a = value;
        }
    }
}
