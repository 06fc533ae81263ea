package com.dravirel.module.pojos

import java.io.Serializable

/**
 * A place the market offers when the user has no address yet (`defaultLocations[]`).
 */
class DefaultLocation : Serializable {
    var lat: Double = 0.0
    var lon: Double = 0.0
    var label: String? = null
    var country: String? = null
}
