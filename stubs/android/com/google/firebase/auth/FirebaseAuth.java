// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the registry does not serve it
// and its servers cannot be reached here. Sign-in is local: whatever the user typed is taken as a
// signed-in user, with no real checks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The signed-in state of the app: one current user, set by a sign-in and cleared by signOut. */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Phone numbers of the codes sent, by verification id. */
    final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return currentUser; }

    /**
     * Signs in with [credential]. A phone credential needs the verification id of a code that was
     * sent and a code of six digits; anything else fails with FirebaseAuthInvalidCredentialsException.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String number = phone.phoneNumber != null ? phone.phoneNumber : sentCodes.get(phone.verificationId);
            if (number == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                        "The verification ID used to create the phone auth credential is invalid."));
            }
            if (phone.smsCode == null || !phone.smsCode.matches("\\d{6}")) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The sms verification code used to create the phone auth credential is invalid."));
            }
            return Tasks.forResult(signIn(new FirebaseUser(PhoneAuthProvider.PROVIDER_ID, null, null, number)));
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unsupported credential."));
    }

    /** Makes [user] the current user and tells the listeners. */
    public AuthResult signIn(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener l : listeners) l.onAuthStateChanged(this);
        return () -> user;
    }

    public void signOut() {
        currentUser = null;
        for (AuthStateListener l : listeners) l.onAuthStateChanged(this);
    }

    public void addAuthStateListener(AuthStateListener listener) { listeners.add(listener); }

    public void removeAuthStateListener(AuthStateListener listener) { listeners.remove(listener); }

    /** Told when a user signs in or out. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
