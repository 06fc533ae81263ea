package io.reactivex.internal.operators.maybe;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Not an RxJava class: a machine-renamed name that stands for MaybeMap (maps each value with the
 * function).
 */
public final class a_2<T, R> extends zn.h_2<R> {
    private final MaybeMap<T, R> map;

    public a_2(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        this.map = new MaybeMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        map.subscribe(observer);
    }
}
