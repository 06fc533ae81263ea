/*
 * Shows one store's favourite products in a two-column grid. onCreateView builds a bare
 * RecyclerView as the root and keeps it in grid. onViewCreated attaches an adapter that starts
 * empty, then calls reloadContent to fill it. reloadContent can be called again later to pick up
 * changes in the model's favourites.
 */
package com.dravirel.module.presentation.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridMode
import app.search.ItemActionListener
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.presentation.setting.BaseSettingsFragment
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter

/**
 * One tab of the favourites screen: the user's favourite products of one store (argument
 * "fav_object", the index into model.favorites). A tap opens the product.
 */
class FavoritesPageObjectFragment : BaseSettingsFragment(FragmentTypes.FAVORITES) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var grid: RecyclerView? = null
    /**
     * reloadContent returns early while this is null, that is, before the first onViewCreated.
     */
    private var adapter: ItemsGridViewAdapter<IListItem>? = null

    /**
     * Sent with every product opened from this page, as the collection it was opened from.
     */
    private val collection = CollectionData("favorites", "Favorites", CollectionData.Type.RECOMMENDATION)

    override fun screenName(): String = "Favorites page"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = RecyclerView(requireContext())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with no items; the reloadContent call at the end fills it.
        val gridAdapter = ItemsGridViewAdapter(requireActivity(), ArrayList<IListItem>(), GridMode.Grid)
        gridAdapter.itemActionListener = object : ItemActionListener<MenuItemObject>() {
            override fun onItemAction(item: MenuItemObject?, position: Int) {
                item ?: return
                ViewRouter.getInstance().viewProduct(mainActivity, item, collection, true, true)
            }
        }
        adapter = gridAdapter
        grid?.layoutManager = GridLayoutManager(requireContext(), 2)
        grid?.adapter = gridAdapter
        // This must run after adapter is assigned, or reloadContent finds it null and shows
        // nothing.
        reloadContent()
    }

    /** The page's view, null while it has none. */
    fun getContentView(): View? = view

    /** Reads the store's favourite products again from the model. */
    fun reloadContent() {
        // The adapter is needed to show anything, so without it there is no work to do.
        val gridAdapter = adapter ?: return
        // An index outside model.favorites leaves the grid unchanged; for example, index 3 with
        // two stores returns here.
        val store = model.favorites.getOrNull(requireArguments().getInt("fav_object")) ?: return
        val items = ArrayList<IListItem>()
        // Items keep the order of favoriteIds. Ids that match no known product are skipped.
        for (id in model.favoriteIds) {
            val item = model.findMenuItemById(id) ?: continue
            if (item.storeId == store.id) items.add(item)
        }
        // This replaces the adapter's whole list, so a product unfavourited elsewhere disappears
        // on the next reload.
        gridAdapter.setItems(items)
    }

    override fun onDestroyView() {
        grid = null
        super.onDestroyView()
    }
}
