package h3;

/**
 * A predicate of the calendar library's internals (machine-renamed; the calendar code filters its
 * day lists with it): b() tells whether a value matches.
 */
public interface c_2 {
    boolean b(Object value);
}
