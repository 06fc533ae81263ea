/*
 * Passes the order count response to onResult exactly as received, possibly null; the Throwable is
 * discarded.
 */
package com.dravirel.module.api

internal class OrderCountCallback(
    val onResult: (Market.OrderCountResponse?) -> Unit
) : (Market.OrderCountResponse?, Throwable?) -> Unit {
    override fun invoke(p1: Market.OrderCountResponse?, p2: Throwable?) {
        onResult(p1)
    }
}
