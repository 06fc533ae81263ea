package authstate

import app.logging.DialogState
import com.dravirel.module.core.domain.ErrorType
import phoneauthstatus.PhoneAuthStatus
import progress.ProgressBarState

/**
 * State of sending a verification code, read by the phone screen: Loading means the code was sent
 * (open the OTP screen), Progress shows or hides the progress bar, Error reports a failure and
 * Idle lets the user try again. The nested interfaces are the names the phone screen reads them by;
 * PhoneAuthStatus's are the names the user-details sheet reads them by.
 */
sealed class PhoneAuthUiState {
    interface NavigateToOtp

    interface ShowProgressBar {
        val progressBarState: ProgressBarState
    }

    interface ShowError {
        val uiComponent: DialogState?
        val errorType: ErrorType
    }

    interface EnableVerifyButton

    object Idle : PhoneAuthUiState(), EnableVerifyButton, PhoneAuthStatus.Enabled
    object Loading : PhoneAuthUiState(), NavigateToOtp, PhoneAuthStatus.OtpSent

    data class Progress(override val progressBarState: ProgressBarState) : PhoneAuthUiState(), ShowProgressBar,
        PhoneAuthStatus.Loading {
        override val state: ProgressBarState
            get() = progressBarState
    }

    data class Error(val dialog: DialogState?, override val errorType: ErrorType) : PhoneAuthUiState(), ShowError,
        PhoneAuthStatus.Error {
        override val message: DialogState
            get() = dialog ?: DialogState.ResourceDialog()

        override val uiComponent: DialogState?
            get() = dialog
    }
}
