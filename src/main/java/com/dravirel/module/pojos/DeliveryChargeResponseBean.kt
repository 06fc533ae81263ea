package com.dravirel.module.pojos

/**
 * The price of a pick & drop trip (`getDynamicDeliveryCharge`).
 */
class DeliveryChargeResponseBean {
    var deliveryPrice: Number? = null
    var distance: Double? = null
    var distanceLabel: String? = null
    var durationLabel: String? = null
    var surge: Boolean? = null
}
