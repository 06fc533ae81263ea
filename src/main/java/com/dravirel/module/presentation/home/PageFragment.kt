/*
 * Shows one home sub-page: the page id from the arguments, or else from saved state, picks a
 * MarketHomePage from model.homePages, and its items fill a vertical list under the page title.
 * setCurrentHomePage records the id before the lookup, so it is set even when no page matches.
 * Without an id or a matching page the view stays empty and the lateinit adapter is never set.
 */
package com.dravirel.module.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.HomePageAdapter
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PageFragmentBinding
import com.dravirel.module.pojos.MarketHomePage
import com.dravirel.module.utils.MLinearLayoutManger
import com.dravirel.module.ui.model.IListItem
import uk.co.dranora.R

class PageFragment : PageHiltBase(FragmentTypes.HOME_PAGE) {
    override fun screenName(): String {
        // A missing page or label gives Page alone; otherwise the label follows, e.g. Page Offers.
        return "Page " + (homePage?.label ?: return "Page")
    }

    var homePage: MarketHomePage? = null
    lateinit var binding: PageFragmentBinding
    lateinit var homePageAdapter: HomePageAdapter
    var pageId: String? = null
    val pageViews: MutableMap<*, *> = LinkedHashMap<Any?, Any?>()

    init {
        setShowNavBar(true)
        setIndex(-1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.page_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments take precedence over saved state; with neither, the method returns and nothing
        // is set up.
        pageId = arguments?.getString("pageId")
            ?: savedInstanceState?.get("pageId")?.toString() ?: return
        model.setCurrentHomePage(pageId)
        this.homePage = model.homePages[pageId] ?: return
        homePageAdapter = HomePageAdapter(requireActivity(), this, ArrayList())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.setAdapter(homePageAdapter)
        val layoutManager: LinearLayoutManager =
            MLinearLayoutManger(activity)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.recyclerView.setLayoutManager(layoutManager)
        // The items must be an ArrayList at runtime, or the cast throws.
        homePageAdapter.setItems(homePage!!.items as ArrayList<IListItem>)
        binding.title.setText(homePage!!.label)
    }

    /**
     * Empties pageViews, as onDestroyView also does.
     */
    override fun clearViewCache() {
        pageViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageViews.clear()
    }

    companion object
}
