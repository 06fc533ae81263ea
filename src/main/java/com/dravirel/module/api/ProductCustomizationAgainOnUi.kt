/*
 * Hides progress, then passes the list on, or listOf("IS_EMPTY") if it is null; an empty list
 * passes through unchanged.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.utils.AppUtils

internal class ProductCustomizationAgainOnUi(
	private val onResult: (List<String>) -> Unit,
	private val response: List<String>?
) : (Context) -> Unit {
	override fun invoke(context: Context) {
		AppUtils.hideProgress()
		onResult.invoke(response ?: listOf("IS_EMPTY"))
	}
}
