package com.dravirel.module.presentation.order

import com.dravirel.module.ui.model.IProductItem

/**
 * Sorts by itemLabel; compareValues puts null labels before non-null ones.
 */
class ItemLabelComparator<T> : Comparator<IProductItem> {
        override fun compare(left: IProductItem, right: IProductItem): Int {
            return compareValues(left.itemLabel, right.itemLabel)
        }
    }
