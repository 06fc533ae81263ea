// Stand-in for Play In-App Update (com.google.android.play:app-update): the real one asks the Play
// Store app, which is not on this machine. It reports no update unless one is set with
// AppUpdateManagerFactory.setAvailableUpdate.
package com.google.android.play.core.install;

/** Where an update's install stands. */
public class InstallState {
    private final int installStatus;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final String packageName;

    public InstallState(int installStatus, long bytesDownloaded, long totalBytesToDownload, String packageName) {
        this.installStatus = installStatus; this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload; this.packageName = packageName;
    }

    public int installStatus() { return installStatus; }
    public long bytesDownloaded() { return bytesDownloaded; }
    public long totalBytesToDownload() { return totalBytesToDownload; }
    public String packageName() { return packageName; }
    public int installErrorCode() { return 0; }
}
