package com.dravirel.module.pojos

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.ui.model.IListItem

/**
 * The "suggest a product" row shown under short search results.
 */
class SuggestProductItem : IListItem {
    override fun getIdentifier(): String = "suggest_product"
    override fun getItemLabel(): String = ""
    override fun getItemIcon(): Int = 0
    override fun getItemImageUrl(): String? = null
    override fun getItemDescription(): String? = null
    override fun getItemQty(): String? = null
    override fun getItemPrice(context: Context): String? = null
    override fun getPriceLabel(context: Context): String? = null
    override fun getItemThumbUrl(): String? = null
    override fun getAction(): String? = null
    override fun getItemTag(): String? = null
    /** Its own row type in the search list. */
    override fun getItemViewType(): Int = 898
    override fun getColorizeIcon(): Boolean = false
    override fun getItemSorting(): Int? = null
    override fun isSameContent(`object`: IDiffItem): Boolean = `object` is SuggestProductItem
    override fun areItemsTheSame(`object`: IDiffItem): Boolean = `object` is SuggestProductItem
}
