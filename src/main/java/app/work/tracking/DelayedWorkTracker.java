package app.work.tracking;

import androidx.work.RunnableScheduler;

import java.util.HashMap;

import work.h_2;

public final class DelayedWorkTracker {

    public static final String d = h_2.e("DelayedWorkTracker");
    public final c_2 a;
    public final RunnableScheduler b;
    public final HashMap c;

    public DelayedWorkTracker(c_2 scheduler, RunnableScheduler timer) {
        this.a = scheduler;
        this.b = timer;
        // Each tracker gets its own empty map, so entries are never shared between instances.
        c = new HashMap();
    }
}
