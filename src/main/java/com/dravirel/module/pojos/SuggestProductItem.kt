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
    /** Its own row type in the search list. */
    override fun getItemViewType(): Int = 898
    override fun isSameContent(`object`: IDiffItem): Boolean = `object` is SuggestProductItem
    override fun areItemsTheSame(`object`: IDiffItem): Boolean = `object` is SuggestProductItem
}
