package go;

import io.reactivex.Flowable;

/** Stands for RxJava's internal.fuseable.FuseToFlowable (machine-renamed): b() is fuseToFlowable(). */
public interface b_2<T> {
    Flowable<T> b();
}
