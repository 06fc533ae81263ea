// Stand-in for Play In-App Update (com.google.android.play:app-update): the real one asks the Play
// Store app, which is not on this machine. It reports no update unless one is set with
// AppUpdateManagerFactory.setAvailableUpdate.
package com.google.android.play.core.install.model;

/** Whether an update is available. */
public final class UpdateAvailability {
    public static final int UNKNOWN = 0;
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

    private UpdateAvailability() { }
}
