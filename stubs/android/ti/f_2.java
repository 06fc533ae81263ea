package ti;

import io.reactivex.functions.Consumer;

/** Stand-in for an in-app messaging SDK lambda (not served here): keeps a response read from storage in the cache's memory. */
public final class f_2 implements Consumer<Object> {
    private final h_2 cache;

    public f_2(h_2 cache) {
        this.cache = cache;
    }

    @Override
    public void accept(Object response) {
        cache.cached = (rj.e_2) response;
    }
}
