/*
 * Drives the search screen: typing in the search field restarts a 500 ms Timer whose
 * SearchDebounceTask sends the query to productsViewModel or storesViewModel, and their
 * uiStateFlow collectors pass results to updateSearchResults, which refills searchAdapter and sets
 * which sections are visible. isSearching is shared by the text watcher, beginSearch, resetSearch
 * and the back handler, and it decides whether the frequently-ordered promo list or the results
 * are shown. onViewCreated must build searchAdapter before any non-null list reaches
 * updateSearchResults. EventBus is registered only between onStart and onStop, and during that
 * time it delivers cart updates and the SearchTextEvent posted by popular-search chips.
 */
package com.dravirel.module.presentation.search

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.components.AppViewHolder
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.SearchFragmentBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.PopularSearchItem
import com.dravirel.module.pojos.SuggestProductItem
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel
import com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.MLinearLayoutManger
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import app.ui.actions.UiActionRunnable
import app.grid.GridMode
import app.search.ClickableItemHandler
import app.search.ItemActionListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.popup.AlertDialogBuilder
import app.product.RepeatProductSheet
import productsearch.ProductsUiState
import search.PromoClearTask
import search.SearchResultsAdapter
import search.SearchTouchListener
import storesearch.StoresUiState
import uk.co.dranora.R
import java.util.Timer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchFragment : BaseSearchFragment(FragmentTypes.SEARCH) {

    /**
     * Posted by a popular-search chip and handled by updateSearchText; text starts as the
     * constructor's non-null string.
     */
    class SearchTextEvent(s: String) {
        var text: String? = null

        init {
            text = s
        }
    }

    /**
     * Assigned only by initAdapter during onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchAdapter: ItemsGridViewAdapter<IListItem>
    /**
     * Initialized only when the search page has items, so it stays unset when the popular
     * collection list is hidden.
     */
    lateinit var popularCategoriesAdapter: SearchResultsAdapter
    /**
     * Copied from the model in onViewCreated and later used for the hint, image hiding, the
     * onStart promo check and, through SearchDebounceTask, for the products-versus-stores choice.
     */
    var activeService: ServiceObject? = null
    private lateinit var promoCollection: CollectionData
    /**
     * True while the field holds non-blank text or after beginSearch; it hides the promo list and
     * makes back clear the search instead of leaving.
     */
    private var isSearching = false
    /**
     * Each keystroke replaces this with a new Timer after cancelling the old one, which drops its
     * pending task, so only the last edit's search runs.
     */
    private var searchTimer: Timer? = null
    lateinit var binding: SearchFragmentBinding
    private val cachedViews = mutableMapOf<Int, View>()
    /**
     * Fragment-scoped view models, collected on the view lifecycle in onViewCreated and fed by
     * SearchDebounceTask.
     */
    val productsViewModel: ProductsLocalSourceViewModel by viewModels()
    val storesViewModel: StoresLocalSourceViewModel by viewModels()

    /**
     * Defaults set here; onCreateView overrides the nav bar flag from arguments or saved state.
     */
    init {
        this.setShowNavBar(false)
        this.setIndex(1)
    }

    private fun initAdapter(gridMode: GridMode) {
        searchAdapter = ItemsGridViewAdapter(requireActivity(), ArrayList<IListItem>(), gridMode, false, false)
    }

    /**
     * setText("") triggers afterTextChanged, which also sets isSearching to false and clears
     * results when the adapter holds items; the final call then only refreshes visibility, which
     * hides the list and can bring the promo list back.
     */
    fun resetSearch() {
        isSearching = false
        binding.searchProducts.setText("")
        binding.searchProducts.clearFocus()
        AppUtils.hideKeyboard(activity)
        updateSearchResults(null)
    }

    /** Puts the screen into search mode before the search field gets the keyboard. */
    fun prepareSearchView() = beginSearch()

    /**
     * Setting isSearching before updateSearchResults(null) makes that call hide the promo list and
     * the result list.
     */
    private fun beginSearch() {
        binding.searchProducts.requestFocus()
        isSearching = true
        updateSearchResults(null)
    }

    /**
     * A null list leaves the adapter untouched but still hides searchList, because the GONE on the
     * first line is only undone when a non-null, non-empty list arrives.
     */
    fun updateSearchResults(list: MutableList<IListItem>?) {
        binding.searchList.visibility = View.GONE
        if (list != null) {
            // The list is changed in place: for example, with min_suggest_search_size 3 and
            // suggestions enabled, 2 results become 3 with a SuggestProductItem, and an empty list
            // becomes 1 item, so the list is shown even with no matches.
            if (list.size <= resources.getInteger(R.integer.min_suggest_search_size) && resources.getBoolean(R.bool.showProductSuggestions)) {
                list.add(SuggestProductItem())
            }
            searchAdapter.getVisibleItems().clear()
            searchAdapter.getVisibleItems().addAll(list)
            searchAdapter.notifyDataSetChanged()
            binding.searchList.visibility = if (list.size > 0) View.VISIBLE else View.GONE
        }
        // The clear button follows the field text, and the promo list needs all three of: not
        // searching, recent orders present and single-store mode.
        binding.clearSearch.visibility = if (!binding.searchProducts.text.isBlank()) View.VISIBLE else View.GONE
        binding.promoListView.visibility = if (!isSearching && !model.recentlyOrdered.isEmpty() && model.singleStore) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        // Arguments take precedence over saved state; with no saved bundle the nav bar shows, but
        // a bundle or arguments lacking the key give false through getBoolean's default.
        val shouldShowDrawer = (if (arguments != null) {
            requireArguments().getBoolean("showNavBar")
        } else {
            bundle?.getBoolean("showNavBar") ?: true
        })
        this.setShowNavBar(shouldShowDrawer)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.search_fragment, viewGroup, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so that the subscriber methods below only fire while
        // the fragment is started.
        EventBus.getDefault().register(this)
        // Recent orders are loaded only when there is a store context and the services map is
        // populated; the list itself is visible only under updateSearchResults' rules.
        if ((model.singleStore || activeService != null) && model.servicesMap.isNotEmpty()) {
            binding.promoListView.replaceItems(model.recentlyOrdered)
        }
        updateSearchResults(null)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val searchProducts: TextView?
        val str: String
        // Read once per view creation, so later changes to the model's active service are not seen
        // until the view is rebuilt.
        activeService = model.activeService
        promoCollection = CollectionData("basket_items", getString(R.string.search_promo_items), CollectionData.Type.RECOMMENDATION)
        val sb = StringBuilder()
        searchProducts = binding.searchProducts
        // In marketplace mode with a service the hint is the search_in text, a space and the
        // service title; without a service it names shops and products; outside marketplace mode
        // it names brands and products.
        if (AppUtils.isMarketplaceMode()) {
            val service = activeService
            if (service != null) {
                sb.append(getString(R.string.search_in))
                sb.append(" ")
                sb.append(service.serviceTitle)
                str = sb.toString()
            } else {
                str = getString(R.string.search_shops_and_products)
            }
        } else {
            str = getString(R.string.search_brands_and_products)
        }
        searchProducts.hint = str
        binding.clearSearch.setOnClickListener { resetSearch() }
        // A value of true with dimen -1 or no dimen gives a Grid adapter in a linear list. Any other dimen
        // gives Compact items in a grid of that many spans. A disabled setting gives Grid in a
        // linear list.
        if (model.config?.searchScreen?.searchLayoutTypeEnabled != null && model.config?.searchScreen?.searchLayoutTypeEnabled?.value == true) {
            if (model.config?.searchScreen?.searchLayoutTypeEnabled?.dimen == null || model.config?.searchScreen?.searchLayoutTypeEnabled?.dimen == -1) {
                initAdapter(GridMode.Grid)
            } else {
                initAdapter(GridMode.Compact)
            }
        } else {
            initAdapter(GridMode.Grid)
        }

        binding.popularSearchesView.adapter = PopularSearchAdapter(this, model.popularSearchesData)
        val flowLayoutManager = FlowLayoutManager()
        flowLayoutManager.isAutoMeasureEnabled = true
        binding.popularSearchesView.layoutManager = flowLayoutManager
        // Popular-search chips are laid out right to left when the model locale's language is
        // Arabic.
        if (model.locale?.language == "ar") {
            binding.popularSearchesView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        // Hidden when the LiveData has no value or an empty list; this check runs once here and is
        // not repeated when the data changes later.
        binding.popularSearchesLayout.visibility = if (model.popularSearchesData.value?.isEmpty() ?: true) View.GONE else View.VISIBLE
        // Primary tap on a result, checked in order: customizable items open the product page (or
        // the repeat sheet when enabled and a matching basket entry exists); else alternatives
        // when one more would exceed stock; else notify-me for out-of-stock items; else add one to
        // the cart.
        val itemActionListener = object : ItemActionListener<MenuItemObject>() {
            override fun onItemAction(obj: Any, position: Int) {
                val menuItemObject = obj as MenuItemObject
                if (menuItemObject.hasCustomizations()) {
                    val copy = MenuItemObject(menuItemObject)
                    val findInBasket = model.findInBasket(copy)
                    val viewProduct = {
                        ViewRouter.getInstance().viewProduct(mainActivity, copy, promoCollection, false, true)
                    }
                    if (resources.getBoolean(R.bool.showProductRepeatSheet) && findInBasket != null) {
                        val repeatProductSheet = RepeatProductSheet(findInBasket, null, null, viewProduct)
                        repeatProductSheet.show(repeatProductSheet.model.currentActivity.supportFragmentManager, RepeatProductSheet::class.java.name)
                    } else {
                        viewProduct()
                    }
                } else if (resources.getBoolean(R.bool.showAlternatives) && menuItemObject.itemsOrdered + 1 > menuItemObject.stock) {
                    viewRouter.showAlternatives(mainActivity, menuItemObject)
                } else if (menuItemObject.isOutOfStock && ServicesModel.instance().enableNotifyMe) {
                    // The last argument flips the current subscription, so tapping an
                    // already-subscribed product unsubscribes it; the row and any matching grid
                    // item are refreshed only on success.
                    Api.getInstance().addToNotifyProducts(requireActivity(), binding.root, menuItemObject, !menuItemObject.isNotifyMeProduct) { success: Boolean ->
                        if (success) {
                            Segment.productNotifyMe(menuItemObject, promoCollection)
                            searchAdapter.notifyItemChanged(position)
                            EventManager.getInstance().updateGridItem(menuItemObject.id)
                        }
                    }
                } else if (model.addToCart(requireActivity(), menuItemObject, menuItemObject.itemsOrdered + 1, promoCollection, AddToCartCallback(this@SearchFragment, position))) {
                    searchAdapter.notifyItemChanged(position)
                }
            }
        }.apply { lastClickTime = 0L }

        // Secondary action removes one unit under a fixed main_search collection and skips the
        // redraw if the fragment has become unavailable.
        val itemActionListener2 = object : ItemActionListener<MenuItemObject>() {
            override fun onItemAction(obj: Any, position: Int) {
                val menuItemObject = obj as MenuItemObject
                if (model.addToCart(requireActivity(), menuItemObject, menuItemObject.itemsOrdered - 1, CollectionData("main_search", "Search", CollectionData.Type.SEARCH), RemoveFromCartCallback(this@SearchFragment, position)) && !isUnavailable()) {
                    searchAdapter.notifyItemChanged(position)
                }
            }
        }.apply { lastClickTime = 0L }
        searchAdapter.hideImage = activeService?.hideImages == true
        searchAdapter.itemListener = itemActionListener
        searchAdapter.secondaryItemListener = itemActionListener2
        // Only MenuItemObject rows open a product page; other row types such as stores go through
        // storeListener, and anything else is ignored.
        searchAdapter.clickListener = object : ClickableItemHandler<IListItem>(searchAdapter) {
            override fun onItemClick(item: IListItem) {
                if (item is MenuItemObject) {
                    AppUtils.hideKeyboard(mainActivity)
                    ViewRouter.getInstance().viewProduct(mainActivity, item, CollectionData("main_search", "Search", CollectionData.Type.SEARCH), true, true)
                }
            }
        }.apply { clickDelay = 50 }
        searchAdapter.storeListener = object : ClickableItemHandler<ServiceObject>(searchAdapter) {
            override fun onItemClick(item: ServiceObject) {
                AppUtils.hideKeyboard(mainActivity)
                // Opens the tapped store by its slug and tags the visit with a search collection.
                ViewRouter.getInstance().goToServiceProvider(mainActivity, item.slug, null, null, null, CollectionData("search", "Search", CollectionData.Type.SEARCH))
            }
        }
        binding.searchList.adapter = searchAdapter

        // This repeats the adapter's settings check above and must match it: dimen null or -1 or a
        // disabled setting gives a vertical list, and for example dimen 2 gives a two-span
        // snapping grid of Compact items.
        if (model.config?.searchScreen?.searchLayoutTypeEnabled != null && model.config?.searchScreen?.searchLayoutTypeEnabled?.value == true) {
            if (model.config?.searchScreen?.searchLayoutTypeEnabled?.dimen == null || model.config?.searchScreen?.searchLayoutTypeEnabled?.dimen == -1) {
                binding.searchList.layoutManager = LinearLayoutManager(activity)
            } else {
                val gridLayoutManager: SnappingGridLayoutManager =
                 SnappingGridLayoutManager(
                    requireContext(),
                    model.config?.searchScreen?.searchLayoutTypeEnabled?.dimen!!
                 )
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items of view type 898 take the special span, all others a single cell
                        return if (searchAdapter.getItemViewType(position) == 898) gridLayoutManager.specialSpan else 1
                    }
                }
                binding.searchList.layoutManager = gridLayoutManager
            }
        } else {
            binding.searchList.layoutManager = LinearLayoutManager(activity)
        }
        binding.searchList.setOnTouchListener(SearchTouchListener(this@SearchFragment))
        binding.searchProducts.addTextChangedListener(object : TextWatcher {
            // Each change cancels any pending search; below 2 characters with results showing, the
            // list is emptied at once and nothing is scheduled, but if the adapter is already
            // empty even "a" or "" schedules a search, and the task skips empty text.
            override fun afterTextChanged(editable: Editable) {
                if (isUnavailable()) {
                    return
                }
                isSearching = !editable.toString().isBlank()
                if (searchTimer != null) {
                    searchTimer?.cancel()
                }
                if (editable.length < 2 && searchAdapter.itemCount > 0) {
                    updateSearchResults(ArrayList())
                    return
                }
                // Run the search only once typing has paused for 500 ms
                searchTimer = Timer()
                // The live Editable is passed, so the task reads whatever the field holds 500 ms
                // later, not the text at scheduling time.
                searchTimer!!.schedule(
                    SearchDebounceTask(this@SearchFragment, editable),
                    500
                )
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })
        val hideImage = activeService?.hideImages == true
        // Bound with no items here; onStart fills it with recent orders.
        binding.promoListView.bindItems(getString(R.string.frequently_ordered), ArrayList(), promoCollection, hideImage)
        binding.promoListView.setSubtitle(getString(R.string.clear)) {
            val alertDialogBuilder = AlertDialogBuilder(requireActivity(), 2)
            alertDialogBuilder.setTitle(getString(R.string.are_you_sure_clear_recent))
            alertDialogBuilder.setConfirmText(getString(R.string.clear))
            alertDialogBuilder.setCancelVisible(true)
            alertDialogBuilder.setCancelText(getString(R.string.nevermind))
            // The local list is cleared and the promo view refreshed on the UI thread before the
            // server is asked to clear its copy.
            alertDialogBuilder.setConfirmListener {
                model.recentlyOrdered.clear()
                mainActivity?.runOnUiThread(PromoClearTask(this@SearchFragment))
                Market.getApi().clearRecentlyOrdered().process { ds: Void?, throwable: Throwable? ->
                    if (isUnavailable()) {
                        return@process
                    }
                }
            }
            alertDialogBuilder.show()
        }
        EventManager.getInstance().updateNavBar(true)
        // Posting through a Handler defers this action until the current main-thread work,
        // including the rest of this method, has finished.
        if (resources.getBoolean(R.bool.homeSearchMerchantsOnly)) {
            Handler().post(UiActionRunnable(this, 6))
        }
        updateSearchResults(null)
        // A null or empty search page hides the popular collections; otherwise they load once into
        // a vertical list.
        if (model.searchPage.items == null || model.searchPage.items?.isEmpty() ?: true) {
            binding.popularCollectionList.visibility = View.GONE
        } else {
            popularCategoriesAdapter = SearchResultsAdapter(requireActivity(), this@SearchFragment, ArrayList(), SearchPageCategoryBean.Layout.HORIZONTAL)
            binding.popularCollectionList.setHasFixedSize(true)
            binding.popularCollectionList.setItemViewCacheSize(100)
            binding.popularCollectionList.adapter = popularCategoriesAdapter
            val mLinearLayoutManger = MLinearLayoutManger(activity)
            mLinearLayoutManger.setOrientation(LinearLayoutManager.VERTICAL)
            binding.popularCollectionList.layoutManager = mLinearLayoutManger
            popularCategoriesAdapter.visibleItems.clear()
            popularCategoriesAdapter.setItems(model.searchPage.items as ArrayList<IListItem?>)
            popularCategoriesAdapter.notifyDataSetChanged()
        }
        // Tied to viewLifecycleOwner so the callback is removed with the view; while searching,
        // back clears the query instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isSearching) {
                        resetSearch()
                    } else {
                        onBackPressed()
                    }
                }
            })
        // Collected on the view lifecycle scope, so collection stops at onDestroyView; Loaded
        // reads the items from searchStateFlow, copies them into a new list and passes it on, and
        // an empty result still goes through so the suggestion row rule can apply.
        productsViewModel.uiStateFlow.onEach { state ->
            when(state) {
                is ProductsUiState.Error -> {
                    showError(state.message, state.code)
                }
                is ProductsUiState.Idle -> {
                }
                is ProductsUiState.Loading -> {
                }
                is ProductsUiState.Loaded -> {
                    val items = arrayListOf<IListItem>()
                    items.addAll(productsViewModel.searchStateFlow.value.items)
                    if (items.size > 0) {
                        updateSearchResults(items)
                    } else {
                        updateSearchResults(ArrayList())
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Same flow as products, except that Loading also updates the progress bar.
        storesViewModel.uiStateFlow.onEach { state ->
            when(state) {
                is StoresUiState.Error -> {
                    showError(state.message, state.code)
                }
                is StoresUiState.Idle -> {
                }
                is StoresUiState.Loading -> {
                    updateProgressBar(state.progress)
                }
                is StoresUiState.Loaded -> {
                    val items = arrayListOf<IListItem>()
                    items.addAll(storesViewModel.searchStateFlow.value.items)
                    if (items.size > 0) {
                        updateSearchResults(items)
                    } else {
                        updateSearchResults(ArrayList())
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        val adapter = binding.promoListView.adapter
        adapter?.onUpdateItemEvent(event)
        searchAdapter.onUpdateItemEvent(event)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSearchText(event: SearchTextEvent) {
        // setText("") and append each fire afterTextChanged: the first may clear old results, and
        // the second schedules the debounced search for the chip's term.
        beginSearch()
        binding.searchProducts.setText("")
        binding.searchProducts.append(event.text)
    }

    override fun clearCachedViews() {
        cachedViews.clear()
    }

    override fun screenName(): String {
        return "Search"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer stops a pending search task from running after the view is gone.
        searchTimer?.cancel()
        cachedViews.clear()
    }

    /**
     * Shows the popular search terms from LiveData observed with the fragment as owner; a tap
     * posts SearchTextEvent, which only reaches the fragment while it is registered.
     */
    class PopularSearchAdapter(owner: LifecycleOwner, data: LiveData<List<PopularSearchItem>>) :
            AppRecyclerViewAdapter<PopularSearchItem>(owner, data) {

        override fun createViewHolder(parent: ViewGroup): AppViewHolder<PopularSearchItem> {
            return PopularSearchViewHolder(parent)
        }

        class PopularSearchViewHolder(parent: ViewGroup) : AppViewHolder<PopularSearchItem>(R.layout.popular_search_item, parent) {
            private val label = itemView.findViewById<TextView>(R.id.label)

            override fun bind(item: IDiffItem) {
                val searchItem = item as PopularSearchItem
                label.text = searchItem.value
            }

            override fun onItemClick(item: IDiffItem) {
                val searchItem = item as PopularSearchItem
                // Perform a search with this term
                EventBus.getDefault().post(SearchTextEvent(searchItem.value))
            }
        }
    }

    companion object
}
