package xi;

/**
 * Stand-in for the in-app messaging SDK's CampaignMetadata (not served here): the campaign an
 * event is logged for.
 */
public final class i_2 {
    public final String campaignId;
    public final String campaignName;
    public final boolean isTestMessage;

    public i_2(String campaignId, String campaignName, boolean isTestMessage) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.isTestMessage = isTestMessage;
    }
}
