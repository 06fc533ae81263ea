/*
 * Handles a pick from the payment sheet. The sheet is dismissed before the data is cast to
 * PaymentOption, so a wrong type still closes it, and then selectPayment receives the option.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.pojos.PaymentOption
import app.popup.PaymentSheetFragment

class PaymentSheetSelectionHandler(
    private val paymentSheet: PaymentSheetFragment,
    private val fragment: CheckoutFragment
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        paymentSheet.dismiss()
        val paymentOption = data as PaymentOption
        fragment.selectPayment(paymentOption)
    }
}
