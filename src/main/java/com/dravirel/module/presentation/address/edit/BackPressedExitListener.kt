/*
 * Dialog button callback that closes the dialog given at construction and then pops the fragment's
 * navigation back stack.
 */
package com.dravirel.module.presentation.address.edit

import app.popup.AlertDialogBuilder as CustomDialog

class BackPressedExitListener(
    private val dialog: CustomDialog,
    private val fragment: EditDravirelFragment
) : (CustomDialog) -> Unit {

    override fun invoke(it: CustomDialog) {
        dialog.dismissDialog()
        fragment.navController.popBackStack()
    }
}
