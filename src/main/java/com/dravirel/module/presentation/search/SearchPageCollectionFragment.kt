package com.dravirel.module.presentation.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.SearchPageCollectionFragmentBinding
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.utils.MLinearLayoutManger
import com.dravirel.module.ui.model.IListItem
import search.SearchResultsAdapter
import uk.co.dranora.R

/**
 * Lint is silenced because the list is redrawn with notifyDataSetChanged once the whole item list
 * is replaced.
 */
@SuppressLint("NotifyDataSetChanged")
class SearchPageCollectionFragment : SearchBaseFragment(FragmentTypes.PRODUCT_COLLECTION) {
    /**
     * View binding for the search page collection
     */
    lateinit var binding: SearchPageCollectionFragmentBinding

    companion object

    /**
     * Popular categories adapter
     */
    private lateinit var popularCategoriesAdapter: SearchResultsAdapter

    /**
     * Collection cache for storing collection data
     */
    val collectionCache = mutableMapOf<String, Any>()

    /**
     * Initialization block for the class
     */
    init {
        insets = true
        navId = -1
    }

    /**
     * Function to create the view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using DataBindingUtil
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.search_page_collection_fragment,
            container,
            false
        )

        // Return the root view of the inflated layout
        return binding.root
    }

    /**
     * Function to handle view creation
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title")
        binding.title.text = title

        // With no search-page items, the list is hidden and setup stops here.
        // popularCategoriesAdapter then stays uninitialized, so it may only be used when items
        // exist.
        if (servicesModel().searchPage.items.isNullOrEmpty()) {
            binding.popularCollectionList.visibility = View.GONE
            return
        }

        binding.popularCollectionList.apply {
            // Initialize the popular categories adapter
            popularCategoriesAdapter = SearchResultsAdapter(
                requireActivity(),
                this@SearchPageCollectionFragment,
                arrayListOf(),
                SearchPageCategoryBean.Layout.VERTICAL
            )

            // The list's own size does not depend on its contents. Up to 100 off-screen rows stay
            // bound, so scrolling back to them needs no rebinding.
            setHasFixedSize(true)
            setItemViewCacheSize(100)
            adapter = popularCategoriesAdapter

            // Setup the layout manager for popular categories
            layoutManager = MLinearLayoutManger(activity).apply {
                orientation = RecyclerView.VERTICAL
            }

            // Old visible entries are dropped before the new items are set. A full refresh follows
            // because the entire list is replaced.
            popularCategoriesAdapter.visibleItems.clear()
            // The items must be an ArrayList at runtime, or this cast throws.
            popularCategoriesAdapter.setItems(servicesModel().searchPage.items as ArrayList<IListItem?>)
            popularCategoriesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Function to clear collection cache
     */
    override fun clearCollectionCache() {
        collectionCache.clear()
    }

    /**
     * Function to get the name of the screen
     */
    override fun screenName(): String = "Product Collection"

    /**
     * Function to handle the destruction of the view
     */
    override fun onDestroyView() {
        // The fragment instance can outlive its view on the back stack, so cached collection data
        // is dropped along with the view.
        super.onDestroyView()
        // Clear the collection cache
        collectionCache.clear()
    }
}
