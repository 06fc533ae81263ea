/*
 * Takes a gateway name, which must be a String or ClassCastException is thrown, and launches that
 * payment gateway.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.ui.model.PaymentService

class GatewayNameHandler(private val fragment: CheckoutFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val gatewayName = data as String
        PaymentService.launchPaymentGateway(fragment.requireActivity(), gatewayName)
    }
}
