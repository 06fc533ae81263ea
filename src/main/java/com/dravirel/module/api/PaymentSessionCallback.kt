/*
 * Forwards the bean's data to onResult, or null when the bean is null; the error argument is not
 * read.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.ResponseBean

internal class PaymentSessionCallback(private val onResult: (Any?) -> Unit) : (ResponseBean?, Throwable?) -> Unit {
	override fun invoke(bean: ResponseBean?, error: Throwable?) {
		onResult(bean?.data)
	}
}
