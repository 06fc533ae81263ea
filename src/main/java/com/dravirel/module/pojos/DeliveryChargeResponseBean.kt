package com.dravirel.module.pojos

/**
 * The price of a pick & drop trip (`getDynamicDeliveryCharge`).
 */
class DeliveryChargeResponseBean {
    var deliveryPrice: Number? = null
    var distance: Double? = null
    var distanceLabel: String? = null
    var durationLabel: String? = null
    /** Surge label shown with the price (e.g. "x1.5"); null or empty when there is no surge. */
    var surge: String? = null
}
