/*
 * Holds one line of an order and turns basket products into lines and back. The secondary
 * constructor takes a MenuItemObject's id, units, unit and line prices and choices. toProduct
 * looks the product up again in ServicesModel, copies it and replays the ordered units and choices
 * onto the copy. Display methods format the stored prices with a Currency built from the line's
 * currency string, and diffing compares id, quantity and line total.
 */
package com.dravirel.module.pojos.services

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.Currency
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

/**
 * A line of an order (and of the basket sent for validation): the product, how many, its price
 * and its chosen customizations.
 */
class PurchaseOrderItemObject() : IProductItem, Serializable {
    var id: String? = null
    var marketProductItemId: String? = null
    var label: String? = null
    var imageUrl: String? = null
    var thumbUrl: String? = null
    var quantity: Int = 0
    var itemPrice: Double = 0.0
    var totalPrice: Double = 0.0
    var currency: String? = null
    var hideDecimals: Boolean = false
    var collectionName: String? = null
    var category: String? = null
    var thirdPartyUid: String? = null
    var legacyId: String? = null
    var legacyDescription: String? = null
    var specialInstructions: String? = null
    var customizationItems: ArrayList<ProductCustomizationGroup>? = null

    /** The basket line of [item]: its product id, units, prices and choices. */
    constructor(item: MenuItemObject) : this() {
        // Both ids take the product id, so toProduct finds the product whichever one it uses.
        id = item.id
        marketProductItemId = item.id
        label = item.label
        imageUrl = item.imageUrl
        thumbUrl = item.thumbUrl
        quantity = item.itemsOrdered
        itemPrice = item.getTotalPrice()
        // Example: a unit price of 8.0 with 3 units gives 24.0. With 0 units the line total is 0,
        // unlike MenuItemObject.getItemPrice, which counts at least one unit.
        totalPrice = item.getTotalPrice() * item.itemsOrdered
        category = item.category
        thirdPartyUid = item.thirdPartyUid
        legacyId = item.legacyId
        specialInstructions = item.specialInstructions
        // This is the product's own group list, not a copy, so later choice changes on the product
        // show in this line.
        customizationItems = item.customizationItems
    }

    /** Chosen customizations, "Group: a, b" per line. */
    fun getSelectedCustomizations(): String {
        val groups = customizationItems ?: return ""
        return groups.mapNotNull { g ->
            val chosen = g.items?.filter { it.isSelected && it.quantity > 0 }?.joinToString(", ") {
                if (it.quantity > 1) "${it.quantity}x ${it.label}" else it.label ?: ""
            }
            if (chosen.isNullOrEmpty()) null else if (g.label != null) "${g.label}: $chosen" else chosen
        }.joinToString("\n")
    }

    /**
     * This line as a basket product: a copy of the loaded product with the ordered units and
     * choices; null when the product is not loaded, or is out of stock unless [includeOutOfStock].
     */
    fun toProduct(model: ServicesModel, includeOutOfStock: Boolean): MenuItemObject? {
        // Prefers marketProductItemId and falls back to id; a product that is no longer loaded
        // gives null.
        val source = model.findMenuItemById(marketProductItemId ?: id) ?: return null
        if (source.isOutOfStock && !includeOutOfStock) return null
        // Works on a copy so that replaying the order never changes the loaded product's choices.
        val product = MenuItemObject(source)
        // A quantity of 0 or below becomes 1.
        product.itemsOrdered = if (quantity > 0) quantity else 1
        product.specialInstructions = specialInstructions
        val chosen = customizationItems
        product.customizationItems?.forEach { group ->
            val orderedGroup = chosen?.firstOrNull { it.id == group.id || it.label == group.label }
            group.items?.forEach { choice ->
                val ordered = orderedGroup?.items?.firstOrNull { it.id == choice.id || it.label == choice.label }
                // A choice with no match, or whose match is unselected or at 0, ends up cleared.
                // The !! is reached only when ordered is non-null, since isSelected is then true.
                choice.isSelected = ordered?.isSelected == true && ordered.quantity > 0
                choice.quantity = if (choice.isSelected) ordered!!.quantity else 0
            }
        }
        return product
    }

    override fun getIdentifier(): String = id ?: ""

    override fun getItemLabel(): String = label ?: ""

    override fun getItemImageUrl(): String? = imageUrl

    override fun getItemDescription(): String? = getSelectedCustomizations()

    override fun getItemQty(): String? = "x$quantity"

    /**
     * Shows the line total, while getPriceLabel below shows the unit price; the currency string
     * serves as both iso and symbol.
     */
    override fun getItemPrice(context: Context): String? =
        Currency.format(Currency(iso = currency, symbol = currency, hideDecimals = hideDecimals), totalPrice)

    override fun getPriceLabel(context: Context): String? =
        Currency.format(Currency(iso = currency, symbol = currency, hideDecimals = hideDecimals), itemPrice)

    override fun getItemThumbUrl(): String? = thumbUrl ?: imageUrl

    override fun isSameContent(`object`: IDiffItem): Boolean =
        `object` is PurchaseOrderItemObject && `object`.id == id && `object`.quantity == quantity && `object`.totalPrice == totalPrice

    override fun areItemsTheSame(`object`: IDiffItem): Boolean = haveSameIdentifier(`object`)
}
