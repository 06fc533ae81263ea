/*
 * Applies an address picked for checkout, storing it as the pickup or delivery address according
 * to isPickup. Totals are then refreshed, pricing too when the model asks for it, and any active
 * promo is applied again.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.api.Api
import com.dravirel.module.pojos.AddressObject

class DeliverToAddressHandler(
    private val fragment: CheckoutFragment,
    private val isPickup: Boolean
) : (Any?) -> Unit {
    override fun invoke(address: Any?) {
        // Returns early when the fragment is unavailable, leaving the model untouched.
        if (fragment.isUnavailable()) return

        if (isPickup) {
            // The argument must be an AddressObject; a different type throws ClassCastException.
            fragment.model.pickupDravirel = address as AddressObject
        } else {
            fragment.model.deliveryDravirel = address as AddressObject
        }
        fragment.refreshTotals()
        // Pricing is recomputed only when the model asks for delivery price recalculation, while
        // totals are refreshed every time.
        if (fragment.model.recalculateDeliveryPrice) {
            fragment.refreshPricing()
        }
        if (fragment.model.promo != null) {
            // A permanent promo is cleared and then requested again from the API, with
            // DeliverToRefreshAction refreshing the screen when it returns.
            if (fragment.model.promo!!.isPermanent) {
                fragment.model.clearPromoCode()
                Api.instance.checkPermanentPromo(
                    fragment.requireActivity(),
                    true,
                    DeliverToRefreshAction(fragment)
                )
            } else if (fragment.model.promo!!.promoCode != null) {
                // The code is copied before clearPromoCode so that it survives the clear and can
                // be passed to applyPromo.
                val code = fragment.model.promo!!.promoCode!!
                fragment.model.clearPromoCode()
                fragment.applyPromo(code)
            }
        }
    }
}
