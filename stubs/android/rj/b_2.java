package rj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the in-app messaging SDK's CampaignImpressionList (not served here): the campaign
 * ids already shown.
 */
public final class b_2 {
    private static final b_2 DEFAULT = new b_2(Collections.emptyList());

    private final List<String> campaignIds;

    public b_2(List<String> campaignIds) {
        this.campaignIds = Collections.unmodifiableList(new ArrayList<>(campaignIds));
    }

    /** getDefaultInstance: no impressions. */
    public static b_2 A() {
        return DEFAULT;
    }

    /** The ids of the campaigns shown. */
    public List<String> getCampaignIds() {
        return campaignIds;
    }
}
