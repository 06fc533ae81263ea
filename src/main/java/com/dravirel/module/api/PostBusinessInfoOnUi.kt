/*
 * Calls onResult with the business info only when the message equals "valid" ignoring case, so
 * "VALID" passes; a null response, message or businessInfo calls nothing.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.OnBusinessInformationResponse

internal class PostBusinessInfoOnUi(
	private val response: OnBusinessInformationResponse?,
	private val onResult: (BusinessInformation) -> Unit
) : (Context) -> Unit {
	override fun invoke(context: Context) {
		val message: String? = response?.message
		val ignoreCase = true
		if (message.equals("valid", ignoreCase)) {
			response?.businessInfo?.let { onResult.invoke(it) }
		}
	}
}
