package addressedit

import app.logging.DialogState
import com.dravirel.module.core.domain.ErrorType
import progress.ProgressBarState

/**
 * Results the edit address view model sends to its screen.
 */
sealed class EditAddressEffect {
    /** The save and delete buttons may be used again. */
    object Enabled : EditAddressEffect()

    /** The address was saved; the screen closes. */
    object Saved : EditAddressEffect()

    /** The address was deleted; the screen closes. */
    object Dismiss : EditAddressEffect()

    class ShowProgress(val progress: ProgressBarState) : EditAddressEffect()

    /** A request failed; without a server dialog a generic message is shown. */
    class ShowError(error: DialogState?, val type: ErrorType) : EditAddressEffect() {
        val error: DialogState = error ?: DialogState.MessageDialog("Something went wrong")
    }
}
