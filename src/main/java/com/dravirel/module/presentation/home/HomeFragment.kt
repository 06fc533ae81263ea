package com.dravirel.module.presentation.home

import app.util.ServicesLoader
import uk.co.dranora.R

/**
 * Reacts to market loading: refreshes the promise time when loading starts and updates the home
 * screen once it finishes.
 */
class HomeFragmentListener(
    private val fragment: HomeFragment
) : ServicesLoader.LoadCallback<Boolean> {

    // Offers the address picker when no valid delivery address is set yet.
    private fun onMarketLoaded() {
        // Cleared first, so the flag is already false when the popup or updateHomeUi runs.
        fragment.model.isLoadingMarket = false
        if (!fragment.model.isValidAddress && !fragment.model.locations.isEmpty() && fragment.model.isDelivery && fragment.resources.getBoolean(R.bool.showAddressesPopupOnStart)) fragment.viewRouter.showAddressPopup(
            fragment.requireActivity(),
            R.string.title_select_address,
            null,
            false,
            false,
            false
        ) {
            // Reset before selectAddress so the chosen address starts a fresh services load.
            fragment.model.isServicesInitialized = false
            fragment.selectAddress(it, true)
        }
        // Runs whether or not the popup is shown.
        fragment.updateHomeUi()
    }

    override fun onLoadStart() {
        fragment.requireActivity().runOnUiThread {
            fragment.updatePromiseTime()
        }
    }

    /**
     * The loaded value is ignored, and nothing runs once the fragment is unavailable.
     */
    override fun onLoadComplete(value: Boolean?) {
        if (!fragment.isUnavailable()) {
            fragment.requireActivity().runOnUiThread { onMarketLoaded() }
        }
    }
}
