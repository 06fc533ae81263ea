/*
 * Forwards each languages response to AppLanguagesOnUi on the UI thread through Anko's
 * runOnUiThread, so progress is hidden there; the Throwable is dropped.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.response.LanguagesResponse
import org.jetbrains.anko.runOnUiThread

internal class AppLanguagesCallback(val context: Context, val api : Api, val onResult: (List<String>) -> Unit) :
    (LanguagesResponse?, Throwable?) -> Unit {
    override fun invoke(p1: LanguagesResponse?, p2: Throwable?) {
        context.runOnUiThread(AppLanguagesOnUi(p1, api, onResult))
    }
}
