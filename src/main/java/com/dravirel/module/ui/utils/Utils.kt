package com.dravirel.module.ui.utils

import android.content.Context
import android.view.View
import java.lang.ref.WeakReference
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.ShareIntentHelper
import app.popup.AlertDialogBuilder
import uk.co.dranora.R

class Utils {

    companion object {

        // Keeps a second connectivity popup from opening while one is shown
        private var isPopupShowing = false

        // Activity the shown popup belongs to; a popup of a gone activity no longer counts
        private var popupActivity: WeakReference<Any?>? = null

        fun showConnectivityPopup(context: Context) {
            // Reported on every call, even when a popup is already up and this returns early.
            AppUtils.onConnectionLost()
            if (isPopupShowing && popupActivity?.get() === ServicesModel.instance().currentActivity) return
            isPopupShowing = true
            popupActivity = WeakReference<Any?>(ServicesModel.instance().currentActivity)
            val alert =
                AlertDialogBuilder(ServicesModel.instance().currentActivity, 2).apply {
                    setTitle(context.getString(R.string.could_not_connect))
                    setMessage(context.getString(R.string.please_check_internet))
                    if (ServicesModel.instance().supportPhoneNumber.isBlank().not()) {
                        setConfirmText(context.getString(R.string.please_check_internet_call_us))
                        setConfirmListener {
                            ShareIntentHelper.callSupport(context, null)
                            isPopupShowing = false
                        }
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
                    // Back and outside taps cannot close it, so one of its buttons, which clear
                    // isPopupShowing, must be used.
                    setDialogCancelable(false)
                    setCancelVisible(true)
                    showDialog()
                }
        }
    }

}
