package com.dravirel.module.pojos.services

/**
 * A promo code to check against the delivery position, store and order type.
 */
data class PromoCodeParam(
    val lat: Double?,
    val lon: Double?,
    val promoCode: String?,
    val serviceProviderUid: String?,
    val hasDelivery: Boolean?
)
