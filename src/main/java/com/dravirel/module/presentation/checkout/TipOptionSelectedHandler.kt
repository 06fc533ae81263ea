/*
 * Recomputes pricing whenever a tip option is chosen; the selected option itself is ignored.
 */
package com.dravirel.module.presentation.checkout

class TipOptionSelectedHandler(private val fragment: CheckoutFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        fragment.refreshPricing()
    }
}
