package com.dravirel.module.pojos

import java.io.Serializable

/**
 * A product of an order that can be rated.
 */
class FeedbackDtoItem : Serializable {
    var id: String? = null
    var label: String? = null
    var imageUrl: String? = null
}
