package ti;

import java.util.concurrent.Callable;

/** Stand-in for an in-app messaging SDK lambda (not served here): reads the campaign cache held in memory (null when empty). */
public final class g_2 implements Callable<Object> {
    private final h_2 cache;

    public g_2(h_2 cache) {
        this.cache = cache;
    }

    @Override
    public Object call() {
        return cache.cached;
    }
}
