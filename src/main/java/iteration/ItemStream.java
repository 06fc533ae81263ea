package iteration;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A one-pass stream over the items of a list; a null list gives an empty stream. */
public final class ItemStream<T> {
    public final Iterator<T> iterator;

    private ItemStream(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    public static <T> ItemStream<T> of(List<T> items) {
        return new ItemStream<>(items == null ? Collections.<T>emptyIterator() : items.iterator());
    }
}
