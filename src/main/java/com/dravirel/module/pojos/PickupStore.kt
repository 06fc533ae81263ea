package com.dravirel.module.pojos

import java.io.Serializable

/**
 * A store the user can pick an order up from (`pickupStores[]`).
 */
class PickupStore : Serializable {
    var id: String = ""
    var lat: Double = 0.0
    var long: Double = 0.0
    var label: String? = null
}
