/*
 * Handles clicks on IProductItem entries of a ProductListAdapter, which is passed on to
 * ClickableItemHandler.
 */
package com.dravirel.module.presentation.order

import com.dravirel.module.ui.model.IProductItem
import orderdetails.ProductListAdapter
import app.search.ClickableItemHandler

class ProductItemBinder(adapter: ProductListAdapter) :
    ClickableItemHandler<IProductItem>(adapter) {

    override fun onItemClick(item: IProductItem) {

    }
}
