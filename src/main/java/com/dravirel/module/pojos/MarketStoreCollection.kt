/*
 * Holds a store collection's text fields, image and products, plus a sortOrder that places it last
 * while left at Int.MAX_VALUE.
 */
package com.dravirel.module.pojos

import java.io.Serializable

class MarketStoreCollection : Serializable {
    var id: String? = null
    var label: String? = null
    var description: String? = null
    var sortOrder: Int = Int.MAX_VALUE
    var items: List<MarketStoreProduct> = mutableListOf()
    var additionalData: Map<String, Any>? = mapOf()
    var imageUrl: String? = null
}
