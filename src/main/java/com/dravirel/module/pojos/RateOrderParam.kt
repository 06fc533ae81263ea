package com.dravirel.module.pojos

/**
 * The body of `rateOrder`: the order's rating, comment, product ratings, ticked feedback and
 * questionnaire answers.
 */
data class RateOrderParam(
    val orderUid: String?,
    val rating: Double?,
    val comment: String?,
    val productsRatings: List<ProductRatingParam>,
    val predefinedFeedback: List<PredefinedFeedback>,
    val questionnaire: List<Questionnaire>
)
