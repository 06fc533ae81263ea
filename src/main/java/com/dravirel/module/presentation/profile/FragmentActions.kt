package com.dravirel.module.presentation.profile

import android.view.View
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.ui.model.ViewRouter
import uk.co.dranora.R

/**
 * Profile rows: kind 0 opens the saved addresses, any other kind asks to confirm deactivating the
 * account and then deactivates it.
 */
class FragmentActions(private val fragment: ProfileFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            fragment.navController.navigate(R.id.myAddressFragment)
        } else {
            ViewRouter.getInstance().warnConfirm(fragment.requireActivity(), R.string.are_you_sure_deactivate) {
                it.dismissDialog()
                AppUtils.deactivateAccount(fragment.requireActivity())
            }
        }
    }
}
