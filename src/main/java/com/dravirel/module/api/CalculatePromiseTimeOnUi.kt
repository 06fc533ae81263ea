/*
 * On the UI thread, reports the promise time already held in api.model; no request result is read.
 */
package com.dravirel.module.api

import android.content.Context

internal class CalculatePromiseTimeOnUi(val onResult: (Int) -> Unit, val api : Api) : (Context) -> Unit {
    override fun invoke(p1: Context) {

        onResult(api.model.promiseTime)
    }
}
