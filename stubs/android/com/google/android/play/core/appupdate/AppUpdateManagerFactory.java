// Stand-in for Play In-App Update (com.google.android.play:app-update): the real one asks the Play
// Store app, which is not on this machine. It reports no update unless one is set with
// AppUpdateManagerFactory.setAvailableUpdate; an update flow opens a stand-in for the Play update
// screen for result.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Makes the [AppUpdateManager] of the app. */
public final class AppUpdateManagerFactory {
    /** The action of the update screen an update flow opens. */
    public static final String ACTION_UPDATE = "com.google.android.play.core.appupdate.UPDATE";

    private static volatile int availableVersionCode;

    private AppUpdateManagerFactory() { }

    /** Makes an update with [versionCode] available (0 for none, the default). */
    public static void setAvailableUpdate(int versionCode) { availableVersionCode = versionCode; }

    public static AppUpdateManager create(Context context) { return new LocalAppUpdateManager(context.getApplicationContext()); }

    /** Answers from the update set with setAvailableUpdate; an immediate flow installs it at once. */
    private static final class LocalAppUpdateManager implements AppUpdateManager {
        private final Context context;
        private final List<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

        LocalAppUpdateManager(Context context) { this.context = context; }

        private boolean available() { return availableVersionCode != 0; }

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            boolean available = available();
            return Tasks.forResult(new AppUpdateInfo(context.getPackageName(), available ? availableVersionCode : 0,
                    available ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE,
                    InstallStatus.UNKNOWN, available, available));
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
            return startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(appUpdateType), requestCode);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) {
            if (!info.isUpdateTypeAllowed(options)) return false;
            // The Play Store's update screen, answering the activity's requestCode: RESULT_OK when
            // the user takes the update, RESULT_CANCELED when they decline it.
            activity.startActivityForResult(new Intent(ACTION_UPDATE).setPackage("com.android.vending")
                    .putExtra("versionCode", info.availableVersionCode()).putExtra("updateType", options.appUpdateType()), requestCode);
            return true;
        }

        @Override
        public Task<Void> completeUpdate() {
            for (InstallStateUpdatedListener l : listeners) l.onStateUpdate(new InstallState(InstallStatus.INSTALLED, 1, 1, context.getPackageName()));
            return Tasks.forResult(null);
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) { listeners.add(listener); }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) { listeners.remove(listener); }
    }
}
