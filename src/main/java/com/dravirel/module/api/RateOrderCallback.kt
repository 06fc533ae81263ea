/*
 * Hides progress on every result, failed ones included, then calls onResult only with a non-null
 * bean.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.utils.AppUtils

internal class RateOrderCallback(private val onResult: (ResponseBean) -> Unit) : (ResponseBean?, Throwable?) -> Unit {
	override fun invoke(bean: ResponseBean?, error: Throwable?) {
		AppUtils.hideProgress()
		if (bean != null) onResult.invoke(bean)
	}
}
