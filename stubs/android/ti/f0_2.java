package ti;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Predicate;

/**
 * Stand-in for an in-app messaging SDK lambda (not served here), kind 0: whether a campaign is
 * live now and shown on the trigger (test campaigns always are; others on app foreground or on
 * the event named by their campaign id).
 */
public final class f0_2 implements Predicate<Object> {
    private final g0 manager;
    private final String trigger;
    private final int kind;

    public f0_2(g0 manager, String trigger, int kind) {
        this.manager = manager;
        this.trigger = trigger;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        CampaignProto.ThickContent content = (CampaignProto.ThickContent) value;
        if (content.getIsTestCampaign()) {
            return true;
        }
        long start;
        long end;
        String id;
        if (content.getPayloadCase() == CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD) {
            start = content.getVanillaPayload().getCampaignStartTimeMillis();
            end = content.getVanillaPayload().getCampaignEndTimeMillis();
            id = content.getVanillaPayload().getCampaignId();
        } else if (content.getPayloadCase() == CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD) {
            start = content.getExperimentalPayload().getCampaignStartTimeMillis();
            end = content.getExperimentalPayload().getCampaignEndTimeMillis();
            id = content.getExperimentalPayload().getCampaignId();
        } else {
            return false;
        }
        long now = manager.c.c.now();
        boolean live = now >= start && (end == 0 || now < end);
        return live && ("ON_FOREGROUND".equals(trigger) || trigger.equals(id));
    }
}
