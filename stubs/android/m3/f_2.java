package m3;

/**
 * A day-matching predicate of the calendar library's listeners (machine-renamed): b() tells
 * whether a value matches.
 */
public interface f_2 {
    boolean b(Object value);
}
