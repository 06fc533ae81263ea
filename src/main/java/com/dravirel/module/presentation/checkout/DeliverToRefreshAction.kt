/*
 * Runs RefreshRunnable for the fragment on the activity's UI thread, whichever thread invokes it.
 */
package com.dravirel.module.presentation.checkout

import app.checkout.adapter.RefreshRunnable

class DeliverToRefreshAction(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().runOnUiThread(RefreshRunnable(fragment))
    }
}
