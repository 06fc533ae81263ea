package com.dravirel.module.pojos.services

/**
 * Pick & drop positions for a basket whose delivery is priced by distance.
 */
data class DynamicDeliveryParam(
    val pickupLat: Double?,
    val pickupLon: Double?,
    val deliveryLat: Double?,
    val deliveryLon: Double?,
    val isRoundTrip: Boolean
)
