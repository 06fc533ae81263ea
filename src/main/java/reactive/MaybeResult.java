package reactive;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/** A step result that holds one value or none (an Rx Maybe). */
public class MaybeResult<T> extends Maybe<T> {
    private final MaybeSource<T> source;

    protected MaybeResult(MaybeSource<T> source) {
        this.source = source;
    }

    /** Holds {@code value}. */
    public static <T> MaybeResult<T> of(T value) {
        return new MaybeResult<>(Maybe.just(value));
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
