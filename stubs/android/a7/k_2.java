package a7;

import app.feedback.ui.MultiActionHandler;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Stand-in for an R8-merged lambda (machine-renamed). Kind 3 is the in-app messaging fetch step:
 * given the impressions shown, fetch campaigns with the installation from source (done by
 * MultiActionHandler's kind 3).
 */
public final class k_2 implements Function<Object, MaybeSource<Object>> {
    private final Object target;
    private final MaybeSource<Object> source;
    private final int kind;

    @SuppressWarnings("unchecked")
    public k_2(Object target, MaybeSource<?> source, int kind) {
        this.target = target;
        this.source = (MaybeSource<Object>) source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public MaybeSource<Object> apply(Object impressions) {
        if (kind != 3) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        return (MaybeSource<Object>) new MultiActionHandler(target, zn.h_2.of(source), 3).apply(impressions);
    }
}
