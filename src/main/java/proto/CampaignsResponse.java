/*
 * Holds the campaign list of one fetch; getCampaigns returns the same list reference the
 * constructor received.
 */
package proto;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.util.List;

/** The server's answer to a campaign fetch. */
public final class CampaignsResponse {
    private final List<CampaignProto.ThickContent> campaigns;

    public CampaignsResponse(List<CampaignProto.ThickContent> campaigns) {
        this.campaigns = campaigns;
    }

    public List<CampaignProto.ThickContent> getCampaigns() {
        return campaigns;
    }
}
