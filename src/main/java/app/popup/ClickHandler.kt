/*
 * One click listener serves several screens: the integer type picks a branch, and each branch
 * casts the object and payload to the types it expects. A mismatched pair therefore throws
 * ClassCastException only when the view is clicked. The branches copy a referral link, toggle a
 * tip, reset a feedback rating, toggle product customisation options with radio-group exclusion,
 * open a URL, or forward a block row click. Adapter positions are read from the view holder at
 * click time, not at bind time.
 */
package app.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.checkout.adapter.TipOptionAdapter
import app.feedback.ui.FeedbackAdapter
import app.product.ProductCustomizationAdapter
import app.search.BlockListAdapter
import app.search.ClickableItemHandler
import com.dravirel.module.pojos.ProductRatingParam
import com.dravirel.module.pojos.services.IProductCustomizationItem
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.presentation.setting.SettingsFragment
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.preference.PreferencesEnums
import uk.co.dranora.R

// Shared click listener; type selects which action runs on the given object and payload.
internal class ClickHandler(
    private val `object`: Any,
    private val payload: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {

            // Type 0: the object is the activity and the payload the referral popup; the link text
            // goes on the clipboard, labelled with the promo-code key, and then a toast confirms
            // the copy.
            0 -> {
                val activity = `object` as FragmentActivity
                val referralPopup = payload as NokReferralPopup

                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData =
                    ClipData.newPlainText(PreferencesEnums.PROMO_CODE.key, referralPopup.linkView.text.toString())
                clipboard.setPrimaryClip(clip)
                AppUtils.showToast(activity.getString(R.string.link_copied))
            }
            // Type 1: the button's current selected state decides the branch. For options 1.0, 2.0
            // and 3.0 with 2.0 selected, tapping 2.0 sets the tip to 0.0 and deselects it. Tapping
            // 3.0 instead sets the tip to 3.0 and leaves only 3.0 selected.
            1 -> {
                val adapter = `object` as TipOptionAdapter
                val holder = payload as TipOptionAdapter.TipOptionViewHolder
                val TIP = holder.bindingAdapterPosition
                val item = adapter.getItem(TIP)
                if (holder.binding.tipOptionButton.isSelected) {
                    adapter.servicesModel.setTip(0.0)
                    for (tipOption in adapter.tipOptions) {
                        // Every option sharing the tapped tipValue is deselected, not only the
                        // tapped row.
                        if (tipOption.tipValue == item!!.tipValue) {
                            tipOption.setSelected(false)
                        }
                    }
                } else {
                    adapter.servicesModel.setTip(item!!.tipValue)
                    for (tipOption in adapter.tipOptions) {
                        tipOption.setSelected(tipOption.tipValue == item.tipValue)
                    }
                }
                // A full rebind makes every button reflect the new selection.
                adapter.notifyDataSetChanged()

                // The callback receives the tapped item whether it was just selected or cleared.
                adapter.onTipSelected(item)
            }
            // Type 2: reopens the comments field, clears the thumb and sets the rating to 0.0.
            // Then, if a listener is set, it reports the item's id and label with 0.0 and the
            // current comments, and finally focuses the comments field.
            2 -> {
                val adapter = `object` as FeedbackAdapter
                val holder = payload as FeedbackAdapter.FeedbackViewHolder
                val item = adapter.items[holder.getBindingAdapterPosition()]
                holder.binding.productComments.setVisibility(View.VISIBLE)
                holder.setCommentsFocusable(true)
                holder.setThumbSelected(false)
                holder.rating = 0.0
                adapter.listener?.onRatingChanged(
                    ProductRatingParam(
                        item.id,
                        item.label,
                        holder.rating!!,
                        holder.comments
                    )
                )
                holder.binding.productComments.requestFocus()
            }
            // Type 3: toggles a customisation option; any other option in the same radio group is
            // cleared.
            3 -> {
                val adapter = `object` as ProductCustomizationAdapter
                val holder = payload as ProductCustomizationAdapter.ItemViewHolder
                var rbIndex: Int? = null
                // The cast allows null; the group scan runs only for a non-null item.
                val item = adapter.getItem(holder.bindingAdapterPosition) as ProductCustomizationItem?
                if (item != null) {
                    item.isSelected = !item.isSelected
                    item.quantity = 1 //change quantity
                    val size = adapter.items.size
                    for (i in 0 until size) {
                        val o = adapter.items[i]
                        val otherItem = o as IProductCustomizationItem
                        if (otherItem is ProductCustomizationItem) {
                            // The group names are compared ignoring case, and the radio test reads
                            // the other item's groupType, not the tapped item's.
                            if (item.groupName.equals((otherItem as ProductCustomizationItem).groupName, ignoreCase = true)
                                && otherItem.groupType
                                    .equals("radio", ignoreCase = true)
                                && otherItem != item
                            ) {
                                otherItem.isSelected = false
                                otherItem.quantity = 0
                                // Each matching row is redrawn as it is deselected; the last
                                // matching index is also kept.
                                adapter.notifyItemChanged(i)
                                rbIndex = i
                            }
                        }
                    }
                }
                // The quantity is set again from the final selection: 1 when selected and 0 when
                // toggled off.
                if (item!!.isSelected) {
                    item.quantity = 1 //change quantity
                } else {
                    item.quantity = 0
                }
                adapter.listener?.click(item)
                // The last cleared radio row is redrawn once more after the listener has run.
                if (rbIndex != null) adapter.notifyItemChanged(rbIndex)
            }

            // Type 4: the payload string is parsed as a Uri and opened with ACTION_VIEW from the
            // settings fragment.
            4 -> {
                val popup = `object` as SettingsFragment
                val url = payload as String
                val uri = Uri.parse(url)
                popup.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            else -> {
                // Any other type forwards the block holder's current position to the item handler.
                val handler = `object` as ClickableItemHandler<*>
                val block =  payload as BlockListAdapter.BlockViewHolder
                handler.onItemClicked(
                block.bindingAdapterPosition
                )
            }
        }
    }

}
