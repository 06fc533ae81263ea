package com.dravirel.module.pojos.services

/**
 * What an order's promo discount was applied to.
 */
enum class PromocodeApplication {
    SUBTOTAL,
    DELIVERY,
    TOTAL
}
