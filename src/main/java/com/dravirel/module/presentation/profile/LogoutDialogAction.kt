/*
 * Dialog callback that runs AppUtils.logout with the profile fragment's activity and ignores the
 * builder passed in.
 */
package com.dravirel.module.presentation.profile

import app.popup.AlertDialogBuilder
import com.dravirel.module.utils.AppUtils

class LogoutDialogAction(private val fragment: ProfileFragment) : (AlertDialogBuilder) -> Unit {
    override fun invoke(it: AlertDialogBuilder) {
        AppUtils.logout(fragment.requireActivity())
    }
}
