/*
 * Sorts purchase order items alphabetically by collection name, ignoring case.
 */
package com.dravirel.module.presentation.order

import com.dravirel.module.pojos.services.PurchaseOrderItemObject

class CollectionNameComparator : Comparator<PurchaseOrderItemObject> {
        override fun compare(left: PurchaseOrderItemObject, right: PurchaseOrderItemObject): Int {
            // Either name being null throws here; "apple" sorts before "Banana".
            return java.lang.String.CASE_INSENSITIVE_ORDER.compare(
                left.collectionName!!, right.collectionName!!)
        }
    }
