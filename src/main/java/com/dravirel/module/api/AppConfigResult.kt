/*
 * Bridges the settings request to the UI thread. Each response is handed to AppConfigOnUi through
 * Anko's runOnUiThread, so api.model and preferences change only there, and the Throwable is never
 * read.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import org.jetbrains.anko.runOnUiThread

internal class AppConfigCallback(val context: Context,
                                         val onResult: (MarketAppData?) -> Unit, val api : Api) :
    (MarketAppSettingResponse?, Throwable?) -> Unit {
    override fun invoke(p1: MarketAppSettingResponse?, p2: Throwable?) {
        context.runOnUiThread(AppConfigOnUi(p1, onResult, api))
    }
}
