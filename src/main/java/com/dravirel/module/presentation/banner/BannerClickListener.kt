/*
 * Routes one click to one of four actions chosen by the integer kind, casting the untyped target
 * and payload to the pair of types that kind expects. A pair that does not match its kind fails
 * with a cast exception when the click happens, not when the listener is built.
 */
package com.dravirel.module.presentation.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import app.feedback.ui.QuestionnaireAdapter
import app.search.BaseListAdapter

class BannerClickListener(
    private val target: Any,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { val b = target as BannerFragment; val c = payload as BannerDto; Api.instance.validatePromoCode(b.mainActivity, true, c.promoCode!!, onResult = b.applyPromoCodeCallback()) }
            // Kind 1 ignores clicks on a holder that is no longer bound to an adapter position.
            // Otherwise it marks the thumb selected and sets a rating of 5.0 on that item before
            // notifying the listener.
            1 -> { val b = target as QuestionnaireAdapter; val c = payload as QuestionnaireAdapter.QuestionnaireViewHolder; if (c.bindingAdapterPosition == RecyclerView.NO_POSITION) return; val item = b.items[c.bindingAdapterPosition]; c.setThumbSelected(true); item.setRating("5.0"); b.listener?.onRatingChanged(item) }
            2 -> { val b = target as BaseListAdapter<*>; val c = payload as BaseListAdapter<*>.ClickViewHolder; b.clickListener!!.handleClick(c.bindingAdapterPosition) }
            else -> { val b = target as ItemsGridViewAdapter<*>; val c = payload as ItemsGridViewAdapter<*>.ItemViewHolder; b.itemListener?.let { it.lastClickTime = 0L; it.onItemAction(b.getItemAt(c.bindingAdapterPosition) as MenuItemObject, c.bindingAdapterPosition) } }
        }
    }
}
