/*
 * Calls confirmPaymentOption on the fragment with the payment option captured when the action was
 * built.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.pojos.PaymentOption

class PaymentOptionConfirmAction(private val fragment: CheckoutFragment, private val item: PaymentOption) : () -> Unit {
    override fun invoke() {
        fragment.confirmPaymentOption(item)
    }
}
