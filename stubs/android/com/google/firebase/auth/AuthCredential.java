// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

/** What a user signs in with. */
public abstract class AuthCredential {
    /** The provider that issued this credential, e.g. "phone". */
    public abstract String getProvider();
}
