// Stand-in for Play In-App Update (com.google.android.play:app-update): the real one asks the Play
// Store app, which is not on this machine. It reports no update unless one is set with
// AppUpdateManagerFactory.setAvailableUpdate.
package com.google.android.play.core.install.model;

/** The stages of an update's download and install. */
public final class InstallStatus {
    public static final int UNKNOWN = 0;
    public static final int PENDING = 1;
    public static final int DOWNLOADING = 2;
    public static final int INSTALLING = 3;
    public static final int INSTALLED = 4;
    public static final int FAILED = 5;
    public static final int CANCELED = 6;
    public static final int DOWNLOADED = 11;

    private InstallStatus() { }
}
