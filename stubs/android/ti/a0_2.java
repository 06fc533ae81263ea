package ti;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Stand-in for an in-app messaging SDK lambda (not served here): from a fetched response, the
 * first campaign that passes the trigger filter, turned into its message.
 */
public final class a0_2 implements Function<Object, MaybeSource<Object>> {
    private final g0 manager;
    private final String trigger;
    private final Function<Object, Object> toMessage;
    private final Predicate<Object> triggerFilter;

    public a0_2(g0 manager, String trigger, h0.b_2 toMessage, f0_2 triggerFilter) {
        this.manager = manager;
        this.trigger = trigger;
        this.toMessage = toMessage;
        this.triggerFilter = triggerFilter;
    }

    @Override
    public MaybeSource<Object> apply(Object value) throws Exception {
        for (CampaignProto.ThickContent content : ((rj.e_2) value).getMessages()) {
            if (triggerFilter.test(content)) {
                return zn.h_2.g(toMessage.apply(content));
            }
        }
        return zn.h_2.of(Maybe.empty());
    }
}
