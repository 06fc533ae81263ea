// Stand-in for the Firebase Installations internal that app.ui3.DispatchRunnable (default case)
// calls under its shortened name: b(forceRefresh) runs the installation's registration or token
// refresh (private doRegistrationOrRefresh in FirebaseInstallations), reached here through the
// public getToken, which starts the same work.
package com.google.firebase.installations;

/** Runs registration or refresh for one FirebaseInstallations. */
public final class a_2 {
    /** Kept for the runnable's read; carries no state. */
    public static final int a = 0;

    public final FirebaseInstallations installations;

    public a_2(FirebaseInstallations installations) {
        this.installations = installations;
    }

    /** Registers the installation, or refreshes its auth token when forceRefresh is true. */
    public void b(boolean forceRefresh) {
        installations.getToken(forceRefresh);
    }
}
