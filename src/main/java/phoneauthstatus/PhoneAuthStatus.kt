package phoneauthstatus

import app.logging.DialogState
import com.dravirel.module.core.domain.ErrorType
import progress.ProgressBarState

/**
 * The names the user-details sheet reads the phone verification status by: OtpSent (open the OTP
 * screen), Loading (progress bar change), Error (report it) and Enabled (confirm may be used
 * again). The view model's status values implement them.
 */
interface PhoneAuthStatus {
    interface OtpSent

    interface Loading {
        val state: ProgressBarState
    }

    interface Error {
        /** The dialog to show; a generic error when the failure carried none. */
        val message: DialogState
        val errorType: ErrorType
    }

    interface Enabled
}
