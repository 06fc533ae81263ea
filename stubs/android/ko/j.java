package ko;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybePeek;

/**
 * Stands for RxJava's MaybePeek (machine-renamed) as built by doOnSuccess / doOnError: runs
 * onSuccess on each value and onError on each error, passing both on.
 */
public final class j<T> extends zn.h_2<T> {
    private final MaybePeek<T> peek;

    public j(MaybeSource<T> source, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.peek = new MaybePeek<>(source, Functions.emptyConsumer(), onSuccess, onError,
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        peek.subscribe(observer);
    }
}
