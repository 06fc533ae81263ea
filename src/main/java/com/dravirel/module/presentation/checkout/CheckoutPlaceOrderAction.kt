/*
 * Submits payment with the current payment option and order type but no nonce; a null option
 * throws.
 */
package com.dravirel.module.presentation.checkout

class CheckoutPlaceOrderAction(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.submitPayment(fragment.model.paymentOption!!, fragment.orderType, null)
    }
}
