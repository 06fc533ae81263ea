/*
 * Runs on the UI thread and calls onResult with the updated products only when the list is
 * non-null; a null list calls nothing.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.UpdatedProductItemObject

internal class ProductCustomizationOnUi(
	private val response: List<UpdatedProductItemObject>?,
	private val onResult: (List<UpdatedProductItemObject>) -> Unit
) : (Context) -> Unit {
	override fun invoke(context: Context) {
		response?.let { onResult.invoke(it) }
	}
}
