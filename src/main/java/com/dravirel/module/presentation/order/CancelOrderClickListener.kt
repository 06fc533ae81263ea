package com.dravirel.module.presentation.order

import android.view.View
import app.popup.CancelOrderSheet
import app.popup.ReasonSubmitListener
import orderdetails.CancelOrderCallback

/**
 * Cancel button of an order: asks for the reason, then cancels the order with it.
 */
class CancelOrderClickListener(private val fragment: OrderDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sheet = CancelOrderSheet(fragment.requireActivity())
        sheet.confirmButton?.setOnClickListener(ReasonSubmitListener(sheet, CancelOrderCallback(fragment, sheet)))
        sheet.show()
    }
}
