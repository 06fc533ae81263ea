/*
 * Represents one menu category as a list row with its products and nested subcategories; the two
 * image fields back each other up, with the full image preferring imageUrl and the thumbnail
 * preferring imageUrl1.
 */
package com.dravirel.module.pojos.services

import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.ui.model.IListItem
import android.content.Context
import java.io.Serializable

/**
 * A category of a store's menu: its products and its subcategories.
 */
class MenuCategoryObject : IListItem, Serializable {
    var id: String? = null
    var label: String? = null
    var description: String? = null
    var imageUrl: String? = null
    /** Image picked for list popups when the category has none of its own. */
    var imageUrl1: String? = null
    /**
     * Returned as is as the row type; 0 unless set.
     */
    var viewType: Int = 0
    var sortOrder: Int? = null
    var type: String? = null
    var items: MutableList<MarketStoreProduct> = mutableListOf()
    var subcategories: MutableList<MenuCategoryObject>? = null

    override fun getIdentifier(): String = id ?: ""

    override fun getItemLabel(): String = label ?: ""

    override fun getItemImageUrl(): String? = imageUrl ?: imageUrl1

    override fun getItemDescription(): String? = description

    override fun getItemThumbUrl(): String? = imageUrl1 ?: imageUrl

    override fun getItemViewType(): Int = viewType

    override fun getItemSorting(): Int? = sortOrder

    override fun isSameContent(`object`: IDiffItem): Boolean =
        `object` is MenuCategoryObject && `object`.id == id && `object`.label == label && `object`.items.size == items.size

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
