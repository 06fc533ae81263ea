package com.dravirel.module.ui.model

import com.dravirel.module.pojos.CollectionData

/**
 * A list row that holds a titled group of rows (a home or search section).
 */
interface IListItemGroup : IListItem {
    val items: List<IListItem>
    /** Analytics source for products opened from this group. */
    val collectionData: CollectionData?
}
