/*
 * Hands only the data field of the response to onResult, giving null when the response itself is
 * null.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.ResponseBean

internal class PaymentSessionQueryCallback(val onResult: (Any?) -> Unit) :
    (ResponseBean?, Throwable?) -> Unit {
    override fun invoke(p1: ResponseBean?, p2: Throwable?) {
        onResult(p1?.data)
    }
}
