// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

/** The profile data of one sign-in provider linked to a user. */
public interface UserInfo {
    String getUid();
    String getProviderId();
    String getDisplayName();
    String getEmail();
    String getPhoneNumber();
}
