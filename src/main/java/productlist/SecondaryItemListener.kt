/*
 * Lowers a product's cart quantity by one from the list row and refreshes the row, its grid item
 * and the cart.
 */
package productlist

import app.search.ItemActionListener
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel

/**
 * The minus button of a product in a product list: one less in the cart.
 */
class SecondaryItemListener(private val view: ProductListView) : ItemActionListener<MenuItemObject>() {
    override fun onItemAction(item: MenuItemObject?, position: Int) {
        item ?: return
        // Nothing to take away at zero, so the count never goes negative.
        if (item.itemsOrdered <= 0) return
        // Asks for the quantity minus one, for example 3 becomes 2. Views refresh only when
        // addToCart returns true.
        if (ServicesModel.instance().addToCart(view.findActivity(view.context), item, item.itemsOrdered - 1, view.collection, null)) {
            view.adapter?.notifyItemChanged(position)
            EventManager.instance.updateGridItem(item.id)
            EventManager.instance.updateCart()
        }
    }
}
