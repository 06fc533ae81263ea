/*
 * Dialog callback that ignores its builder and runs OrderDetailsFragment's repeat-order check on
 * the given fragment.
 */
package com.dravirel.module.presentation.order

import app.popup.AlertDialogBuilder

class RepeatOrderCallback(private val fragment: OrderDetailsFragment):(AlertDialogBuilder) -> Unit {
    override fun invoke(alertDialogBuilder: AlertDialogBuilder) {
        OrderDetailsFragment.checkAndRepeatOrder(fragment)
    }
}
