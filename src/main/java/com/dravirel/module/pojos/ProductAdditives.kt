package com.dravirel.module.pojos

import java.io.Serializable

/**
 * An additive a product contains (shown in the product info popup).
 */
class ProductAdditives : Serializable {
    var id: String? = null
    var label: String? = null
}
