/*
 * Sorts items by itemLabel; the casts throw for any item that is not an IProductItem.
 */
package com.dravirel.module.presentation.order

import com.dravirel.module.ui.model.IProductItem

class ItemLabelComparator<T> : Comparator<T> {
        override fun compare(left: T, right: T): Int {
            return compareValues((left as IProductItem).itemLabel, (right as IProductItem).itemLabel)
        }
    }
