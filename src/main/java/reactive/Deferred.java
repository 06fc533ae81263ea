package reactive;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/** A value that may or may not arrive later (an Rx Maybe). */
public final class Deferred<T> extends Maybe<T> {
    private final MaybeSource<T> source;

    private Deferred(MaybeSource<T> source) {
        this.source = source;
    }

    /** Delivers {@code value}. */
    public static <T> Deferred<T> of(T value) {
        return new Deferred<>(Maybe.just(value));
    }

    /** Delivers nothing. */
    public static <T> Deferred<T> none() {
        return new Deferred<>(Maybe.<T>empty());
    }

    /** Delivers {@code fallback} when this completes without a value. */
    public Deferred<T> orDefault(T fallback) {
        return new Deferred<>(Maybe.wrap(source).defaultIfEmpty(fallback));
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
