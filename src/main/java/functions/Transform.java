package functions;

import io.reactivex.functions.Function;

/** Turns a value into another; usable as an Rx function. */
public interface Transform extends Function<Object, Object> {
    @Override
    Object apply(Object value);
}
