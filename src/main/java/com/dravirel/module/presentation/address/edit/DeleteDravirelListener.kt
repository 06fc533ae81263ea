/*
 * Dialog callback that closes the dialog and sends a Delete action to the view model for the
 * address held in the fragment's view-model state.
 */
package com.dravirel.module.presentation.address.edit

import addressedit.EditAddressAction
import com.dravirel.module.domain.model.request.AddressDeleteParam
import app.popup.AlertDialogBuilder as CustomDialog
import uk.co.dranora.R

class DeleteDravirelListener(private val dialog: CustomDialog, private val fragment: EditDravirelFragment) :
    (CustomDialog) -> Unit {

    override fun invoke(it: CustomDialog) {
        dialog.dismissDialog()

        // The button stays disabled until the effect handler receives Enabled, which the view
        // model sets after a delete error.
        fragment.binding.deleteDravirelButton.isEnabled = false
        fragment.addressViewModel.handleAction(
            EditAddressAction.Delete(
                param = AddressDeleteParam(
                    hash = fragment.getString(R.string.application),
                    code = fragment.viewModelState.address!!.code!!
                )
            )
        )
    }
}
