/*
 * Builds the collection categories for a search page grid. getGridSections gathers the distinct
 * collections referenced by search page sections of block, collection or store type.
 * getSortedGridSections orders them by the active service's store sections. Both reuse and return
 * one categories list, so any list handed out earlier is rewritten by the next call.
 */
package com.dravirel.module.pojos

import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel

class MarketSearchPage {
    lateinit var id: String
    lateinit var label: String
    var items: MutableList<IListItem> = mutableListOf()
    var categories: MutableList<MenuCategoryObject>? = null

    fun clear() {
        items.clear()
        categories = null
    }

    fun getGridSections(blockId: String?): MutableList<MenuCategoryObject> {
        if (categories == null)
            categories = mutableListOf()
        categories!!.clear()
        items.forEach { item ->
            blockId?.let {
                if (blockId != item.getIdentifier()) return@forEach
            }
            // Items that are not SearchPageCategoryBean instances are passed over. A null blockId
            // includes all items; otherwise only the matching item is included.
            if (item is SearchPageCategoryBean) {
                if (item.type == SearchPageCategoryBean.Type.BLOCKS ||
                    item.type == SearchPageCategoryBean.Type.COLLECTIONS ||
                    item.type == SearchPageCategoryBean.Type.STORES
                ) {
                    item.items.forEach { bean ->
                        if ("COLLECTION" == bean.type) {
                            // Unknown item ids yield null and are skipped. A category without an
                            // image borrows this entry's image, altering the object held in the
                            // shared map.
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
        // The label sort runs first so that the stable order sort leaves categories with the same
        // order alphabetical. With sortOrders 3 for X and 1 for Y, and no section for Z, the
        // result is Y, X, Z.
        categories?.sortBy {
                category -> category.label
        }
        // Sections without a matching store section sort after those that have one
        categories?.sortBy {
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
