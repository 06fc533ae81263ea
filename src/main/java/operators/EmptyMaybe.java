package operators;

import io.reactivex.Maybe;

import reactive.MaybeResult;

/** The step result that holds no value. */
public final class EmptyMaybe extends MaybeResult<Object> {
    public static final EmptyMaybe INSTANCE = new EmptyMaybe();

    private EmptyMaybe() {
        super(Maybe.empty());
    }
}
