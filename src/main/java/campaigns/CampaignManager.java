package campaigns;

import timing.TimeSource;

/** Decides which fetched campaigns are shown: schedule window and impressions. */
public final class CampaignManager {
    public final ImpressionStore impressionStore;
    public final TimeSource clock;
    public final Flags flags = new Flags();

    public CampaignManager(ImpressionStore impressionStore, TimeSource clock) {
        this.impressionStore = impressionStore;
        this.clock = clock;
    }

    /** Test switches. */
    public static final class Flags {
        /** Shows every campaign whatever its schedule window. */
        public boolean ignoreSchedule;
    }
}
