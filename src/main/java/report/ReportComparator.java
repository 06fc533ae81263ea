/*
 * Casts both arguments to ErrorReport, so any other element throws ClassCastException.
 */
package report;

import java.util.Comparator;

/** Orders error reports newest first. */
public final class ReportComparator implements Comparator<Object> {
    public static final ReportComparator INSTANCE = new ReportComparator();

    @Override
    public int compare(Object a, Object b) {
        Long first = ((ErrorReport) a).timestamp;
        Long second = ((ErrorReport) b).timestamp;
        // Null timestamps sort last; otherwise 9 sorts before 5, since second.compareTo(first)
        // reverses the order.
        if (first == null) return second == null ? 0 : 1;
        if (second == null) return -1;
        return second.compareTo(first);
    }
}
