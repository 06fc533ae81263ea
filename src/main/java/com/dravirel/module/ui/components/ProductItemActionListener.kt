/*
 * Handles a tap on a product row of a ProductListView, picking one of three paths from the tapped
 * MenuItemObject. Customisable products open the product screen, or first a RepeatProductSheet
 * when the showProductRepeatSheet flag is on and the product is already in the basket.
 * Out-of-stock products toggle notify-me when that feature is enabled. Any other product gets one
 * more unit in the cart, and the tapped row is redrawn.
 */
package com.dravirel.module.ui.components

import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter

import app.product.RepeatProductSheet
import app.search.ItemActionListener

import uk.co.dranora.R

class ProductItemActionListener(val view: ProductListView) : ItemActionListener<MenuItemObject>() {
    override fun onClick(item: Any?, i: Int?) {
        // A non-MenuItemObject item makes this cast throw; after it, item is smart-cast too, so
        // hasCustomizations can be called on it directly.
        val product = item as MenuItemObject
        if (item.hasCustomizations()) {
            val basketProduct = ServicesModel.instance().findInBasket(product)
            // Opens the catalogue entry found by product id; if the lookup gives null, the cast
            // throws.
            val onCreateProduct: () -> Unit = {
                ViewRouter.instance.viewProduct(
                    view.findActivity(view.context),
                    (ServicesModel.instance().findMenuItemById(product.id)?.clone() as MenuItemObject),
                    view.collection,
                    true,
                    false
                )
            }
            if (view.resources.getBoolean(R.bool.showProductRepeatSheet) && basketProduct != null) {
                val repeatSheet = RepeatProductSheet(
                    basketProduct, view.adapter, i, onCreateProduct
                )
                repeatSheet.show(
                    view.findActivity(view.context).supportFragmentManager,
                    ProductItemActionListener::class.java.name
                )
            } else ViewRouter.instance.viewProduct(
                view.findActivity(view.context),
                product,
                view.collection,
                true,
                false
            )
        } else if (product.isOutOfStock() && ServicesModel.instance().enableNotifyMe) {
            // Passes the negation of the current notify-me state, so each tap toggles it; nothing
            // is refreshed unless the callback reports success.
            Api.instance.addToNotifyProducts(
                view.findActivity(view.context),
                view.binding.root,
                product,
                !product.isNotifyMeProduct()
            ) { success ->
                if (success as Boolean) {
                    Segment.productNotifyMe(product, view.collection)
                    view.adapter!!.notifyItemChanged(i!!)
                    EventManager.instance.updateGridItem(product.id)
                }
            }
        } else {
            // Requests one more than already ordered, e.g. itemsOrdered 2 gives 3; the row is
            // redrawn right away, without waiting for any result.
            ServicesModel.instance().addToCart(
                view.findActivity(view.context), product, product.itemsOrdered + 1, view.collection, null
            )
            view.adapter!!.notifyItemChanged(i!!)
            EventManager.instance.updateGridItem(product.id)
        }
    }
}
