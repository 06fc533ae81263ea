// Stand-in for the WebEngage SDK (com.webengage:android-sdk): the registry does not serve it and
// its servers cannot be reached here. It keeps the user profile and the pushes it was given.
package com.webengage.sdk.android.callbacks;

import android.content.Context;
import android.content.Intent;

/** Told about push registration, received pushes, installs, upgrades and new sessions. */
public interface LifeCycleCallbacks {
    void onGCMRegistered(Context context, String regID);
    void onGCMMessageReceived(Context context, Intent intent);
    void onAppInstalled(Context context, Intent intent);
    void onAppUpgraded(Context context, int oldVersion, int newVersion);
    void onNewSessionStarted();
}
