package com.dravirel.module.pojos.services

/**
 * A group of customization choices of a product ("Size", "Extras"); groupType is RADIO, CHECKBOX
 * or QUANTITY.
 */
class ProductCustomizationGroup() : IProductCustomizationItem {
    var id: String? = null
    @JvmField
    var label: String? = null
    var description: String? = null
    var groupType: String? = null
    var isMandatory: Boolean = false
    var minQuantity: Int = 0
    var maxQuantity: Int = 0
    var canSelectAllItems: Boolean = false
    var selectAll: Boolean = true
    var free: Boolean = false
    @JvmField
    var items: ArrayList<ProductCustomizationItem>? = null

    /** A copy with copies of its choices. */
    constructor(other: ProductCustomizationGroup) : this() {
        id = other.id
        label = other.label
        description = other.description
        groupType = other.groupType
        isMandatory = other.isMandatory
        minQuantity = other.minQuantity
        maxQuantity = other.maxQuantity
        canSelectAllItems = other.canSelectAllItems
        selectAll = other.selectAll
        free = other.free
        items = other.items?.mapTo(ArrayList()) { ProductCustomizationItem(it) }
    }

    /** Choices of a free group cost nothing. */
    fun isFree(): Boolean = free
}
