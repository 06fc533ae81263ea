/*
 * Hands the product list and onResult to ProductCustomizationOnUi on the UI thread through Anko; a
 * null context drops the result, and the error argument is not read.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.UpdatedProductItemObject
import org.jetbrains.anko.runOnUiThread

internal class ProductCustomizationCallback(
	private val context: Context?,
	private val onResult: (List<UpdatedProductItemObject>) -> Unit
) : (List<UpdatedProductItemObject>?, Throwable?) -> Unit {
	override fun invoke(list: List<UpdatedProductItemObject>?, error: Throwable?) {
		context?.runOnUiThread(ProductCustomizationOnUi(list, onResult))
	}
}
