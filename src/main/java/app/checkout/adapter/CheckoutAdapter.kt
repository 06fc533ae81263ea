/*
 * Renders an order summary list in which category header rows (item view type 12) split the other
 * rows into groups drawn as rounded cards. getItemViewType maps each position to a header, footer,
 * category header or plain row. createItemViewHolder inflates a category header binding for type
 * 12 and a row binding for every other type, and onBindViewHolder fills whichever holder it gets.
 * Row binding reads the view types of neighbouring positions to decide which corners of its card
 * are rounded, so changing how headers are typed also changes card shapes. Every view property a
 * branch may change is set again on each bind because holders are recycled.
 */
package app.checkout.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.search.BaseListAdapter
import com.dravirel.module.databinding.CheckoutRowItemBinding
import com.dravirel.module.databinding.ItemsCheckoutCategoryHeaderBinding
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.utils.AppUtils
import uk.co.dranora.R

class CheckoutAdapter(
    activity: FragmentActivity?,
    data: ArrayList<IProductItem>
) : BaseListAdapter<IProductItem>(activity, data, false, false) {

    /**
     * View type ids for the adapter's own header and footer, kept apart from the 1 and 12 returned
     * for list items.
     */
    companion object {
        const val TYPE_HEADER = 999
        const val TYPE_FOOTER = 888
    }

    /**
     * Header and footer checks come first, so a header at position 0 never reaches getItem. Items
     * whose itemViewType is 12 keep 12, and every other item type collapses to 1, so a type 54 row
     * still binds as a normal row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            hasHeader && position == 0 -> TYPE_HEADER
            hasFooter && isLastPosition(position) -> TYPE_FOOTER
            getItem(position)!!.itemViewType != 12 -> 1
            else -> 12
        }
    }

    override fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Only type 12 gets the category header layout; 1, TYPE_HEADER and TYPE_FOOTER all get the
        // checkout row layout here.
        return if (viewType != 12) {
            val itemView: CheckoutRowItemBinding = DataBindingUtil.inflate(
                inflater, R.layout.checkout_row_item, parent, false
            )
            CheckoutRowViewHolder(itemView)
        } else {
            val itemView: ItemsCheckoutCategoryHeaderBinding = DataBindingUtil.inflate(
                inflater, R.layout.items_checkout_category_header, parent, false
            )

            CategoryHeaderViewHolder(itemView)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is CheckoutRowViewHolder) {
            val iProductItem = getItem(position)
            // Quantity, image, customizations and note are filled only for MenuItemObject; any
            // other item takes the else branch, which hides those four views.
            if (iProductItem is MenuItemObject) {
                // Hidden first and shown only when itemQty is non-null, so a recycled holder never
                // keeps the previous row's count.
                holder.binding.itemCounterText.visibility = View.GONE
                iProductItem.itemQty?.let {
                    holder.binding.itemCounterText.visibility = View.VISIBLE
                    holder.binding.itemCounterText.text = iProductItem.itemQty
                }
                // The check is on itemImageUrl, but the thumbnail URL is loaded when present,
                // falling back to the full image, with ic_food as the placeholder.
                if (iProductItem.itemImageUrl != null) {
                    com.bumptech.glide.Glide.with(
                        context.applicationContext
                    )
                        .load(iProductItem.itemThumbUrl ?: iProductItem.itemImageUrl)
                        .placeholder(R.drawable.ic_food).into(holder.binding.icon)
                    holder.binding.icon.visibility = View.VISIBLE
                } else holder.binding.icon.visibility = View.GONE

                val customizationsLabels = iProductItem.selectedCustomizations
                if (customizationsLabels.isNotEmpty()) {
                    holder.binding.customizationsLabels.text = customizationsLabels
                    holder.binding.customizationsLabels.visibility = View.VISIBLE
                } else holder.binding.customizationsLabels.visibility = View.GONE

                // specialNote is nullable in the binding, so it is checked before every use; the
                // note shows only when the flag is set and the text is non-empty.
                if (holder.binding.specialNote != null && iProductItem.hasSpecialInstructions &&
                    !iProductItem.specialInstructions.isNullOrEmpty()) {
                    holder.binding.specialNote.visibility = View.VISIBLE
                    holder.binding.specialNote.text = iProductItem.specialInstructions
                } else holder.binding.specialNote?.visibility = View.GONE
            } else {
                holder.binding.itemCounterText.visibility = View.GONE
                holder.binding.icon.visibility = View.GONE
                holder.binding.customizationsLabels.visibility = View.GONE
                holder.binding.specialNote?.visibility = View.GONE
            }


            holder.binding.label.text = iProductItem!!.itemLabel
            // Capitals apply only to non-menu rows and only when the
            // showCapitalOrderSummaryNotProduct flag is true; otherwise the flag is cleared so a
            // recycled view does not keep it.
            if (iProductItem !is MenuItemObject && context.resources.getBoolean(R.bool.showCapitalOrderSummaryNotProduct)) {
                holder.binding.label.isAllCaps = true
            } else holder.binding.label.isAllCaps = false
            // Type 54 rows get the discounted price colour; the TOTAL and amount-due branches
            // below may overwrite this colour.
            if (iProductItem.itemViewType == 54)
                holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.discountedPriceColor))
            else
                holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
            // Both typefaces are reset to normal weight before the branches below, so bold set for
            // an amount-due row does not carry over to a recycled holder.
            holder.binding.label.typeface = Typeface.create(holder.binding.label.typeface, Typeface.NORMAL)
            holder.binding.priceText.typeface = Typeface.create(holder.binding.priceText.typeface, Typeface.NORMAL)
            // TOTAL matches ignoring case and is checked before amount due; a label "Total" gets
            // 18sp and total_color while its price keeps normal weight.
            if (iProductItem.itemLabel.equals("TOTAL", true)) {
                holder.binding.label.textSize = 18f
                holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.total_color))
                holder.binding.priceText.textSize = 18f
            } else if (context.resources.getBoolean(
                    R.bool.showBoldAmountDueOnCheckOut
                ) && iProductItem.itemLabel.equals(context.resources.getString(R.string.amount_due), true)
            ) {
                // Reached only when showBoldAmountDueOnCheckOut is true and the label equals the
                // amount_due string ignoring case.
                holder.binding.label.textSize = 18f
                holder.binding.label.setTypeface(
                    holder.binding.label.typeface, Typeface.BOLD
                )
                holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
                holder.binding.priceText.setTypeface(
                    holder.binding.label.typeface, Typeface.BOLD
                )
                holder.binding.priceText.textSize = 18f
            } else {
                holder.binding.label.textSize = 14f
                holder.binding.priceText.textSize = 14f
            }
            // The price view is hidden when getItemPrice returns null; when it is not null the
            // price is computed a second time for the text.
            if (iProductItem.getItemPrice(context) != null) {
                holder.binding.priceText.text = iProductItem.getItemPrice(context)
                holder.binding.priceText.visibility = View.VISIBLE
            } else holder.binding.priceText.visibility = View.GONE


            // A row closes its group when it is the final position or the next position is a
            // category header. For types [12, 1, 1, 12, 1], positions 2 and 4 close their groups.
            val isLastInCategory = if (position != itemCount - 1) {
                val nextPos = position + 1
                if (nextPos < itemCount && getItemViewType(nextPos) == 12) {
                    true
                } else false
            } else true

            // A row opens its group at position 0 or right after a category header; with the same
            // types, positions 1 and 4 open groups, so position 4 is both.
            var isFirstInCategory = true
            if (position != 0) {
                val previousPos = position - 1
                if (previousPos < 0 || getItemViewType(previousPos) != 12) {
                    isFirstInCategory = false
                }
            }


            // Single-row group: fully rounded card with 2dp margins above and below and no line.
            if (isFirstInCategory && isLastInCategory) {
                holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10)
                // The existing layout params are edited in place; the cast throws if they are not
                // RelativeLayout.LayoutParams.
                val layoutParams = holder.binding.layout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(
                    AppUtils.dpToPx(0),
                    AppUtils.dpToPx(2),
                    AppUtils.dpToPx(0),
                    AppUtils.dpToPx(2)
                )
                holder.binding.line.visibility = View.GONE
            } else if (isFirstInCategory) {
                holder.binding.layout.background = ContextCompat.getDrawable(
                    context, R.drawable.rounded_corners_white_10_top
                )
                val layoutParams = holder.binding.layout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(AppUtils.dpToPx(0), AppUtils.dpToPx(2), AppUtils.dpToPx(0), 0)
                holder.binding.line.visibility = View.GONE

            } else if (isLastInCategory) {
                // Closing row: rounded bottom, 2dp bottom margin and the line shown.
                holder.binding.layout.background = ContextCompat.getDrawable(
                    context, R.drawable.rounded_corners_white_10_bottom
                )
                val layoutParams = holder.binding.layout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(
                    AppUtils.dpToPx(0),
                    0,
                    AppUtils.dpToPx(0),
                    AppUtils.dpToPx(2)
                )
                holder.binding.line.visibility = View.VISIBLE
            } else {
                // Middle row: plain white background with no vertical margins and the line shown.
                holder.binding.layout.background = ContextCompat.getDrawable(context, R.color.white)
                val layoutParams = holder.binding.layout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(AppUtils.dpToPx(0), 0, AppUtils.dpToPx(0), 0)
                holder.binding.line.visibility = View.VISIBLE
            }


        } else if (holder is CategoryHeaderViewHolder) {
            val iProductItem = getItem(position)
            // The label is set only for a MenuItemObject; for any other type the when has no
            // branch and the bound text stays as it was.
            when (iProductItem) {
                is MenuItemObject -> {
                    holder.binding.label.text = iProductItem.category
                }
            }


        }

    }


    /**
     * Exposes the row binding so onBindViewHolder can reach its views without lookups.
     */
    inner class CheckoutRowViewHolder(val binding: CheckoutRowItemBinding) :
        ClickViewHolder(binding.root)

    inner class CategoryHeaderViewHolder(val binding: ItemsCheckoutCategoryHeaderBinding):
        RecyclerView.ViewHolder(binding.root)

}
