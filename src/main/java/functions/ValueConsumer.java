package functions;

import io.reactivex.functions.Consumer;

/** Receives a value; usable as an Rx consumer. */
public interface ValueConsumer extends Consumer<Object> {
    @Override
    void accept(Object value);
}
