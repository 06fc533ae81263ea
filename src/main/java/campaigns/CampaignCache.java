package campaigns;

import java.util.ArrayList;

import reactive.Deferred;

/** Keeps the last campaign list received, in memory. */
public final class CampaignCache {
    public static final CampaignList EMPTY = new CampaignList(new ArrayList<>());

    public Deferred<CampaignList> cached = Deferred.none();
}
