// Stand-in for Play In-App Update (com.google.android.play:app-update): the real one asks the Play
// Store app, which is not on this machine. It reports no update unless one is set with
// AppUpdateManagerFactory.setAvailableUpdate.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/** Asks whether the app has an update and starts the update flows. */
public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException;

    Task<Void> completeUpdate();

    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);
}
