package ui

import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.ui.model.IListItem

/**
 * What the splash screen shows: whether a load ran, the market's operations (countries) to pick
 * from, and whether its buttons react.
 */
data class SplashUiState(
    val isLoading: Boolean = false,
    val operations: List<MarketAppData.Operation>? = null,
    @JvmField val actionsEnabled: Boolean = true
) {
    /** The operations offered in the country picker. */
    val countries: List<IListItem>?
        get() = operations
}
