/*
 * Posts the list to ProductCustomizationAgainOnUi on the UI thread; with a null context nothing
 * runs, so progress is not hidden either.
 */
package com.dravirel.module.api

import android.content.Context
import org.jetbrains.anko.runOnUiThread

internal class ProductCustomizationAgainCallback(
	private val context: Context?,
	private val onResult: (List<String>) -> Unit
) : (List<String>?, Throwable?) -> Unit {
	override fun invoke(list: List<String>?, error: Throwable?) {
		context?.runOnUiThread(ProductCustomizationAgainOnUi(onResult, list))
	}
}
