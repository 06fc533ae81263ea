package authevent

import app.logging.DialogState
import com.dravirel.module.core.domain.ErrorType
import progress.ProgressBarState

/**
 * One-shot results of phone verification actions (code sent, verified, activated, user updated,
 * progress and errors). The nested interfaces are the names the user-info sheet reads the same
 * events by: OtpRequested is CodeSent, Loading is Progress, Enabled is Idle or Failed.
 */
sealed class PhoneAuthEvent {
    /** A code request went out, so the OTP screen can open. */
    interface OtpRequested

    /** The confirm button may be used again. */
    interface Enabled

    /** A progress bar change. */
    interface Loading {
        val state: ProgressBarState
    }

    object Idle : PhoneAuthEvent(), Enabled
    object CodeSent : PhoneAuthEvent(), OtpRequested
    object Verified : PhoneAuthEvent()
    object Activated : PhoneAuthEvent()
    object UserUpdated : PhoneAuthEvent()
    object Failed : PhoneAuthEvent(), Enabled

    data class Progress(val progressBarState: ProgressBarState) : PhoneAuthEvent(), Loading {
        override val state: ProgressBarState
            get() = progressBarState
    }

    data class Error(val dialog: DialogState?, val errorType: ErrorType) : PhoneAuthEvent() {
        /** The dialog to show; a generic error when the failure carried none. */
        val message: DialogState
            get() = dialog ?: DialogState.ResourceDialog()
    }
}
