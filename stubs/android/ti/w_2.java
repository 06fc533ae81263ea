package ti;

import identity.IdentityRecord;

import io.reactivex.functions.Function;

/**
 * Stand-in for an in-app messaging SDK lambda (not served here): fetches the eligible campaigns of
 * an installation from the manager's service.
 */
public final class w_2 implements Function<Object, Object> {
    private final g0 manager;
    private final rj.b_2 impressions;

    public w_2(g0 manager, rj.b_2 impressions) {
        this.manager = manager;
        this.impressions = impressions;
    }

    @Override
    public Object apply(Object installation) {
        return manager.api.fetch((IdentityRecord) installation, impressions);
    }
}
