package collectionutil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** List helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Sorts {@code list} in place; lists of one element or none are left as they are. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) Collections.sort(list, comparator);
    }
}
