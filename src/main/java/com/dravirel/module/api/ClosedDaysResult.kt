/*
 * Schedules ClosedDaysOnUi on the UI thread through Anko's runOnUiThread with the received list;
 * the Throwable is not passed on.
 */
package com.dravirel.module.api

import android.content.Context
import org.jetbrains.anko.runOnUiThread

internal class ClosedDaysCallback(val context: Context, val onResult: (List<Long>?) -> Unit) :
    (List<Long>?, Throwable?) -> Unit {
    override fun invoke(p1: List<Long>?, p2: Throwable?) {
        context.runOnUiThread(ClosedDaysOnUi(onResult, p1))
    }
}
