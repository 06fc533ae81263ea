/*
 * Handles the outcome of a Firebase credential sign-in for PhoneAuthViewModel. On success it
 * writes the signed-in user, converted to a phone verify response, into the view model's user
 * state, then emits Verified and an idle progress event. On failure it logs the exception and
 * emits an invalid-OTP error dialog only when the credentials were rejected. It then always emits
 * idle progress followed by Failed.
 */
package phoneauth;

import androidx.annotation.NonNull;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponseKt;
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;

import app.logging.DialogState;

import authevent.PhoneAuthEvent;

import kotlin.jvm.internal.Intrinsics;

import logging.DebugLog;

import uk.co.dranora.R;

import progress.ProgressBarState;

public final class PhoneSignInListener implements OnCompleteListener<AuthResult> {
    public final PhoneAuthViewModel viewModel;

    public PhoneSignInListener(PhoneAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete(@NonNull Task<AuthResult> task) {
        PhoneAuthViewModel this$0=viewModel;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.isSuccessful()) {
            DebugLog.Logger logger = DebugLog.logger;
            logger.tag("PhoneAuthViewModel");
            logger.i("signInWithCredential:success");
            AuthResult result = task.getResult();
            // getResult may be null, in which case user stays null and the conversion receives
            // null.
            FirebaseUser user = null;
            if( result!=null) {
               user = result.getUser();
            }
            // Copies the current state and replaces only the verify response. Send count, API
            // flag, phone number, resend token, verification id and user details are carried over
            // unchanged. A null current state would throw at copy.
            PhoneDataState state = (PhoneDataState) this$0.userState.getValue(); this$0.mutableUserState.setValue(state.copy(PhoneVerifyResponseKt.toPhoneVerifyResponse(user), state.getSendCount(), state.isApiCall(), state.getPhoneNumber(), state.getResendToken(), state.getStoredVerificationId(), state.getUserDetailRequest()));
            this$0.mutableEvents.setValue(PhoneAuthEvent.Verified.INSTANCE);
            this$0.mutableEvents.setValue(new PhoneAuthEvent.Progress(ProgressBarState.Idle.INSTANCE));

        } else {
            DebugLog.Logger logger = DebugLog.logger;
            logger.tag("PhoneAuthViewModel");
            logger.e(task.getException());
            // Only rejected credentials produce the dialog. Other failures go straight to the idle
            // progress and Failed events.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                // The dialog text is the exception's localized message, or the literal text "null"
                // when there is none, because String.valueOf turns a null reference into that
                // string.
                this$0.mutableEvents.setValue(new PhoneAuthEvent.Error(new DialogState.StringTitledDialog(R.string.invalid_otp, String.valueOf(task.getException() !=null?task.getException().getLocalizedMessage():null)),ErrorType.NETWORK));
            }
            this$0.mutableEvents.setValue(new PhoneAuthEvent.Progress(ProgressBarState.Idle.INSTANCE));
            this$0.mutableEvents.setValue(PhoneAuthEvent.Failed.INSTANCE);
        }

    }
}
