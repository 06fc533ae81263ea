package progress

/**
 * Whether a screen's progress bar shows: Loading/Visible show it, Idle/Hidden hide it.
 */
sealed class ProgressBarState {
    object Loading : ProgressBarState()

    object Visible : ProgressBarState()

    object Idle : ProgressBarState()

    object Hidden : ProgressBarState()
}
