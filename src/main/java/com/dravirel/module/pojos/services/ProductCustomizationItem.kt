/*
 * Holds one customization choice: its price, whether it is chosen and in what quantity. The copy
 * constructor lets a product copy change its choices without touching the source. getPrice builds
 * a Currency from the given iso and decimals flag, and prices a null price as 0.0.
 */
package com.dravirel.module.pojos.services

import android.content.Context
import com.dravirel.module.pojos.Currency

/**
 * One choice of a customization group, with its price and how many are chosen.
 */
class ProductCustomizationItem() : IProductCustomizationItem {
    var id: String? = null
    var legacyId: String? = null
    @JvmField
    var label: String? = null
    /**
     * Null means no extra charge: MenuItemObject.getTotalPrice skips such choices.
     */
    var price: Double? = null
    @JvmField
    var isSelected: Boolean = false
    @JvmField
    var quantity: Int = 0
    @JvmField
    var hasQuantity: Boolean = false
    @JvmField
    var minQuantity: Int = 0
    @JvmField
    var isMandatory: Boolean = false
    var groupName: String? = null
    var groupType: String? = null

    constructor(other: ProductCustomizationItem) : this() {
        id = other.id
        legacyId = other.legacyId
        label = other.label
        price = other.price
        isSelected = other.isSelected
        quantity = other.quantity
        hasQuantity = other.hasQuantity
        minQuantity = other.minQuantity
        isMandatory = other.isMandatory
        groupName = other.groupName
        groupType = other.groupType
    }

    /** The price as "+ 1.50 <currency>". */
    fun getPrice(context: Context?, iso: String?, hideDecimals: Boolean): String =
        "+ " + Currency.format(Currency(iso = iso, hideDecimals = hideDecimals), price ?: 0.0)
}
