package functions;

import io.reactivex.functions.Function;

/** Computes a value from a value; usable as an Rx function. */
public interface ValueFunction extends Function<Object, Object> {
    @Override
    Object apply(Object value);
}
