/*
 * Shows the favorite stores as a vertical RecyclerView list built from the model's favoriteStores.
 * The list is built in onViewCreated. While the fragment is started it listens on the default
 * EventBus: a favorites update rebuilds the list and redraws it, and an item update only redraws
 * it. Registration in onStart and removal in onStop mean that events sent while the fragment is
 * stopped are not received.
 */
package com.dravirel.module.presentation.favourite

import adapters.FavoriteStoresAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentFavoriteStoresBinding
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.dranora.R

class FavoriteStoresFragment : BaseFavoritesFragment(FragmentTypes.FAVORITES) {

    init {
        setShowNavBar(true)
        setIndex(-1)
    }

    lateinit var binding: FragmentFavoriteStoresBinding

    val cachedViews = mutableMapOf<Int, View>()

    override val trackingName: String
        get() = "FavoriteStores"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_stores, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, because EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers events on the UI thread, which is needed to touch the RecyclerView
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        model.buildFavoriteStores()
        binding.recyclerViewFavoriteStore.adapter?.notifyDataSetChanged()
    }

    /**
     * Only redraws the existing rows; item changes do not rebuild the favorite stores list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        binding.recyclerViewFavoriteStore.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is built before the adapter is created, because the adapter is handed
        // model.favoriteStores directly.
        model.buildFavoriteStores()

        with(binding.recyclerViewFavoriteStore) {
            layoutManager = LinearLayoutManager(activity)
            adapter = FavoriteStoresAdapter(requireActivity(), this@FavoriteStoresFragment, model.favoriteStores as ArrayList<ServiceObject?>?)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    override fun clearCaches() {
        cachedViews.clear()
    }
}
