package com.dravirel.module.pojos

import java.io.Serializable

/**
 * A question of an order's feedback questionnaire with the user's answer (rating and comments).
 */
class Questionnaire : Serializable {
    var id: String? = null
    var question: String? = null
    var questionnaireRatingType: RatingType? = null
    var rating: String? = null
    var comments: String? = null

    /** The question text. */
    fun getItemLabel(): String = question ?: ""
}
