package ko;

import java.util.concurrent.Callable;

import io.reactivex.MaybeObserver;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

/** Stands for RxJava's MaybeFromCallable (machine-renamed): a null result completes empty. */
public final class e_2<T> extends zn.h_2<T> {
    private final MaybeFromCallable<T> source;

    public e_2(Callable<? extends T> callable) {
        this.source = new MaybeFromCallable<>(callable);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
