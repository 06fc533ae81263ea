// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A sign-in failure with an error code. */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() { return errorCode; }
}
