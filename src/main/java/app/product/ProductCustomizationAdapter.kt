/*
 * Turns a list of customization groups into one flat RecyclerView list and binds it. At
 * construction, init replaces each ProductCustomizationGroup with a header row followed by its
 * items, copying the group's label and type onto every item and zeroing prices in free groups.
 * getItemViewType tells the two row kinds apart by class, and createItemViewHolder inflates the
 * matching binding. onBindViewHolder picks a radio, checkbox or quantity control from each item's
 * groupType and styles rows by where they sit in their group. Binding also writes back into the
 * shared objects: item isSelected for quantity rows and group selectAll for headers.
 */
package app.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.CheckboxClickHandler
import app.feedback.ui.ViewClickHandler
import app.popup.ClickHandler
import app.search.BaseListAdapter
import app.search.ItemClickListener
import app.ui3.ItemClickListener as UiItemClickListener
import app.ui3.QuickAddClickHandler
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.databinding.ProductItemBinding
import com.dravirel.module.databinding.ProductItemHeaderBinding
import com.dravirel.module.pojos.services.IProductCustomizationItem
import com.dravirel.module.pojos.services.ProductCustomizationGroup
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import java.text.NumberFormat
import uk.co.dranora.R
import java.util.ArrayList

/**
 * The constructor list must hold only ProductCustomizationGroup objects; init casts each one and
 * passes a flattened copy to setItems.
 */
class ProductCustomizationAdapter(
    activity: FragmentActivity,
    list: ArrayList<IProductCustomizationItem>,
    var service: ServiceObject
) : BaseListAdapter<IProductCustomizationItem>(activity, list, false, false) {

    @JvmField
    var listener: ItemClickListener<ProductCustomizationItem>? = null

    // View type 12 is a group header row, 1 is a customization item row
    override fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {
        // Any type other than 12 falls back to the item row layout.
        return if (12 == type) {
            val binding = DataBindingUtil.inflate(
                inflater,
                R.layout.product_item_header,
                parent,
                false
            ) as ProductItemHeaderBinding
            HeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate(
                inflater,
                R.layout.product_item, parent, false
            ) as ProductItemBinding
            ItemViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a ProductCustomizationItem is treated as a header; init adds only
        // groups and items.
        return if (getItem(position) is ProductCustomizationItem) {
            1
        } else 12
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {

        if (holder is ItemViewHolder) {
            // The cast holds because ItemViewHolder is created only for type 1, and
            // getItemViewType returns 1 only for ProductCustomizationItem.
            val item = getItem(pos) as ProductCustomizationItem
            // Price shows only when it is set and positive; init sets items of free groups to 0.0,
            // so they take the GONE branch.
            if (item.price != null) {
                if (item.price!! > 0) {
                    holder.binding.price.text = item.getPrice(
                        context,
                        service.currency.iso,
                        service.currency.hideDecimals
                    )
                    holder.binding.price.visibility = View.VISIBLE
                } else holder.binding.price.visibility = View.GONE
            } else holder.binding.price.visibility = View.GONE
            // groupType was copied from the owning group in init and matches ignoring case; each
            // branch makes exactly one of the radio, checkbox or quantity controls visible.
            if (item.groupType.equals("RADIO", true)) {
                holder.binding.radioButton.visibility = View.VISIBLE
                holder.binding.checkbox.visibility = View.GONE
                holder.binding.quantityLayout.visibility = View.GONE
                holder.binding.quantityTxt.visibility = View.GONE
                holder.binding.radioButton.text = item.label
                holder.binding.radioButton.isChecked = item.isSelected
            } else if (item.groupType
                    .equals("checkbox", true)
            ) {
                holder.binding.radioButton.visibility = View.GONE
                holder.binding.checkbox.visibility = View.VISIBLE
                holder.binding.quantityLayout.visibility = View.GONE
                holder.binding.quantityTxt.visibility = View.GONE
                holder.binding.checkbox.text = item.label
                holder.binding.checkbox.isChecked = item.isSelected
            } else if (item.groupType
                    .equals("quantity", true)
            ) {
                holder.binding.radioButton.visibility = View.GONE
                holder.binding.checkbox.visibility = View.GONE
                holder.binding.quantityLayout.visibility = View.VISIBLE
                holder.binding.quantityTxt.visibility = View.VISIBLE
                holder.binding.quantityTxt.text = item.label
                // Quantity rows recompute isSelected from the count on every bind and write it
                // into the shared item: a count of 3 marks it selected and shows the counter,
                // while 0 clears it and shows the quick-add text.
                if (item.quantity > 0) {
                    item.isSelected = true
                    holder.binding.quickAddText.visibility = View.GONE
                    holder.binding.addRemove.visibility = View.VISIBLE
                    // The counter is formatted with the default locale from ServicesModel, so
                    // grouping and digits follow that locale.
                    val format = NumberFormat.getInstance(
                        ServicesModel.instance()
                            .defaultLocale
                    )
                    holder.binding.itemCounterText.text = format.format(item.quantity.toLong())
                } else {
                    item.isSelected = false
                    holder.binding.quickAddText.visibility = View.VISIBLE
                    holder.binding.addRemove.visibility = View.GONE
                }
            }

            // An item is first/last in its group when it borders a header or the list edge
            val last =
                pos == itemCount - 1 || pos < itemCount - 1 && getItemViewType(pos + 1) == 12
            val top =
                pos == 0 || pos > 0 && getItemViewType(pos - 1) == 12
            // Example: for rows [H, A, B, H, C], A is top, B is last and C is both; only a lone
            // item like C has its divider line hidden.
            if (top && last) {
                holder.binding.line.visibility = View.GONE
            } else if (top) {
                holder.binding.line.visibility = View.VISIBLE
            } else if (last) {
                holder.binding.line.visibility = View.VISIBLE
            } else {
                holder.binding.line.visibility = View.VISIBLE
            }
            // This flag gates the whole if-else chain below, which picks rounded corners on the
            // top, bottom, both ends or neither, so a group looks like one card, with a 1dp gap
            // above its first item and 2dp below its last.
            if (context.resources.getBoolean(R.bool.showCustomizationBackground))
                if (top && last) {
                    holder.binding.layout
                        .setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_corners_white_10
                            )
                        )
                    var params =
                        holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                    params.setMargins(
                        AppUtils.dpToPx(0),
                        AppUtils.dpToPx(1),
                        AppUtils.dpToPx(0),
                        AppUtils.dpToPx(2),
                    )
                } else if (top) {
                    holder.binding.layout
                        .setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_corners_white_10_top
                            )
                        )
                    var params =
                        holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                    params.setMargins(
                        AppUtils.dpToPx(0),
                        AppUtils.dpToPx(1),
                        AppUtils.dpToPx(0),
                        0
                    )
                } else if (last) {
                    holder.binding.layout
                        .setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_corners_white_10_bottom
                            )
                        )
                    var params =
                        holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                    params.setMargins(
                        AppUtils.dpToPx(0),
                        0,
                        AppUtils.dpToPx(0),
                        AppUtils.dpToPx(2),
                    )
                } else {
                    // Middle rows get a plain white fill and zero vertical margins, so
                    // neighbouring items join without gaps.
                    holder.binding.layout
                        .setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.color.white
                            )
                        )
                    var params =
                        holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                    params.setMargins(
                        AppUtils.dpToPx(0),
                        0,
                        AppUtils.dpToPx(0),
                        0
                    )
                }
        } else if (holder is HeaderViewHolder) {
            // Header rows are the ProductCustomizationGroup objects that init put in front of
            // their items.
            val item = getItem(pos) as ProductCustomizationGroup

            holder.binding.label.text = item.label
            // With no description, the label gets 12 pixels of bottom padding. Otherwise the
            // padding is reset to zero, because a recycled holder may still carry the earlier
            // value.
            if (item.description.isNullOrBlank()) {
                holder.binding.description.visibility = View.GONE
                holder.binding.label.setPadding(0, 0, 0, 12)
            } else {
                holder.binding.description.visibility = View.VISIBLE
                holder.binding.label.setPadding(0, 0, 0, 0)
                holder.binding.description.text = item.description
            }
            // This loop can only clear selectAll: one unselected item sets it to false, while a
            // fully selected group keeps whatever value it had. items must be non-null, or the !!
            // throws.
            for (ii in item.items!!) {
                if (!ii.isSelected) {
                    item.selectAll = false
                    break
                }
            }
            // The select-all checkbox appears only for groups that allow it, and it shows
            // selectAll as computed above.
            if (item.canSelectAllItems) {
                holder.binding.checkbox.isChecked = item.selectAll
                holder.binding.checkbox.visibility = View.VISIBLE
            } else {
                holder.binding.checkbox.visibility = View.GONE
            }
        }
    }

    init {
        // Flatten groups into header rows followed by their items
        val list1 = arrayListOf<IProductCustomizationItem>()
        // Every element must be a ProductCustomizationGroup with non-null items, or the cast or
        // the !! throws. Example: groups of 2 and 3 items give 7 rows: a header, 2 items, a
        // header, then 3 items.
        for (i in list) {
            val item = i as ProductCustomizationGroup
            list1.add(item)
            for (ii in item.items!!) {
                // Label and type are copied onto each item because onBindViewHolder reads
                // groupType from the item, not from its header.
                ii.groupName = item.label
                ii.groupType = item.groupType
                // Free groups force the price to 0.0, which keeps the price hidden when the row is
                // bound.
                if (item.isFree()) ii.price = 0.0
                list1.add(ii)
            }
        }

        // This runs after listener is initialized, because property initializers and init blocks
        // execute in source order.
        setItems(list1)
    }

    /**
     * The header holder routes select-all checkbox clicks through UiItemClickListener, passing the
     * adapter, the holder and code 2.
     */
    inner class HeaderViewHolder(@JvmField val binding: ProductItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.checkbox.setOnClickListener(
                UiItemClickListener(
                    this@ProductCustomizationAdapter,
                    this,
                    2
                )
            )
        }
    }

    /**
     * Item holders attach all their click handlers once, at creation. Each handler gets the
     * adapter, the holder and its own integer code but no item object, so it has to reach the
     * bound row through the holder.
     */
    inner class ItemViewHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.quickAddText.setOnClickListener(
                QuickAddClickHandler(
                    this@ProductCustomizationAdapter,
                    this,
                    1
                )
            )
            binding.plusImage.setOnClickListener(ViewClickHandler(this@ProductCustomizationAdapter,this,1))
            binding.minusImage.setOnClickListener(ItemClickAction(this@ProductCustomizationAdapter,this,0))
            binding.radioButton.setOnClickListener(
                ClickHandler(
                    this@ProductCustomizationAdapter,
                    this,
                    3
                )
            )
            binding.checkbox.setOnClickListener(
                CheckboxClickHandler(
                    this@ProductCustomizationAdapter,
                    this,
                    4
                )
            )
        }

    }

}
