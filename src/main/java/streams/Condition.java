package streams;

import io.reactivex.functions.Predicate;

/** A condition on a value; usable as an Rx predicate through {@link #test}. */
public interface Condition extends Predicate<Object> {
    boolean matches(Object value);

    @Override
    default boolean test(Object value) {
        return matches(value);
    }
}
