package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravirel.module.databinding.ProviderCellViewBinding
import com.dravirel.module.ui.model.IListItem
import uk.co.dranora.R

/**
 * Horizontal row of store cards of a home section: each card shows the item's label and image. The
 * section's view type is kept so the click handler can tell store rows from provider rows.
 */
class StoreListAdapter(
    activity: FragmentActivity,
    data: ArrayList<IListItem>,
    val viewType: Int
) : BaseListAdapter<IListItem>(activity, data, false, false) {

    override fun createItemViewHolder(inflater: LayoutInflater?, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ProviderCellViewBinding =
            DataBindingUtil.inflate(inflater!!, R.layout.provider_cell_view, parent, false)
        // A card of a horizontal row takes its own width, so the next stores show beside it.
        binding.root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is StoreViewHolder) return
        val item = getItem(position) ?: return
        holder.binding.providerNameTextView.text = item.itemLabel
        holder.binding.etaLabel.visibility = View.GONE
        holder.binding.etaImageView.visibility = View.GONE
        holder.binding.closedStoreView.visibility = View.GONE
        holder.binding.favoriteStoreIcon.visibility = View.GONE
        val description = item.itemDescription
        holder.binding.storeTagsTextView.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.storeTagsTextView.text = description
        Glide.with(context.applicationContext)
            .load(item.itemThumbUrl ?: item.itemImageUrl)
            .placeholder(R.drawable.provider_placeholder)
            .into(holder.binding.serviceImage)
    }

    inner class StoreViewHolder(val binding: ProviderCellViewBinding) : ClickViewHolder(binding.root)
}
