/*
 * Handles a pick from a payment options list dialog. The data must be a PaymentOption; the dialog
 * is dismissed and the option is passed to selectPayment.
 */
package com.dravirel.module.presentation.checkout

import app.popup.ListAlertDialog
import com.dravirel.module.pojos.PaymentOption

class PaymentAlertSelectionHandler(
    private val alertDialog: ListAlertDialog<PaymentOption>,
    private val fragment: CheckoutFragment
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val paymentOption = data as PaymentOption
        alertDialog.dismissDialog()
        fragment.selectPayment(paymentOption)
    }
}
