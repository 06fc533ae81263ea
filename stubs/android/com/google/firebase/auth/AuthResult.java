// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

/** The outcome of a successful sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
