// Stand-in for Play In-App Update (com.google.android.play:app-update): the real one asks the Play
// Store app, which is not on this machine. It reports no update unless one is set with
// AppUpdateManagerFactory.setAvailableUpdate.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Whether an update is available, its version code, and which update types it allows. */
public class AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode;
    private final int updateAvailability;
    private final int installStatus;
    private final boolean immediateAllowed;
    private final boolean flexibleAllowed;

    AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus,
                  boolean immediateAllowed, boolean flexibleAllowed) {
        this.packageName = packageName; this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability; this.installStatus = installStatus;
        this.immediateAllowed = immediateAllowed; this.flexibleAllowed = flexibleAllowed;
    }

    public String packageName() { return packageName; }
    public int availableVersionCode() { return availableVersionCode; }
    public int updateAvailability() { return updateAvailability; }
    public int installStatus() { return installStatus; }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        if (updateAvailability != UpdateAvailability.UPDATE_AVAILABLE && installStatus != InstallStatus.DOWNLOADED) return false;
        return appUpdateType == com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE ? immediateAllowed : flexibleAllowed;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) { return isUpdateTypeAllowed(options.appUpdateType()); }
}
