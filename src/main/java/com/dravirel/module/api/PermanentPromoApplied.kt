/*
 * Completion for an applied promo: it switches to the activity's UI thread, hides progress, and
 * then calls onResult.
 */
package com.dravirel.module.api

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.utils.AppUtils

internal class PermanentPromoApplied(val context: FragmentActivity, val onResult: () -> Unit) : () -> Unit {
    override fun invoke() {
        context.runOnUiThread {
            AppUtils.hideProgress()
            onResult()
        }
    }
}
