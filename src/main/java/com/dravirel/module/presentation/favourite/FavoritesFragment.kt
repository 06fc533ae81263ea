/*
 * Shows the user's favorites as a tabbed pager, with one FavoritesPageObjectFragment for each
 * entry in model.favorites. onViewCreated wires up the sliding tab strip and an optional toolbar,
 * then calls reloadPages. reloadPages rebuilds the favorites, reattaches the adapter and tabs, and
 * asks the pages that already exist to reload. The same reload runs whenever an
 * UpdateFavoritesEvent arrives while the fragment is started. The inner adapter reads
 * model.favorites on every call, so its count and titles follow the latest build.
 */
package com.dravirel.module.presentation.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentFavoritesBinding
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.TabPagerAdapter
import uk.co.dranora.R

class FavoritesFragment : MainFavoritesFragment(FragmentTypes.FAVORITES) {

    init {
        setShowNavBar(true)
        // The index is -1 when the showWalletTab resource is true, otherwise 2.
        setIndex(if (ServicesModel.instance().appContext.resources.getBoolean(R.bool.showWalletTab)) -1 else 2)
    }

    lateinit var binding: FragmentFavoritesBinding
    private lateinit var favoritesPagerAdapter: FavoritesPagerAdapter

    val cachedViews = mutableMapOf<Int, View>()

    override val trackingName: String
        get() = "Favorites"

    fun reloadPages() {
        model.buildFavorites()
        getFavoritesPagerAdapter().notifyDataSetChanged()

        // Reassigning the adapter and rebinding the tab strip makes both pick up the new page
        // count and titles.
        binding.favoritesPager.adapter = getFavoritesPagerAdapter()

        binding.slidingTabs.setViewPager(binding.favoritesPager)

        if (getFavoritesPagerAdapter().count > 0) {
            binding.favoritesPager.currentItem = 0
        }

        // reload each fragment
        for (i in 0 until getFavoritesPagerAdapter().count) {
            // Pages are found by the tag "android:switcher:<pager id>:<position>", so position 2
            // ends in ":2". A position whose fragment was never created gives null and is skipped,
            // and so is a page without a content view.
            val page: FavoritesPageObjectFragment? =
                childFragmentManager.findFragmentByTag("android:switcher:" + R.id.favorites_pager + ":" + i) as FavoritesPageObjectFragment?

            if (page?.getContentView() != null) {
                page.reloadContent()
            }
        }

        binding.model = model
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        reloadPages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.favorites_fragment, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs after onViewCreated, so the lateinit adapter already exists when an event
        // triggers reloadPages.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.callback = this
        binding.executePendingBindings()

        // Uses childFragmentManager because the page fragments are nested inside this fragment.
        favoritesPagerAdapter = FavoritesPagerAdapter(childFragmentManager)
        binding.favoritesPager.adapter = getFavoritesPagerAdapter()

        with(binding.slidingTabs) {
            tabLayoutId = R.layout.sliding_tab_view
            textViewId = R.id.textView
            imageViewId = R.id.imageView
            tabImageViewHidden = true
            setViewPager(binding.favoritesPager)
        }

        // When this flag is set, the header text is hidden and the toolbar is shown. The back
        // arrow is mirrored for Arabic and kept only when the showBackBtn argument is true, which
        // defaults to false.
        if (resources.getBoolean(R.bool.showCustomHeaderInMyFavouritesScreen)) {
            binding.headerText.visibility = View.GONE
            val showBackBtn = arguments?.getBoolean("showBackBtn") ?: false
            binding.toolbar.visibility = View.VISIBLE
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
            if (showBackBtn) {
                binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            } else {
                binding.toolbar.navigationIcon = null
            }
        }

        reloadPages()
    }

    fun getFavoritesPagerAdapter(): FavoritesPagerAdapter {
        return favoritesPagerAdapter
    }

    inner class FavoritesPagerAdapter(manager: FragmentManager?) :
        TabPagerAdapter(manager) {
        override fun getItem(i: Int): Fragment {
            val fragment = FavoritesPageObjectFragment()
            val args = Bundle()
            // For i = 1, fav_object is 1 and activeService is the slug of the second favorite.
            args.putInt("fav_object", i)
            args.putString("activeService", model.favorites[i].slug)
            fragment.arguments = args

            return fragment
        }

        override fun getPageTitle(i: Int): CharSequence {
            return model.favorites[i].serviceTitle
        }

        override fun getPageTitle2(i: Int): String? {
            return null
        }

        override fun getCount(): Int {
            return model.favorites.size
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    companion object {
        const val FIRST_PAGE_INDEX = 0
    }

    override fun clearCaches() {
        cachedViews.clear()
    }
}
