package ti;

import io.reactivex.functions.Consumer;

/** Stand-in for an in-app messaging SDK lambda (not served here): campaignCacheClient::put, storage and memory. */
public final class b0_2 implements Consumer<Object> {
    private final g0 manager;

    public b0_2(g0 manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object response) {
        manager.c.a.write(response);
        manager.c.cached = (rj.e_2) response;
    }
}
