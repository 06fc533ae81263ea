/*
 * Confirm action of the clear-cart dialog for a store change: it runs after the cart is cleared,
 * shows the chosen store's name and loads that store's market.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.ui.model.IListItem

class StoreResultClearCartListener(
    private val fragment: HomeFragment,
    private val item: IListItem
) : Function0<Unit> {
    override fun invoke() {
        // The item is cast to NearByStores, so any other IListItem throws ClassCastException; a
        // null id loads nothing.
        fragment.binding.hToolbar.storeName.setText(item.itemLabel)
        (item as NearByStores).id?.let {
            fragment.loadMarket(it)
        }
    }
}
