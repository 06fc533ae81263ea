package zn;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/**
 * Stands for io.reactivex.Maybe (machine-renamed) in the copied in-app-messaging streams: a Maybe
 * whose g/c/h are Maybe.just, defaultIfEmpty and onErrorResumeNext(MaybeSource).
 */
public abstract class h_2<T> extends Maybe<T> {
    /** Maybe.just. */
    public static <T> h_2<T> g(T value) {
        return of(Maybe.just(value));
    }

    /** Wraps any MaybeSource. */
    public static <T> h_2<T> of(MaybeSource<T> source) {
        return new h_2<T>() {
            @Override
            protected void subscribeActual(MaybeObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** defaultIfEmpty. */
    public final h_2<T> c(T defaultValue) {
        return of(defaultIfEmpty(defaultValue));
    }

    /** onErrorResumeNext(MaybeSource). */
    public final h_2<T> h(MaybeSource<? extends T> next) {
        return of(onErrorResumeNext(next));
    }
}
