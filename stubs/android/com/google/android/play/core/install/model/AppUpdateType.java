// Stand-in for Play In-App Update (com.google.android.play:app-update): the real one asks the Play
// Store app, which is not on this machine. It reports no update unless one is set with
// AppUpdateManagerFactory.setAvailableUpdate.
package com.google.android.play.core.install.model;

/** How an update is installed: in the background (flexible) or blocking the app (immediate). */
public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() { }
}
