package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.databinding.ListResultItemBinding
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import uk.co.dranora.R

/**
 * List of rows with label, description and icon ([SearchResultItem]s: place predictions, saved
 * addresses, pickup stores, cards; or any other list item). A click goes to the click handler set
 * on it. The list given is the one shown, so later changes to it show after a refresh.
 */
@Suppress("UNCHECKED_CAST")
class SearchResultAdapter @JvmOverloads constructor(
    activity: FragmentActivity,
    items: MutableList<out IListItem>,
    val attachImage: Boolean = true,
    val showChips: Boolean = false
) : BaseListAdapter<IListItem>(activity, items as? ArrayList<IListItem> ?: ArrayList(items), false, false) {

    /** Rows react to taps only while clickable. */
    var clickable: Boolean = true

    /** Pickup-store rows show the store marker. */
    var isPickupList: Boolean = false

    var clickHandler: ClickableItemHandler<*>?
        get() = clickListener as ClickableItemHandler<*>?
        set(value) {
            clickListener = value
        }

    var itemClickHandler: ClickableItemHandler<*>?
        get() = clickListener as ClickableItemHandler<*>?
        set(value) {
            clickListener = value
        }

    inner class ResultViewHolder(val binding: ListResultItemBinding) : ClickViewHolder(binding.root)

    override fun createItemViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder =
        ResultViewHolder(ListResultItemBinding.inflate(layoutInflater, viewGroup, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val binding = (holder as? ResultViewHolder)?.binding ?: return
        val description = item.itemDescription
        binding.label.text = item.itemLabel
        binding.description.text = description ?: ""
        binding.description.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        val icon = if (isPickupList && item.itemIcon == 0) R.drawable.pin_simple else item.itemIcon
        if (icon != 0 && attachImage) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(icon)
            if (item.getColorizeIcon()) binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.iconColor))
            else binding.icon.clearColorFilter()
        } else if (icon != 0) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(icon)
        } else {
            binding.icon.visibility = View.GONE
        }
        holder.itemView.isClickable = clickable
        holder.itemView.isEnabled = clickable
    }
}
