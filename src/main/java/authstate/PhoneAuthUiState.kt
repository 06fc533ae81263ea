package authstate

import app.logging.DialogState
import com.dravirel.module.core.domain.ErrorType
import progress.ProgressBarState

/**
 * State of sending a verification code, read by the phone screen: Loading means the code was sent
 * (open the OTP screen), Progress shows or hides the progress bar, Error reports a failure and
 * Idle lets the user try again. The nested interfaces are the names the phone screen reads them by.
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

    object Idle : PhoneAuthUiState(), EnableVerifyButton
    object Loading : PhoneAuthUiState(), NavigateToOtp

    data class Progress(override val progressBarState: ProgressBarState) : PhoneAuthUiState(), ShowProgressBar

    data class Error(val dialog: DialogState?, override val errorType: ErrorType) : PhoneAuthUiState(), ShowError {
        override val uiComponent: DialogState?
            get() = dialog
    }
}
