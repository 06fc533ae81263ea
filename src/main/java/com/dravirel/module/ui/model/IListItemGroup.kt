package com.dravirel.module.ui.model

/**
 * A list row that holds a titled group of rows (a home or search section).
 */
interface IListItemGroup : IListItem {
    val items: List<*>
}
