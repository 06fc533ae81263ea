package settings

import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.ui.model.IListItem

/**
 * Data of the settings screen: the market data and operations (countries) loaded for a country
 * change, the onboarding pages, the help links and the field being edited.
 */
data class SettingsState(
    val marketAppData: MarketAppData? = null,
    val operations: List<IListItem>? = null,
    val onBoarding: List<OnBoarding>? = null,
    val helpLinks: List<Any>? = null
) {
    /** Index of the inline-edited field (0 none, 1 name, 2 email, 3 phone). */
    @JvmField
    var focusedField: Int = 0

    /** Taps on the version label; more than 10 offer the environment switch. */
    @JvmField
    var tapCount: Int = 0
}
