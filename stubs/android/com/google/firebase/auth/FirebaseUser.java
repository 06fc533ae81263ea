// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** A signed-in user: a uid plus the phone, email and name given at sign-in. */
public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String providerId;
    private final String displayName;
    private final String email;
    private final String phoneNumber;
    private final List<UserInfo> providerData = new ArrayList<>();

    /** Makes a user signed in with [signInProvider]; the first provider entry is Firebase's own. */
    public FirebaseUser(String signInProvider, String displayName, String email, String phoneNumber) {
        this.uid = UUID.nameUUIDFromBytes((signInProvider + ":" + (phoneNumber != null ? phoneNumber : email)).getBytes()).toString().replace("-", "").substring(0, 28);
        this.providerId = "firebase";
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        providerData.add(new Entry(uid, "firebase", displayName, email, phoneNumber));
        providerData.add(new Entry(phoneNumber != null ? phoneNumber : email, signInProvider, displayName, email, phoneNumber));
    }

    @Override public String getUid() { return uid; }
    @Override public String getProviderId() { return providerId; }
    @Override public String getDisplayName() { return displayName; }
    @Override public String getEmail() { return email; }
    @Override public String getPhoneNumber() { return phoneNumber; }
    public List<? extends UserInfo> getProviderData() { return Collections.unmodifiableList(providerData); }

    private static final class Entry implements UserInfo {
        final String uid, providerId, displayName, email, phoneNumber;
        Entry(String uid, String providerId, String displayName, String email, String phoneNumber) {
            this.uid = uid; this.providerId = providerId; this.displayName = displayName; this.email = email; this.phoneNumber = phoneNumber;
        }
        @Override public String getUid() { return uid; }
        @Override public String getProviderId() { return providerId; }
        @Override public String getDisplayName() { return displayName; }
        @Override public String getEmail() { return email; }
        @Override public String getPhoneNumber() { return phoneNumber; }
    }
}
