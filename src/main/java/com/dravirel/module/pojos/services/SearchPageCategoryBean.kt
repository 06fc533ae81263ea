/*
 * Holds one search page section as a grouped list item. Its id and label drive diffing and
 * grouping, its type picks the row view, and items carries the section's entries, which are
 * compared by value.
 */
package com.dravirel.module.pojos.services

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.IListItemGroup
import java.io.Serializable

/**
 * A section of the search page (`searchSections[]`): its kind, layout and entries.
 */
class SearchPageCategoryBean : IListItemGroup, Serializable {
    var id: String? = null
    var label: String? = null
    var type: Type? = null
    var layout: Layout? = null
    var sortOrder: Int = 0
    var showLabel: Boolean? = true
    var textAlignment: String? = null
    override var items: MutableList<SearchPageItemBean> = ArrayList()

    /**
     * A null id or label becomes an empty string, so the analytics source always receives both
     * values.
     */
    override val collectionData: CollectionData
        get() = CollectionData(id ?: "", label ?: "", CollectionData.Type.SEARCH)

    enum class Type {
        BLOCKS,
        COLLECTIONS,
        STORES
    }

    enum class Layout {
        HORIZONTAL,
        VERTICAL
    }

    override fun getIdentifier(): String = id ?: ""

    override fun getItemLabel(): String = label ?: ""

    /** Collections get the collection row (600), other sections the store row. */
    override fun getItemViewType(): Int = if (type == Type.COLLECTIONS) 600 else 300

    override fun getItemSorting(): Int? = sortOrder

    /**
     * Layout, sortOrder and textAlignment are left out, so a change to only those counts as the
     * same content. Items are compared element by element using data-class equality.
     */
    override fun isSameContent(`object`: IDiffItem): Boolean =
        `object` is SearchPageCategoryBean && `object`.label == label && `object`.type == type && `object`.items == items

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
