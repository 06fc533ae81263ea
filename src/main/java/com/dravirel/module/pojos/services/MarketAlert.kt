package com.dravirel.module.pojos.services

import java.io.Serializable

/**
 * A message the market shows on a screen (`alerts[]`); type names the screen (see AlertDisplayType).
 */
class MarketAlert : Serializable {
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var message: String? = null
    var url: String? = null
}
