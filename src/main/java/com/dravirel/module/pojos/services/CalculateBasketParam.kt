package com.dravirel.module.pojos.services

/**
 * The body of `calculateBasket`: store, delivery, promo, tip, wallet use and the basket lines.
 * Equal params mean the same basket (the app then does not ask again).
 */
data class CalculateBasketParam(
    val storeId: String,
    val dynamicDeliveryParam: DynamicDeliveryParam?,
    val promoUid: String?,
    val hasDelivery: Boolean?,
    val tip: Double,
    val promoCodeParam: PromoCodeParam?,
    val payWithWallet: Boolean
) {
    var items: List<PurchaseOrderItemObject> = emptyList()

    /** Fills [items] with one line per basket product. */
    fun populateItems(cart: List<MenuItemObject>) {
        items = cart.map { PurchaseOrderItemObject(it) }
    }

    override fun equals(other: Any?): Boolean =
        other is CalculateBasketParam && storeId == other.storeId && dynamicDeliveryParam == other.dynamicDeliveryParam &&
            promoUid == other.promoUid && hasDelivery == other.hasDelivery && tip == other.tip &&
            promoCodeParam == other.promoCodeParam && payWithWallet == other.payWithWallet && sameItems(other.items)

    private fun sameItems(others: List<PurchaseOrderItemObject>): Boolean =
        items.size == others.size && items.indices.all {
            items[it].id == others[it].id && items[it].quantity == others[it].quantity &&
                items[it].totalPrice == others[it].totalPrice && items[it].getSelectedCustomizations() == others[it].getSelectedCustomizations()
        }

    override fun hashCode(): Int = storeId.hashCode() * 31 + items.size
}
