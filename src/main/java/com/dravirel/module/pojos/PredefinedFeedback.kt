package com.dravirel.module.pojos

import java.io.Serializable

/**
 * A ready-made feedback choice ("Late delivery", "Great service"...) the user can tick.
 */
class PredefinedFeedback : Serializable {
    var id: String? = null
    var label: String? = null
    var isSelected: Boolean = false
}
