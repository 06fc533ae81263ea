package com.dravirel.module.pojos

import java.io.Serializable

/**
 * Where a product was seen or added from (a list, a banner, a search...), passed on to analytics.
 */
data class CollectionData(
    var id: String,
    var name: String,
    var type: Type
) : Serializable {
    enum class Type {
        BASKET,
        BANNER,
        DEEP_LINK,
        HOME_PAGE,
        RECOMMENDATION,
        SEARCH,
        SERVICE,
        COLLECTION
    }
}
