/*
 * Adapts the business information request callback. The Throwable is ignored, and the response is
 * handed to BusinessInfoOnUi, which runs on the UI thread through Anko's runOnUiThread.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.OnBusinessInformationResponse
import org.jetbrains.anko.runOnUiThread

internal class BusinessInfoCallback(val context: Context, val onResult: (BusinessInformation) -> Unit) : (OnBusinessInformationResponse?, Throwable?) -> Unit {
    override fun invoke(p1: OnBusinessInformationResponse?, p2: Throwable?) {
        context.runOnUiThread(BusinessInfoOnUi(p1, onResult))
    }
}
