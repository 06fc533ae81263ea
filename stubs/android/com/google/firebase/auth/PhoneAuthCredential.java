// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

/** A phone credential: the verification id of a sent code plus the code the user typed. */
public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;
    final String phoneNumber;

    PhoneAuthCredential(String verificationId, String smsCode, String phoneNumber) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
    }

    @Override public String getProvider() { return PhoneAuthProvider.PROVIDER_ID; }

    public String getSmsCode() { return smsCode; }
}
