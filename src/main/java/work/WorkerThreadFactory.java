/*
 * Creates threads named with a prefix and a counter that starts at 1. The first thread is
 * "WM.task-1" or "androidx.work-1", depending on useWmPrefix.
 */
package work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import strings.StringBuilders;

public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount;
    public final boolean useWmPrefix;

    public WorkerThreadFactory(boolean useWmPrefix) {
        this.useWmPrefix = useWmPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        String prefix = this.useWmPrefix ? "WM.task-" : "androidx.work-";
        // incrementAndGet keeps the numbers unique when several threads are requested at the same
        // time.
        return new Thread(r, StringBuilders.startWith(prefix).append(this.threadCount.incrementAndGet()).toString());
    }
}
