// Stand-in for Play In-App Update (com.google.android.play:app-update): the real one asks the Play
// Store app, which is not on this machine. It reports no update unless one is set with
// AppUpdateManagerFactory.setAvailableUpdate.
package com.google.android.play.core.appupdate;

/** How to start an update flow. */
public final class AppUpdateOptions {
    private final int appUpdateType;
    private final boolean allowAssetPackDeletion;

    private AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType; this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) { return new AppUpdateOptions(appUpdateType, false); }

    public static Builder newBuilder(int appUpdateType) { return new Builder(appUpdateType); }

    public int appUpdateType() { return appUpdateType; }
    public boolean allowAssetPackDeletion() { return allowAssetPackDeletion; }

    /** Builds [AppUpdateOptions]. */
    public static final class Builder {
        private final int appUpdateType;
        private boolean allowAssetPackDeletion;

        Builder(int appUpdateType) { this.appUpdateType = appUpdateType; }

        public Builder setAllowAssetPackDeletion(boolean allow) { this.allowAssetPackDeletion = allow; return this; }

        public AppUpdateOptions build() { return new AppUpdateOptions(appUpdateType, allowAssetPackDeletion); }
    }
}
