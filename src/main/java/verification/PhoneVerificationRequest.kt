package verification

import android.app.Activity
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

/**
 * One request to verify a phone number with Firebase: the number, the activity, the timeout in
 * seconds, the callbacks and, for a resend, the token of the first send. verifier starts it.
 */
class PhoneVerificationRequest private constructor(builder: Builder) {
    val auth: FirebaseAuth = builder.auth
    val phoneNumber: String = builder.phoneNumber
    val activity: Activity? = builder.activity
    val timeout: Long = builder.timeout
    val callback: VerificationCallbacks? = builder.callback
    val resendToken: PhoneAuthProvider.ForceResendingToken? = builder.resendToken
    val verifier: Verifier = Verifier

    /** Collects the parts of a request; kept by the view model and reused for every send. */
    class Builder(val auth: FirebaseAuth) {
        @JvmField
        var activity: Activity? = null

        @JvmField
        var timeout: Long = 60L
        var callback: VerificationCallbacks? = null
        var phoneNumber: String = ""
        var resendToken: PhoneAuthProvider.ForceResendingToken? = null

        fun build(): PhoneVerificationRequest = PhoneVerificationRequest(this)
    }

    /** Starts a request through Firebase's phone provider. */
    object Verifier {
        fun verify(request: PhoneVerificationRequest) {
            val callback = request.callback
            val builder = PhoneAuthOptions.newBuilder(request.auth)
                .setPhoneNumber(request.phoneNumber)
                .setTimeout(request.timeout, TimeUnit.SECONDS)
                .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                        callback?.onCodeSent(verificationId, token)
                    }

                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                        callback?.onVerificationCompleted(credential)
                    }

                    override fun onVerificationFailed(exception: FirebaseException) {
                        callback?.onVerificationFailed(exception)
                    }
                })
            request.activity?.let { builder.setActivity(it) }
            request.resendToken?.let { builder.setForceResendingToken(it) }
            PhoneAuthProvider.verifyPhoneNumber(builder.build())
        }
    }
}
