package functions;

import io.reactivex.functions.Function;

/** Maps one value to another; usable as an Rx function. */
public interface Mapper extends Function<Object, Object> {
    @Override
    Object apply(Object value);
}
