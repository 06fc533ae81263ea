/*
 * Builds the collection categories for a home page grid. getGridSections collects the distinct
 * collections referenced by the page's block, collection and store sections. getSortedGridSections
 * then orders them by the active service's store sections. Both methods fill and return the one
 * categories list, so a list returned earlier changes on the next call.
 */
package com.dravirel.module.pojos

import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel

class MarketHomePage {
    lateinit var id: String
    lateinit var label: String
    /** The page's sections, as the server sends them. */
    var items: MutableList<HomePageCategoryBean> = mutableListOf()
    var categories: MutableList<MenuCategoryObject>? = null

    fun clear() {
        items.clear()
        categories = null
    }

    /**
     * A null blockId scans every section; otherwise only the matching section is scanned. Entries
     * absent from the collections map are skipped. A category lacking an image takes the entry's
     * image, which changes the object held in the shared map.
     */
    fun getGridSections(blockId: String?): MutableList<MenuCategoryObject> {
        if (categories == null)
            categories = mutableListOf()
        categories!!.clear()
        items.forEach { item ->
            blockId?.let {
                if (blockId != item.getIdentifier()) return@forEach
            }
            if (item is HomePageCategoryBean) {
                if (item.type == HomePageCategoryBean.Type.BLOCKS ||
                    item.type == HomePageCategoryBean.Type.COLLECTIONS ||
                    item.type == HomePageCategoryBean.Type.STORES
                ) {
                    item.items.forEach { bean ->
                        if ("COLLECTION" == bean.type) {
                            val category: MenuCategoryObject? =
                                ServicesModel.instance().collectionsMap?.get(bean.itemId)
                            if (category != null) {
                                if (category.imageUrl == null)
                                    category.imageUrl = bean.imageUrl
                                if (!categories!!.contains(category))
                                    categories!!.add(category)
                            }
                        }
                    }
                }
            }
        }
        return categories!!
    }

    fun getSortedGridSections(blockId: String?): MutableList<MenuCategoryObject> {
        val service = ServicesModel.instance()?.getActiveService()
        val sections = service?.marketStoreSections
        categories = getGridSections(blockId)
        // Sorting by label first matters because the stable sort by order below keeps this
        // alphabetical sequence among categories with equal order.
        categories?.sortBy {
            category -> category.label
        }
        // Sections without a matching store section sort after those that have one
        categories?.sortBy {
            // A category matched by several sections takes the last match's sortOrder. Example: A
            // matched at 2, B at 1, and C and D unmatched gives B, A, C, D.
            category -> var order = 10000
            sections?.forEach { section ->
                if (section.collection?.id == category.id)
                    order = section.sortOrder
            }
            order
        }
        return categories!!
    }
}
