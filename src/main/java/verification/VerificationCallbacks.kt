package verification

import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

/** What a phone verification reports: the code was sent, the number was verified, or it failed. */
interface VerificationCallbacks {
    fun onCodeSent(verificationId: String, resendToken: PhoneAuthProvider.ForceResendingToken)
    fun onVerificationCompleted(credential: PhoneAuthCredential)
    fun onVerificationFailed(exception: FirebaseException)
}
