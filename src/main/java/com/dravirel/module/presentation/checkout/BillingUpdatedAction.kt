/*
 * Fills the company and VAT fields from the model's billing name and VAT, then shows a
 * billing-updated snackbar on the main activity.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.ui.model.ViewRouter
import uk.co.dranora.R

class BillingUpdatedAction(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.billingInfoCompany.setText(
            fragment.model.billingName
        )
        fragment.binding.billingInfoVat.setText(
            fragment.model.billingVat
        )
        ViewRouter.instance.showSnack(
            fragment.mainActivity, R.string.billing_info_updated
        )
    }
}
