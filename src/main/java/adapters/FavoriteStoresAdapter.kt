/*
 * Shows a list of stores as cards, each with its name, a favourite icon, its tags and a picture,
 * and routes to the store by its slug when a card is tapped. BaseListAdapter holds the list (an
 * empty one when null is passed) and supplies getItem and context; createItemViewHolder inflates
 * provider_cell_view and onBindViewHolder fills it.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.search.BaseListAdapter
import com.bumptech.glide.Glide
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ProviderCellViewBinding
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ViewRouter
import uk.co.dranora.R

/**
 * The user's favourite stores as store cards; a tap opens the store's menu.
 */
class FavoriteStoresAdapter(
    activity: FragmentActivity,
    private val fragment: Fragment,
    stores: ArrayList<ServiceObject?>?
) : BaseListAdapter<ServiceObject?>(activity, stores ?: ArrayList(), false, false) {

    /**
     * The inflater is asserted non-null, so a null one throws NullPointerException here.
     */
    override fun createItemViewHolder(inflater: LayoutInflater?, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ProviderCellViewBinding =
            DataBindingUtil.inflate(inflater!!, R.layout.provider_cell_view, parent, false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched, as are positions whose item is null.
        if (holder !is StoreViewHolder) return
        val store = getItem(position) ?: return
        holder.binding.providerNameTextView.text = store.itemLabel
        // Every card here shows the favourite icon and never the closed overlay.
        holder.binding.favoriteStoreIcon.visibility = View.VISIBLE
        holder.binding.closedStoreView.visibility = View.GONE
        val tags = store.storeTags
        // Tags are hidden when null or empty, otherwise joined with commas and no spaces, e.g.
        // ["Pizza","Halal"] gives "Pizza,Halal".
        holder.binding.storeTagsTextView.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.storeTagsTextView.text = tags?.joinToString(",")
        // The background image is preferred and imageUrl is the fallback; the application context
        // keeps the load from being tied to the activity's lifecycle.
        Glide.with(context.applicationContext)
            .load(store.backgroundImageUrl ?: store.imageUrl)
            .placeholder(R.drawable.provider_placeholder)
            .into(holder.binding.serviceImage)
        // The listener captures this bind's store; requireActivity throws if the fragment is
        // detached at tap time, and the cast expects the host to be a MyAppCompatActivity.
        holder.itemView.setOnClickListener {
            ViewRouter.getInstance().goToServiceProvider(
                fragment.requireActivity() as MyAppCompatActivity, store.slug, null, null, null, null
            )
        }
    }

    inner class StoreViewHolder(val binding: ProviderCellViewBinding) : RecyclerView.ViewHolder(binding.root)
}
