// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): it is served, but it cannot be
// used without firebase-auth, which the registry does not serve. Its sign-in screen here asks
// for what the chosen provider needs and answers as a user signed in with what was typed, with
// no real checks (see the Firebase Auth stand-in).
package com.firebase.ui.auth;

/** Error codes of a failed sign-in flow. */
public final class ErrorCodes {
    public static final int UNKNOWN_ERROR = 0;
    public static final int NO_NETWORK = 1;
    public static final int PLAY_SERVICES_UPDATE_CANCELLED = 2;
    public static final int DEVELOPER_ERROR = 3;
    public static final int PROVIDER_ERROR = 4;

    private ErrorCodes() { }
}
