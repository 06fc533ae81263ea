package com.dravirel.module.ui.utils

import android.content.Context
import android.view.View
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.ShareIntentHelper
import app.popup.AlertDialogBuilder
import uk.co.dranora.R

class Utils {

    companion object {

        // Keeps a second connectivity popup from opening while one is shown
        private var isPopupShowing = false

        fun showConnectivityPopup(context: Context) {
            // Reported on every call, even when a popup is already up and this returns early.
            AppUtils.onConnectionLost()
            if (isPopupShowing) return
            isPopupShowing = true
            val alert =
                AlertDialogBuilder(ServicesModel.instance().currentActivity, 2).apply {
                    setTitle(context.getString(R.string.could_not_connect))
                    setMessage(context.getString(R.string.please_check_internet))
                    if (ServicesModel.instance().supportPhoneNumber.isBlank().not()) {
                        setConfirmText(context.getString(R.string.please_check_internet_call_us))
                        setConfirmListener { ShareIntentHelper.callSupport(context, null) }
                    } else {
                        // Without a support number there is nothing to call, so the dismiss button
                        // is left alone.
                        confirmButton?.visibility = View.GONE
                    }
                    setCancelText(context.getString(R.string.dismiss))
                    setCancelListener {
                        dismissDialog()
                        isPopupShowing = false
                    }
                    // Back and outside taps cannot close it, so the dismiss button, which clears
                    // isPopupShowing, must be used.
                    setDialogCancelable(false)
                    setCancelVisible(true)
                    showDialog()
                }
        }
    }

}
