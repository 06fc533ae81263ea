package functional;

import io.reactivex.functions.Predicate;

/** Keeps the values that pass {@link #test}; usable as an Rx predicate. */
public interface Filter extends Predicate<Object> {
    @Override
    boolean test(Object value);
}
