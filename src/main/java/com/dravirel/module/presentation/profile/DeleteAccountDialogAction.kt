/*
 * Dialog callback that passes the profile fragment's main activity to Segment.deleteAccount,
 * ignoring the builder it receives.
 */
package com.dravirel.module.presentation.profile

import app.popup.AlertDialogBuilder
import com.dravirel.module.core.analytics.Segment

class DeleteAccountDialogAction(private val fragment: ProfileFragment) :
    (AlertDialogBuilder) -> Unit {
    override fun invoke(it: AlertDialogBuilder) {
        Segment.deleteAccount(fragment.mainActivity)
    }
}
