/*
 * Holds an order's rating setup: whether and how rating is enabled, the items that can be rated,
 * editable lists of preset positive and negative answers, and an optional questionnaire.
 */
package com.dravirel.module.pojos

import java.io.Serializable

/**
 * What can be rated for an order (`getOrderFeedback/{uid}`, `orderFeedback`).
 */
class FeedbackDto : Serializable {
    var orderUid: String? = null
    var storeId: String? = null
    var ratingEnabled: Boolean = false
    var ratingType: RatingType? = null
    var items: List<FeedbackDtoItem>? = null
    var positiveFeedback: MutableList<PredefinedFeedback>? = null
    var negativeFeedback: MutableList<PredefinedFeedback>? = null
    var showQuestionnaire: Boolean = false
    var questionnaire: List<Questionnaire>? = null
}
