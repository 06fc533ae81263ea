/*
 * Shows a list of labelled rows split by section headers. Items that report type 12 get the header
 * layout and all other items get the pop item layout, while the base adapter's header and footer
 * slots are left empty. When binding, each item row checks its neighbours' types to choose rounded
 * top, bottom, both or no corners, so a run of rows between headers reads as one card. Header rows
 * show their label and, when a tag is present, an action text with a click listener.
 */
package app.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.databinding.AdditivePopItemBinding
import com.dravirel.module.databinding.ListSectionHeaderBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.AppUtils
import app.search.BaseListAdapter
import java.util.ArrayList
import uk.co.dranora.R

class AdditivePopAdapter(context: FragmentActivity?,
                         list: ArrayList<IListItem?>?) : BaseListAdapter<IListItem?>(context, list, false,
    false) {

    /**
     * When false, item rows skip the neighbour check and keep whatever background, margins and
     * divider they already have.
     */
    @JvmField
    var roundedCorners = true


    inner class SectionHeaderHolder(val binding: ListSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AdditivePopHolder(val binding: AdditivePopItemBinding) : ClickViewHolder(binding.root)

    /**
     * Base header and footer positions return 999 and 888 before the item is asked, so while a
     * header is shown, position 0 is never typed 12.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasHeader && position == 0) {
            999
        } else if (hasFooter && isLastPosition(position)) {
            888
        } else if (getItem(position)?.getItemViewType() == 12) {
            12
        } else 1
    }

    override fun createHeader(inflater: LayoutInflater?, viewGroup: ViewGroup) {}
    override fun createFooter(inflater: LayoutInflater?, viewGroup: ViewGroup) {}
    /**
     * Any type other than 12, including 1, inflates an item row.
     */
    override fun createItemViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (type == 12) {
            val headerBinding: ListSectionHeaderBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.list_section_header,
                viewGroup,
                false,
                null
            )
            holder = SectionHeaderHolder(headerBinding)
        } else {
            val itemBinding: AdditivePopItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.additive_pop_item,
                viewGroup,
                false,
                null
            )
            holder = AdditivePopHolder(itemBinding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdditivePopHolder) {
            val data = getItem(position)
            data?.let {
                // Items with an empty label clear and hide the row, then return.
                if (AppUtils.isEmpty(it.getItemLabel())) {
                    holder.binding.title.text = ""
                    holder.binding.icon.visibility = View.GONE
                    holder.binding.layout.visibility = View.GONE
                    return
                }

                // The row is made visible again because a recycled holder may still be hidden from
                // an earlier item with an empty label.
                holder.binding.layout.visibility = View.VISIBLE
                holder.binding.title.text = it.getItemLabel()

                // The icon is hidden first and shown only when an image URL exists, so a recycled
                // row never keeps a previous item's icon.
                holder.binding.icon.visibility = View.GONE

                if (it.getItemImageUrl() != null) {
                    holder.binding.icon.visibility = View.VISIBLE
                    holder.binding.icon.setImageURI(it.getItemImageUrl())
                }

                if (roundedCorners) {
                    // A section header (or the list edge) next to the item rounds that side
                    val offersAfter = holder.position == itemCount - 1 || (holder.position + 1 < itemCount && getItemViewType(holder.position + 1) == 12)
                    val offersBefore = holder.position == 0 || (holder.position - 1 >= 0 && getItemViewType(holder.position - 1) == 12)

                    // For types [12, A, B, 12, C], A follows a header and gets the top shape, and
                    // B precedes a header and gets the bottom shape. C is last and follows a
                    // header, so it gets all corners. A row with neither neighbour condition is a
                    // plain middle row.
                    if (offersBefore && offersAfter) {
                        // A row that stands alone gets all four corners, 24dp sides, 1dp above,
                        // 2dp below and no divider.
                        holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10)
                        (holder.binding.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(AppUtils.dpToPx(24), AppUtils.dpToPx(1), AppUtils.dpToPx(24), AppUtils.dpToPx(2))
                        holder.binding.line.visibility = View.GONE
                    } else if (offersBefore) {
                        holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_top)
                        (holder.binding.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(AppUtils.dpToPx(24), AppUtils.dpToPx(1), AppUtils.dpToPx(24), 0)
                        holder.binding.line.visibility = View.GONE
                    } else if (offersAfter) {
                        // The last row of a group shows its divider line and adds 2dp of space
                        // below.
                        holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_bottom)
                        (holder.binding.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(AppUtils.dpToPx(24), 0, AppUtils.dpToPx(24), AppUtils.dpToPx(2))
                        holder.binding.line.visibility = View.VISIBLE
                    } else {
                        // Middle rows are plain white with no vertical margin, so they join their
                        // neighbours into one block.
                        holder.binding.layout.background = ContextCompat.getDrawable(context, R.color.white)
                        (holder.binding.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(AppUtils.dpToPx(24), 0, AppUtils.dpToPx(24), 0)
                        holder.binding.line.visibility = View.VISIBLE
                    }
                }
            }
        } else if (holder is SectionHeaderHolder) {
            val data = getItem(position)
            data?.let {

                // The click listener is set on every bind, replacing any listener left on a
                // recycled header.
                holder.binding.actionText.setOnClickListener(SectionHeaderClickListener(this, holder))

                holder.binding.label.text = it.getItemLabel()

                // A null or empty tag hides the action text instead of showing it blank.
                if (it.getItemTag() != null && it.getItemTag()!!.isNotEmpty()) {
                    holder.binding.actionText.visibility = View.VISIBLE
                    holder.binding.actionText.text = it.getItemTag()
                } else {
                    holder.binding.actionText.visibility = View.GONE
                }
            }
        }
    }
}
