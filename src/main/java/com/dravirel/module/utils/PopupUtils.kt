package com.dravirel.module.utils

/**
 * Shows plain title and message popups on the current activity.
 */
object PopupUtils {
    @JvmStatic
    fun showPopup(title: String?, message: String?) {
        AppUtils.showAlert(title, message)
    }
}
