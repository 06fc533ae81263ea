package ko;

import io.reactivex.internal.operators.maybe.MaybeEmpty;

/** Stands for RxJava's MaybeEmpty (machine-renamed); a is its INSTANCE. */
public final class b_2 {
    private b_2() {
    }

    /** The Maybe that completes at once with no value. */
    public static final MaybeEmpty a = MaybeEmpty.INSTANCE;
}
