/*
 * Opens the credit card dialog on the fragment's activity; GatewayNameHandler receives the chosen
 * gateway name.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.ui.model.PaymentService

class CreditCardDialogAction(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        PaymentService.creditCardDialog(
            fragment.requireActivity(),
            GatewayNameHandler(fragment)
        )
    }
}
