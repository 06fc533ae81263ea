/*
 * Submits payment with the model's payment option, the fragment's order type and the nonce
 * captured at construction; a null option throws.
 */
package com.dravirel.module.presentation.checkout

class CheckDailyOrdersLimitPayAction(
    private val fragment: CheckoutFragment,
    private val nonce: String
) : () -> Unit {
    override fun invoke() {
        fragment.submitPayment(fragment.model.paymentOption!!, fragment.orderType, nonce)
    }
}
