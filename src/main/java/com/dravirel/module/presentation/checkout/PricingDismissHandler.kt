/*
 * Dismisses the given alert dialog whenever invoked, ignoring the response argument.
 */
package com.dravirel.module.presentation.checkout

import app.popup.AlertDialogBuilder

class PricingDismissHandler(private val alert: AlertDialogBuilder) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        alert.dismissDialog()
    }
}
