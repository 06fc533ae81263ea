package jobs;

/** The background-tracking feature; its class guards the startup task in the crash shield. */
public final class BackgroundFeature {
    public static final BackgroundFeature INSTANCE = new BackgroundFeature();

    private BackgroundFeature() {
    }
}
