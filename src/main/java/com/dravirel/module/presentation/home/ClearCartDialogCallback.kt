/*
 * Adapts a no-argument cancel action to a dialog-builder listener; the builder passed in is
 * ignored.
 */
package com.dravirel.module.presentation.home

import app.popup.AlertDialogBuilder

private class ClearCartDialogCallback(
    private val onCancel: () -> Unit
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(it: AlertDialogBuilder) {
        onCancel.invoke()
    }
}
