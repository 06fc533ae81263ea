package xi;

/**
 * Stand-in for the in-app messaging SDK's InAppMessage model (not served here): a campaign's
 * message with its campaign id and title.
 */
public final class a_2 {
    public final String campaignId;
    public final String title;

    public a_2(String campaignId, String title) {
        this.campaignId = campaignId;
        this.title = title;
    }
}
