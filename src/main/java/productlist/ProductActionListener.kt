package productlist

import app.search.ItemActionListener
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.ViewRouter

/**
 * Tapping a product's image in a product list opens the product screen.
 */
class ProductActionListener(private val view: ProductListView) : ItemActionListener<MenuItemObject>() {
    override fun onItemAction(item: MenuItemObject?, position: Int) {
        item ?: return
        ViewRouter.instance.viewProduct(view.findActivity(view.context), item, view.collection, true, false)
    }
}
