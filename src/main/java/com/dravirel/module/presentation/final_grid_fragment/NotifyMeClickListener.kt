/*
 * Handles a click on a grid product's notify-me control. With notify-me enabled it asks Api to set
 * the opposite of the item's current isNotifyMeProduct. Only when the callback reports success
 * does it log the Segment event and redraw the row, so a false result leaves the row as it is.
 * position!! throws if no position was given.
 */
package com.dravirel.module.presentation.final_grid_fragment

import app.search.ItemClickListener
import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject

/**
 * Toggles the notify-me state of a product, or only refreshes its row when notify-me is disabled.
 */
class NotifyMeClickListener(
    private val fragment: PageObjectFragment,
    private val item: MenuItemObject,
    private val position: Int?,
    private val categoryCollection: CollectionData): ItemClickListener<Any?> {
    override fun click(obj: Any?) {
        if(fragment.model.enableNotifyMe) {
            Api.getInstance().addToNotifyProducts(fragment.requireActivity(),
                fragment.binding.root,
                item,
                !item.isNotifyMeProduct)
            { added ->
                if (added) {
                    Segment.productNotifyMe(item, categoryCollection)
                    fragment.adapter!!.notifyItemChanged(position!!)
                }
            }
        }else{
            fragment.adapter!!.notifyItemChanged(position!!)
        }
    }
}
