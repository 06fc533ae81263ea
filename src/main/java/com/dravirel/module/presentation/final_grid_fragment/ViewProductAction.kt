/*
 * Wraps opening one product's detail as a Function0 so it can be passed as a callback; invoking it
 * calls ViewRouter.viewProduct with the fragment's activity, the item and its collection.
 */
package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ViewRouter

class ViewProductAction(
    private val fragment: PageObjectFragment,
    private val myItem: MenuItemObject,
    private val categoryCollection: CollectionData
    ): Function0<Unit> {
    override fun invoke() {
        ViewRouter.getInstance().viewProduct(fragment.mainActivity, myItem, categoryCollection, true, true)
    }
}
