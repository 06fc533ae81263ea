/*
 * Pairs a store collection with its position. Sections compare only by sortOrder, so unset ones at
 * Int.MAX_VALUE come last.
 */
package com.dravirel.module.pojos

import java.io.Serializable

class MarketStoreSection : Serializable, Comparable<MarketStoreSection> {
    var collection: MarketStoreCollection? = null
    var sortOrder: Int = Int.MAX_VALUE

    override fun compareTo(other: MarketStoreSection): Int {
        return sortOrder.compareTo(other.sortOrder)
    }
}
