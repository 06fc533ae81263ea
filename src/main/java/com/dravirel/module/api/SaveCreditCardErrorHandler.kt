/*
 * Shows a "Transaction Failed" dialog with the error description when that description is
 * non-blank, and otherwise calls onResult instead.
 */
package com.dravirel.module.api

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.pojos.response.ErrorResource
import app.popup.AlertDialogBuilder

class SaveCreditCardErrorHandler(private val context: Activity, private val onResult: (() -> Unit)?) : Rest.GenericResponse {
	override fun onError(errorResource: ErrorResource?) {
		if (errorResource
				?.description !=null
			&& !errorResource.description.isNullOrBlank()
		) {
			// context must be a FragmentActivity, or this cast throws ClassCastException.
			AlertDialogBuilder(context as FragmentActivity, 4).apply {
				this.setTitle("Transaction Failed")
				this.setMessage(errorResource.description)
				show()
			}
			return
		}
		onResult?.invoke()
	}

}
