package zn;

import io.reactivex.Scheduler;

/** Stands for io.reactivex.Scheduler (machine-renamed); of() hands work on to a real scheduler. */
public abstract class o_2 extends Scheduler {
    /** A scheduler that runs its work on scheduler. */
    public static o_2 of(Scheduler scheduler) {
        return new o_2() {
            @Override
            public Worker createWorker() {
                return scheduler.createWorker();
            }
        };
    }
}
