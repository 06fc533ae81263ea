// Stand-in for Play In-App Update (com.google.android.play:app-update): the real one asks the Play
// Store app, which is not on this machine. It reports no update unless one is set with
// AppUpdateManagerFactory.setAvailableUpdate.
package com.google.android.play.core.install;

/** Told each time an update's install state changes. */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
