package functions;

import io.reactivex.functions.Predicate;

/** Tests a value; usable as an Rx predicate. */
public interface ValuePredicate extends Predicate<Object> {
    @Override
    boolean test(Object value);
}
