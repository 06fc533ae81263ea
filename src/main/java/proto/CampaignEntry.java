package proto;

/** A campaign as stored: its id. */
public final class CampaignEntry {
    private final String id;

    public CampaignEntry(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
