/*
 * Wraps a product id as a list item. The matching MenuItemObject is looked up lazily in the shared
 * products map, and each display getter forwards to it. When the product is not found, the getters
 * supply empty, zero or false defaults. Products order by sortOrder, then by the product's label.
 */
package com.dravirel.module.pojos

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

class MarketStoreProduct(val id: String) : Serializable, Comparable<MarketStoreProduct>, IProductItem {
    var groupId: String? = null
    var groupName: String? = null
    var sortOrder: Int = Int.MAX_VALUE
    private var product: MenuItemObject? = null
    /**
     * A miss is not cached, so each access retries the map until the product appears.
     */
    val productItem: MenuItemObject?
        get() {
            if (product == null)
                product = ServicesModel.instance()?.productsMap?.get(id)
            return product
        }

    override fun compareTo(other: MarketStoreProduct): Int {
        // Unset sortOrders stay at Int.MAX_VALUE and fall after set ones. On a tie, a product with
        // a missing label comes first, since compareValues orders null before any value.
        var result = sortOrder.compareTo(other.sortOrder)
        if (result == 0)
            result = compareValues(productItem?.label, other.productItem?.label)
        return result
    }

    override fun getIdentifier(): String {
        return id
    }

    override fun getItemLabel(): String {
        return productItem?.itemLabel ?: ""
    }

    override fun getItemIcon(): Int {
        return productItem?.itemIcon ?: 0
    }

    override fun getItemImageUrl(): String? {
        return productItem?.itemImageUrl
    }

    override fun getItemDescription(): String? {
        return productItem?.itemDescription
    }

    override fun getItemQty(): String? {
        return productItem?.itemQty
    }

    override fun getItemPrice(context: Context): String? {
        return productItem?.getItemPrice(context)
    }

    override fun getPriceLabel(context: Context): String? {
        return productItem?.getPriceLabel(context)
    }

    override fun getItemThumbUrl(): String? {
        return productItem?.itemThumbUrl
    }

    override fun getAction(): String? {
        return productItem?.action
    }

    override fun getItemTag(): String? {
        return productItem?.itemTag
    }

    override fun getItemViewType(): Int {
        return productItem?.itemViewType ?: 0
    }

    override fun getColorizeIcon(): Boolean {
        return productItem?.colorizeIcon ?: false
    }

    override fun getItemSorting(): Int? {
        return productItem?.itemSorting
    }

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)

    /**
     * This uses the inherited equals, which for this class compares instances, so only the same
     * object counts as unchanged.
     */
    override fun isSameContent(iListItem: IDiffItem): Boolean {
        return this == iListItem
    }
}
