/*
 * Describes one home page section for a diffed, sorted list. getItemViewType folds the section's
 * type and layout into a row type number, and getItemSorting passes sortOrder through. The diff
 * checks identity by id and content by label, type and entries. collectionData is rebuilt from id
 * and label on every read.
 */
package com.dravirel.module.pojos.services

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.IListItemGroup
import java.io.Serializable

/**
 * A section of the home page (`homeSections[]`): its kind, layout and entries.
 */
class HomePageCategoryBean : IListItemGroup, Serializable {
    var id: String? = null
    var label: String? = null
    var type: Type? = null
    var layout: Layout? = null
        /**
         * Renames the generated setter so it does not clash on the JVM with the explicit setLayout
         * below, which has the same signature.
         */
        @JvmName("setLayoutValue") set
    var sortOrder: Int = 0
    var showLabel: Boolean? = true
    private var showActionText: Boolean = true
    /** Alignment of the section's labels ("center", "start"...); null keeps the default. */
    var textAlignment: String? = null
    override var items: MutableList<HomePageItemBean> = ArrayList()

    /** Analytics source for products opened from this section. */
    override val collectionData: CollectionData
        get() = CollectionData(id ?: "", label ?: "", CollectionData.Type.HOME_PAGE)

    enum class Type {
        BANNERS,
        BLOCKS,
        COLLECTIONS,
        STORES,
        TAGS,
        PRODUCTS,
        NO_SERVICES,
        NO_SERVICE_PICKUP
    }

    enum class Layout {
        HORIZONTAL,
        VERTICAL,
        GRID_2,
        GRID_3,
        GRID_4,
        FULL
    }

    fun setLayout(layout: Layout?) {
        this.layout = layout
    }

    fun getShowActionText(): Boolean = showActionText

    fun setShowActionText(show: Boolean) {
        showActionText = show
    }

    override fun getIdentifier(): String = id ?: ""

    override fun getItemLabel(): String = label ?: ""

    /** The home page row type for this section's kind and layout. */
    override fun getItemViewType(): Int = when (type) {
        Type.NO_SERVICES -> 200
        Type.NO_SERVICE_PICKUP -> 1200
        Type.BANNERS -> 800
        Type.TAGS -> 9022
        Type.PRODUCTS -> 700
        // Only VERTICAL gives 400; any other layout, null included, gives 300.
        Type.STORES -> if (layout == Layout.VERTICAL) 400 else 300
        Type.BLOCKS -> when (layout) {
            Layout.GRID_2 -> 502
            Layout.GRID_3 -> 503
            Layout.GRID_4 -> 504
            Layout.FULL -> 11
            else -> 500
        }
        // COLLECTIONS has no FULL case, so FULL, HORIZONTAL and VERTICAL give 600, the same as a
        // null layout.
        Type.COLLECTIONS -> when (layout) {
            Layout.GRID_2 -> 5021
            Layout.GRID_3 -> 5031
            Layout.GRID_4 -> 5041
            else -> 600
        }
        // A section with no type gets 300, the same as STORES with a non-vertical layout.
        null -> 300
    }

    override fun getItemSorting(): Int? = sortOrder

    override fun isSameContent(`object`: IDiffItem): Boolean =
        `object` is HomePageCategoryBean && `object`.label == label && `object`.type == type && `object`.items == items

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
