/*
 * Dialog button callback that closes the dialog given at construction and then calls the
 * fragment's exitScreen.
 */
package com.dravirel.module.presentation.address.edit

import app.popup.AlertDialogBuilder as CustomDialog

class BackPressedDiscardListener(
    private val dialog: CustomDialog,
    private val fragment: EditDravirelFragment
) : (CustomDialog) -> Unit {

    override fun invoke(it: CustomDialog) {
        dialog.dismissDialog()
        fragment.exitScreen()
    }
}
