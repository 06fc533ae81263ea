package campaigns;

import java.util.ArrayList;
import java.util.List;

/** The campaigns fetched from the server. */
public final class CampaignList {
    public final List<Object> campaigns;

    public CampaignList(List<Object> campaigns) {
        this.campaigns = campaigns;
    }
}
