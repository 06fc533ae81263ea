package ko;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.maybe.MaybeFilter;

/** Stands for RxJava's MaybeFilter (machine-renamed): passes on only the values the predicate accepts. */
public final class c_2<T> extends zn.h_2<T> {
    private final MaybeFilter<T> filter;

    public c_2(MaybeSource<T> source, Predicate<? super T> predicate) {
        this.filter = new MaybeFilter<>(source, predicate);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        filter.subscribe(observer);
    }
}
