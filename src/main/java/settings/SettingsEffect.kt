package settings

import progress.ProgressBarState

/**
 * One-shot results the settings view model sends to its screen. The view model names what
 * happened (profile loaded, cart must be cleared, ...); each such name is the screen effect it
 * leads to.
 */
sealed class SettingsEffect {
    object Idle : SettingsEffect()
    object Loading : SettingsEffect()

    /** The profile is loaded: fill and enable the editable fields. */
    object ShowUserFields : SettingsEffect()

    /** A country change needs the basket cleared first. */
    object ConfirmClearCart : SettingsEffect()

    /** The markets (countries) are loaded: offer them. */
    object ShowCountries : SettingsEffect()

    /** Onboarding is loaded: offer the help row. */
    object ShowHelp : SettingsEffect()

    /** Progress change of a running request. */
    class Message(val message: ProgressBarState) : SettingsEffect()

    class Error(val message: String?, val errorCode: Int?) : SettingsEffect()

    companion object {
        val ProfileLoaded: SettingsEffect = ShowUserFields
        val OpenCart: SettingsEffect = ConfirmClearCart
        val OpenOperations: SettingsEffect = ShowCountries
        val OnBoardingLoaded: SettingsEffect = ShowHelp

        /** The details were saved: the request's progress ends. */
        val UserDetailsUpdated: SettingsEffect = Message(ProgressBarState.Idle)

        fun SettingsEffectError(message: String?, code: Int?): SettingsEffect = Error(message, code)

        /** A request's progress changed (shown, then hidden). */
        fun SettingsEffectMessage(progress: ProgressBarState): SettingsEffect = Message(progress)
    }
}
