package com.dravirel.module.ui.model

/**
 * A store tag of the market (served in ServicesBean.marketTags): its name, image and whether the
 * user picked it as a filter.
 */
class MarketTag {
    var name: String? = null
    var imageUrl: String? = null
    var isSelected: Boolean = false
}
