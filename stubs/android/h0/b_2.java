package h0;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

/**
 * Not an androidx.core class: an R8-merged lambda that landed under this name. Kind 6 turns a
 * fetched campaign into the in-app message to show (its campaign id and title).
 */
public final class b_2 implements Function<Object, Object> {
    private final Object target;
    private final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 6) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        CampaignProto.ThickContent content = (CampaignProto.ThickContent) value;
        String id = content.getPayloadCase() == CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD
                ? content.getVanillaPayload().getCampaignId()
                : content.getExperimentalPayload().getCampaignId();
        return new xi.a_2(id, content.getContent() == null ? null : String.valueOf(content.getContent()));
    }
}
