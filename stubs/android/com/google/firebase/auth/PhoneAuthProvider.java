// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.FirebaseException;

import java.util.UUID;

/** Phone sign-in: "sends" a code (no SMS leaves the machine) and makes credentials from codes. */
public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    /**
     * Starts a verification of the number in [options]: a number that is not in E.164 form fails
     * with FirebaseAuthInvalidCredentialsException, else onCodeSent is called on the main thread
     * with a new verification id and a resend token.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String number = options.phoneNumber.replaceAll("[\\s()-]", "");
        Runnable r;
        if (!number.matches("\\+\\d{7,15}")) {
            r = () -> options.callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect."));
        } else {
            String verificationId = UUID.randomUUID().toString();
            options.auth.sentCodes.put(verificationId, number);
            r = () -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken(number));
        }
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The credential of [smsCode] typed for the code sent under [verificationId]. */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode, null);
    }

    /** Lets a later verification of the same number resend the code. */
    public static class ForceResendingToken implements Parcelable {
        final String phoneNumber;

        ForceResendingToken(String phoneNumber) { this.phoneNumber = phoneNumber; }

        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(phoneNumber); }

        public static final Creator<ForceResendingToken> CREATOR = new Creator<ForceResendingToken>() {
            @Override public ForceResendingToken createFromParcel(Parcel in) { return new ForceResendingToken(in.readString()); }
            @Override public ForceResendingToken[] newArray(int size) { return new ForceResendingToken[size]; }
        };
    }

    /** What a phone verification reports. */
    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) { }
        public void onCodeAutoRetrievalTimeOut(String verificationId) { }
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);
        public abstract void onVerificationFailed(FirebaseException e);
    }
}
