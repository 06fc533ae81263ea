package com.dravirel.module.pojos

import java.io.Serializable

/**
 * An allergen a product contains (shown in the product info popup).
 */
class ProductAllergens : Serializable {
    var id: String? = null
    var label: String? = null
}
