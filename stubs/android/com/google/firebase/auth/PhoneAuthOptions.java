// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/** What a phone verification needs: the number, the callbacks and, for a resend, the token. */
public class PhoneAuthOptions {
    final FirebaseAuth auth;
    final String phoneNumber;
    final long timeoutMillis;
    final Activity activity;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final PhoneAuthProvider.ForceResendingToken forceResendingToken;

    private PhoneAuthOptions(Builder b) {
        auth = b.auth; phoneNumber = b.phoneNumber; timeoutMillis = b.timeoutMillis; activity = b.activity;
        callbacks = b.callbacks; forceResendingToken = b.forceResendingToken;
    }

    public static Builder newBuilder(FirebaseAuth auth) { return new Builder(auth); }

    public String getPhoneNumber() { return phoneNumber; }

    /** Builds [PhoneAuthOptions]. */
    public static final class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private long timeoutMillis = 60_000;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private PhoneAuthProvider.ForceResendingToken forceResendingToken;

        public Builder(FirebaseAuth auth) { this.auth = auth; }

        public Builder setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; return this; }
        public Builder setTimeout(Long timeout, TimeUnit unit) { this.timeoutMillis = unit.toMillis(timeout); return this; }
        public Builder setActivity(Activity activity) { this.activity = activity; return this; }
        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) { this.callbacks = callbacks; return this; }
        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) { this.forceResendingToken = token; return this; }

        public PhoneAuthOptions build() {
            if (auth == null) throw new NullPointerException("FirebaseAuth instance cannot be null");
            if (phoneNumber == null) throw new NullPointerException("You must specify a phone number");
            if (callbacks == null) throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions");
            return new PhoneAuthOptions(this);
        }
    }
}
