/*
 * One click listener that picks its action from an integer type code and casts the untyped target
 * and extra to whatever that code expects, so a mismatched pairing throws ClassCastException on
 * click. Code 0 submits feedback, 1 bumps a product customization item's quantity and reports it,
 * 2 opens a link from a profile fragment, 3 and 5 forward a block row position, and every other
 * code forwards a collection row position.
 */
package app.feedback.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.product.ProductCustomizationAdapter
import app.search.BlockListAdapter
import app.search.ClickableItemHandler
import app.search.SearchCollectionAdapter
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.presentation.feedback.FeedbackSheet
import com.dravirel.module.presentation.profile.ProfileFragment
import kotlin.jvm.internal.Ref

class ViewClickHandler(
    private val target: Any?,
    private val extra: Any?,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {

            0 -> {
                FeedbackSheet.submitFeedback(target as FeedbackSheet, extra as FeedbackDto)
            }

            1 -> {
                val adapter = target as ProductCustomizationAdapter
                val holder = extra as ProductCustomizationAdapter.ItemViewHolder

                // Looks the item up by the holder's current adapter position; a null item makes
                // the click do nothing.
                val item = adapter.getItem(holder.bindingAdapterPosition) as ProductCustomizationItem?

                item?.apply {
                    // Adds one, then lifts the quantity to minQuantity when the item tracks
                    // quantity and is still below it; quantity 0 with minQuantity 3 becomes 1,
                    // then 3.
                    quantity++

                    if (hasQuantity && minQuantity > quantity) {
                        quantity = minQuantity
                    }

                    isSelected = true
                    adapter.listener?.click(this)
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val link = target.toString()
                val fragment = extra as ProfileFragment

                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(link))
                )
            }

            3, 5 -> {
                (target as ClickableItemHandler<*>)
                    .onItemClick((extra as BlockListAdapter.BlockViewHolder).bindingAdapterPosition)
            }

            else -> {
                (target as ClickableItemHandler<*>)
                    .onItemClick((extra as SearchCollectionAdapter.CollectionItemHolder).bindingAdapterPosition)
            }
        }
    }
}
