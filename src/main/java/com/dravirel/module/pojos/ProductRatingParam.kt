package com.dravirel.module.pojos

/**
 * The rating of one ordered product, sent with `rateOrder`.
 */
data class ProductRatingParam(
    var productId: String?,
    var label: String?,
    var rating: Double,
    var comments: String?
)
