package ti;

import io.reactivex.Maybe;

/**
 * Stand-in for Firebase In-App Messaging's message stream manager (the library is not served
 * here, so nothing builds one): the merged callbacks only read its impression store, g.
 */
public abstract class g0 {
    /** The store of campaign impressions. */
    public final ImpressionStore g;

    protected g0(ImpressionStore impressions) {
        this.g = impressions;
    }

    /** The impressions already shown, as the in-app messaging SDK keeps them. */
    public interface ImpressionStore {
        /** All stored impressions (empty when none were stored). */
        Maybe<Object> a();
    }
}
