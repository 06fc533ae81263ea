package com.dravirel.module.presentation.profile

import android.view.View
import com.dravirel.module.ui.model.ViewRouter
import uk.co.dranora.R

/**
 * Account rows of the profile: kind 0 opens the account details, any other kind asks to confirm
 * deleting the account.
 */
class AccountActionListener(private val fragment: ProfileFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            ViewRouter.getInstance().displayAccountInfo(fragment.requireActivity())
        } else {
            ViewRouter.getInstance().warnConfirm(
                fragment.requireActivity(),
                R.string.are_you_sure_delete,
                onConfirm = DeleteAccountDialogAction(fragment)
            )
        }
    }
}
