/*
 * On the UI thread, hides progress and passes the closed-days list to onResult unchanged, null
 * included.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.utils.AppUtils

internal class ClosedDaysOnUi(val onResult: (List<Long>?) -> Unit, val response: List<Long>?) :
    (Context) -> Unit {
    override fun invoke(p1: Context) {
        AppUtils.hideProgress()

        onResult(response)
    }
}
