/*
 * Resets promo state once a promo is removed: clears the redeemed flag and promo code, then
 * refreshes pricing and the promo view, ignoring the argument.
 */
package com.dravirel.module.presentation.checkout

class PromoRemovedHandler(private val fragment: CheckoutFragment) : (Any?) -> Unit {
    override fun invoke(builder: Any?) {
        fragment.model.hasPromoCodeRedeemed = false
        fragment.model.clearPromoCode()
        fragment.refreshPricing()
        fragment.refreshPromoView()
    }
}
