/*
 * Runs ResetBasketRunnable for the fragment on the main activity's UI thread, whichever thread
 * invokes it.
 */
package com.dravirel.module.presentation.checkout

import app.checkout.adapter.ResetBasketRunnable

class ApplyPromoResetAction(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainActivity.runOnUiThread(ResetBasketRunnable(fragment))
    }
}
