package com.dravirel.module

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Follows an in-app update of the main screen: once the new version is downloaded it is
 * installed.
 */
class AppUpdatedListener(private val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // 11 is the Play install status DOWNLOADED.
        if (state.installStatus() == 11) activity.appUpdateManager.completeUpdate()
    }
}
