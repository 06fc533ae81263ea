/*
 * Holds a greedy scheduler, a runnable scheduler and a map set at construction, plus a prefixed
 * log tag; it defines no methods of its own.
 */
package app.work.tracking;

import androidx.work.RunnableScheduler;

import java.util.HashMap;

import androidx.work.impl.background.greedy.GreedyScheduler;

import work.Logger;

public final class DelayedWorkTracker {

    public static final String d = Logger.tagWithPrefix("DelayedWorkTracker");
    public final GreedyScheduler a;
    public final RunnableScheduler b;
    public final HashMap c;

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler timer) {
        this.a = scheduler;
        this.b = timer;
        // The map always starts empty.
        c = new HashMap();
    }
}
