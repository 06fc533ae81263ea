// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): it is served, but it cannot be
// used without firebase-auth, which the registry does not serve. Its sign-in screen here asks
// for what the chosen provider needs and answers as a user signed in with what was typed, with
// no real checks (see the Firebase Auth stand-in).
package com.firebase.ui.auth;

/** A sign-in flow failure with one of the [ErrorCodes]. */
public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public final int getErrorCode() { return errorCode; }
}
