package threads;

import background.ExecutorPool;

/** Runs work off the main thread. */
public final class BackgroundRunner {
    private BackgroundRunner() {
    }

    public static void run(Runnable task) {
        ExecutorPool.EXECUTOR.execute(task);
    }
}
