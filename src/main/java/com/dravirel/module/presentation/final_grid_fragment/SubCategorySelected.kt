package com.dravirel.module.presentation.final_grid_fragment

import app.popup.ListAlertDialog
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.services.MenuCategoryObject

/**
 * Closes the sub-category popup and scrolls to the first product of the chosen category.
 */
class SubCategorySelected(
    private val alertDialog: ListAlertDialog<MenuCategoryObject>,
    private val fragment: PageObjectFragment): Function1<MenuCategoryObject, Unit> {
    override fun invoke(obj: MenuCategoryObject) {
        alertDialog.dismissDialog()
        // Throws IndexOutOfBoundsException on an empty category and ClassCastException if the
        // first item is not a MarketStoreProduct.
        val product = obj.items[0] as MarketStoreProduct
        // indexOf yields -1 when the product is not visible, and that value is passed on
        // unchanged.
        fragment.scrollToItem(fragment.adapter!!.visibleItems.indexOf(product))
    }
}
