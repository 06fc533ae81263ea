/*
 * Moves a business-information response onto the UI thread with Anko's runOnUiThread, where
 * PostBusinessInfoOnUi decides whether onResult runs; the error argument is not read.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.OnBusinessInformationResponse
import org.jetbrains.anko.runOnUiThread

internal class PostBusinessInfoCallback(private val context: Context, private val onResult: (BusinessInformation) -> Unit) :
	(OnBusinessInformationResponse?, Throwable?) -> Unit {
	override fun invoke(response: OnBusinessInformationResponse?, error: Throwable?) {
		context.runOnUiThread(PostBusinessInfoOnUi(response, onResult))
	}
}
