/*
 * Shows one store's products as a tabbed pager of category pages, with a store header, a top bar
 * and a basket bar at the bottom. onViewCreated takes the store slug from the arguments or the
 * saved state and looks the store up in the shared model. If the store's categories are already
 * there it builds the page at once; otherwise it loads the service and passes the follow-up to
 * FinalGridDelayedTask on the UI thread. initPage clears and refills model.finalGridPagerList
 * through initializeHeader, attaches the adapter and tabs, picks the opening page from
 * model.goToItem or model.goToCategory, and routes page changes to processCategoryPageSelected.
 * Between onStart and onStop the fragment is registered with EventBus, so cart events refresh the
 * bottom bar, and the companion builds the subcategory popup for a PageObjectFragment.
 */
package com.dravirel.module.presentation.final_grid_fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.gridfragment.FinalGridClickListener
import app.gridfragment.FinalGridDelayedTask
import app.gridfragment.FinalGridPageChangeListener
import app.gridfragment.FinalGridPagerAdapter
import app.gridfragment.ScrollToPositionTask
import app.popup.ListAlertDialog
import app.search.BaseListAdapter
import app.address.create.ClickActionListener
import app.dravirel.injection.ClickHandler
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickRouter
import app.ui2.DispatchClickListener
import app.ui3.ActionClickListener
import app.ui.actions.TintHelper
import app.ui.actions.UiActionRunnable
import ui.FragmentClickListener
import app.sorting.CategoryComparator
import app.res.ImageOptions
import navigation.NavigationHelper
import logging.DebugLog
import com.bumptech.glide.Glide
import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ActivityFinalGridBinding
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.dranora.R

/**
 * Passes FragmentTypes.STORE to the base class; model, mainActivity, showNavBar and isUnavailable
 * are used here but not declared in this class.
 */
class FinalGridFragment constructor() : FinalGridHiltBase(FragmentTypes.STORE) {
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFinalGridBinding
    /**
     * Set in initPage only when the pager list is not empty, so setTopBarTitle checks
     * isInitialized before reading it.
     */
    lateinit var activeMenuCategory: MenuCategoryObject
    /**
     * Replaced by a new adapter each time initPage runs.
     */
    lateinit var pagerAdapter: FinalGridPagerAdapter
    @JvmField
    var categoryIndex = 0
    /**
     * These three flags start false and are filled from boolean resources in onCreate.
     */
    var categoriesHaveImages = false
    var showCategories = false
    var storeMultiTabs = false
    @JvmField
    var activeService: ServiceObject? = null
    /**
     * Saved under the key "activeService" in onSaveInstanceState so the store can be found again
     * when the arguments lack it.
     */
    var activeServiceSlug = ""

    init {
        showNavBar = ServicesModel.instance().showNavBar
        activeServiceSlug = ""
    }

    /** Title tap: the categories popup. */
    fun onHeaderActionClicked() = displayCategoriesPopup()

    /** Toolbar tap: the categories popup, to move to another page. */
    fun reloadPages() = displayCategoriesPopup()

    /**
     * Builds the popup from the open store's categories, and a tap opens the same store again at
     * the tapped category through ViewRouter.
     */
    fun displayCategoriesPopup() {
        DebugLog.tag("FinalGridFragment").debug("displayCategoriesPopup()")
        val popup = ListAlertDialog<MenuCategoryObject>(
            requireActivity(), R.layout.list_category_item
        )
        popup.setCancelableWithButton(true)
        // Throws if the store or its category list is null.
        val categories = activeService!!.categories!!
            .map {
                // item is the same object as it, so the image URL and viewType set below change
                // the store's own categories, not copies.
                val item = it
                if (AppUtils.isEmpty(it.itemImageUrl)) {
                    // A category with no image of its own borrows one from the home page item with
                    // the same label.
                    item.imageUrl1 = model.getCategoryImageFromHomePageItems(it.label)
                }
                item.viewType = 1
                item
            }
        popup.setItems(categories)
        popup.setOnItemClick {
            popup.dismissDialog()
            ViewRouter.instance.goToServiceProvider(
                mainActivity,
                activeService!!.slug,
                it.label,
                null, null, null
            )
        }
        popup.show()
    }

    /**
     * Reads the layout flags once per fragment instance, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoriesHaveImages = requireActivity().resources.getBoolean(R.bool.categoriesHaveImages)
        showCategories = requireActivity().resources.getBoolean(R.bool.showCategories)
        storeMultiTabs = requireActivity().resources.getBoolean(R.bool.storeMultiTabs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment hands back the root view and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_final_grid, container, false
        )
        return binding.root
    }

    /**
     * In multi-store builds the model's active store is cleared when the fragment is destroyed;
     * single-store builds keep it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!resources.getBoolean(R.bool.singleStore)) {
            model.activeService = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DebugLog.tag("FinalGridFragment").debug("onDestroyView()")
    }

    /**
     * The slug saved here is what onViewCreated falls back to when the fragment is recreated
     * without arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("activeService", activeServiceSlug)
        this.retainInstance = true
    }

    /**
     * Registration is paired with unregister in onStop, so updateCart receives events only while
     * the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win over saved state; if neither holds the key, the method returns and the
        // page is never built.
        activeServiceSlug = arguments?.getString("activeService")
            ?: savedInstanceState?.getString("activeService")
                ?: return
        // An unknown slug also leaves the page empty, and model.activeService keeps its old value.
        activeService = model.findProviderByName(activeServiceSlug)
        if (activeService == null) return
        model.activeService = activeService
        // Binds this fragment as the layout's callback, so layout click expressions can call its
        // methods.
        binding.setCallback(this)
        binding.executePendingBindings()

        NavigationHelper.setup(this)
        when {
            // Categories already loaded means the page is built at once, and the products loaded
            // with them are indexed for search. Otherwise the service is loaded first, and the
            // follow-up task goes through runOnUiThread. It is skipped when isUnavailable is set by
            // the time the load finishes.
            !activeService!!.categories.isNullOrEmpty() -> {
                app.util.ServicesLoader.ProductsDbPreparer().prepareProducts(activeService!!.id)
                initPage()
            }
            else -> {
                DebugLog.tag("FinalGridFragment")
                    .debug("loadService()")
                AppUtils.showProgress()
                Api.instance
                    .loadService(activeService!!) {
                        if (!isUnavailable()) {
                            mainActivity.runOnUiThread(
                                FinalGridDelayedTask(
                                    this,
                                    0
                                )
                            )
                        }
                    }
            }
        }
    }

    /** Same as initPage, under the name the delayed task uses. */
    fun initPage2() = initPage()

    /**
     * The pager list is cleared first because initializeHeader only appends to it; without the
     * clear, a second call would show every page twice.
     */
    fun initPage() {
        DebugLog.tag("FinalGridFragment").debug("initPage()")
        model.finalGridPagerList.clear()
        initializeHeader()

        DebugLog.tag("FinalGridFragment").debug("initializeCategoryPagerAdapter()")
        pagerAdapter =
            FinalGridPagerAdapter(
                childFragmentManager,
                this,
                categoriesHaveImages
            )

        binding.pager.adapter = pagerAdapter
        binding.pager.offscreenPageLimit = 0
        // Tabs with images use a separate tab layout; the image view is hidden when categories
        // have no images.
        binding.slidingTabs.tabLayoutId = if (categoriesHaveImages) R.layout.sliding_tab_view_images else R.layout.sliding_tab_view
        binding.slidingTabs.textViewId = R.id.textView
        binding.slidingTabs.imageViewId = R.id.imageView
        binding.slidingTabs.tabImageViewHidden = !categoriesHaveImages
        binding.slidingTabs.setViewPager(binding.pager)
        DebugLog.tag("FinalGridFragment")
            .debug("getSelectedCategoryIndex()")
        // goToItem takes priority over goToCategory. For pages [Drinks, Snacks] and an item in
        // category "snacks", the case-insensitive match gives index 1. No match gives
        // indexOf(null) = -1, which is raised to 0.
        val goToIndex = when {
            model.goToItem != null -> {
                val category = model.goToItem!!.category
                val menuCategory = model.finalGridPagerList.firstOrNull {
                    it.itemLabel.equals(category, ignoreCase = true)
                }
                val index = model.finalGridPagerList.indexOf(menuCategory).coerceAtLeast(0)
                // The page view is looked up by the pager's current item before setCurrentItem
                // runs below, and the scroll happens only if that page's adapter already lists the
                // item.
                val recyclerView = currentPageView
                    ?.findViewById<RecyclerView>(R.id.recyclerGridView)
                val adapter = recyclerView?.adapter as BaseListAdapter<*>?
                val indexOfGoTo = adapter?.visibleItems?.indexOf(model.goToItem) ?: -1
                if (recyclerView != null && indexOfGoTo > -1) recyclerView.post(
                    ScrollToPositionTask(
                        recyclerView, indexOfGoTo
                    )
                )
                // Cleared so the jump to the item happens only once.
                model.goToItem = null
                index
            }
            // goToCategory is cleared only when a page matches; an unmatched value stays set and
            // the pager opens at page 0.
            model.goToCategory != null -> {
                val category = model.finalGridPagerList.firstOrNull {
                    it.itemLabel.equals(model.goToCategory, ignoreCase = true)
                }
                if (category != null) {
                    model.finalGridPagerList.indexOf(category).also {
                        model.goToCategory = null
                    }
                } else 0
            }
            else -> 0
        }
        DebugLog.tag("FinalGridFragment")
            .debug("getSelectedCategoryIndex(): INDEX : $goToIndex")
        // also records the chosen index in categoryIndex as it is passed to the pager.
        binding.pager.setCurrentItem(goToIndex.also { categoryIndex = it }, false)
        // With no pages activeMenuCategory stays unset, and setTopBarTitle falls back to
        // model.activeCategory.
        if (model.finalGridPagerList.isNotEmpty()) {
            activeMenuCategory = model.finalGridPagerList[categoryIndex]
        }
        // Posted so the task runs after the pager has handled the layout pass.
        binding.pager.post(FinalGridDelayedTask(this, 1))

        DebugLog.tag("FinalGridFragment").debug("initializeCategoryPagerChangeListener()")
        binding.pager.addOnPageChangeListener(FinalGridPageChangeListener(this))

        DebugLog.tag("FinalGridFragment").debug("initializeBottomBar()")
        binding.containerBottom.setOnClickListener(ActionClickListener(this, 6))
        // Brings the basket bar up to date once the page is built, without waiting for a cart
        // event.
        updateBottomBar()
    }

    /** Same as processCategoryPageSelected, under the name the Java callers use. */
    fun processCategoryPageSelected2(position: Int) = processCategoryPageSelected(position)

    /**
     * Runs when the user changes tabs. It records the index and posts PageSelectedEvent, and both
     * happen even when the page fragment cannot be found below.
     */
    fun processCategoryPageSelected(position: Int) {
        DebugLog.tag("FinalGridFragment")
            .debug("processCategoryPageSelected(position :$position)")
        this.categoryIndex = position
        EventBus.getDefault().post(PageObjectFragment.PageSelectedEvent())
        val pageFragment =
            try {
                // Finds the page by the tag pattern FragmentPagerAdapter gives its pages, built
                // from a fixed number and the position. A missing fragment or a failed cast ends
                // the method early.
                this.childFragmentManager.findFragmentByTag(
                    "android:switcher:" + 2131297614 + ":" + position
                ) as PageObjectFragment? ?: return
            } catch (e: Exception) {
                return
            }
        pageFragment.pause = false
        // The page's scroll listener, if it has one, is taken off its list before the page action
        // is posted.
        pageFragment.scrollListener?.let { pageFragment.binding.recyclerGridView.removeOnScrollListener(it) }
        pageFragment.binding.recyclerGridView.post(UiActionRunnable(pageFragment, 4))
        // The subcategories button is bound again on each change, so it always acts on the page
        // now shown.
        binding.subcategoriesButton.setOnClickListener(FragmentClickListener(pageFragment, 3))
        Segment.screen("Page: " + pageFragment.pageName)
        setTopBarTitle()
    }

    /**
     * Fills the store header and also appends the pages to model.finalGridPagerList. A single
     * store with categories shown takes sorted grid sections for the "block" argument from the
     * search page or the home page. A single store without them takes the active category's
     * subcategories, or just that category. Any other build takes the store's own categories.
     */
    fun initializeHeader() {
        DebugLog.tag("FinalGridFragment")
            .debug("initializeHeader()")
        binding.header.root.visibility = if (AppUtils.isStoreHeaderEnabled()) View.VISIBLE else View.GONE
        // A closed store, or closed merchants in general, shows the closed text in place of the
        // ETA.
        if (model.closeMerchants || model.isClosed) {
            binding.header
                .etaLabel.text = getString(
                    R.string.store_is_currently_closed
                )
        } else {
            binding.header.etaLabel.text = activeService!!.getEtaText(requireActivity())
        }
        binding.header.distanceTextView.text = activeService!!.distanceLabel
        binding.header.textBox.setOnClickListener(FinalGridClickListener(this))
        if (!model.singleStore) {
            binding.header.providerNameTextView.text = activeService!!.label
            if (AppUtils.isNotEmpty(activeService!!.serviceDescription)) {
                binding.header.description.visibility = View.VISIBLE
                binding.header.description.text = activeService!!.serviceDescription
            } else {
                binding.header.description.visibility = View.GONE
            }
            // Tags are shown only when the list is non-empty; otherwise the view keeps the
            // visibility it has in the layout.
            if (!activeService!!.storeTags.isNullOrEmpty()) {
                binding.header.storeTagsTextView.visibility = View.VISIBLE
                binding.header.storeTagsTextView.text =
                    TextUtils.join(",", activeService!!.storeTags!!)
            }
        }
        Glide.with(requireContext().applicationContext)
            .load(activeService?.backgroundImageUrl)
            .placeholder(R.drawable.placeholder_wide)
            .fitCenter()
            .into(binding.header.serviceImage)
        binding.header.favoriteBox.setOnClickListener(DispatchClickListener(this, 3))
        // With favourites disabled the heart is hidden and never tinted.
        if (AppUtils.isFavoritesEnabled()) updateFavoriteColor() else binding.header.favoriteBox.visibility =
            View.GONE
        // A rating of zero or less hides the whole rating row. For rating 4.5 and 12 reviews, the
        // label reads "4.5 (12 reviews)".
        if (activeService!!.rating > 0) {
            binding.header.ratingBar.rating = ("" + activeService!!.rating).toFloat()
            binding.header.textViewReviews.text =
                String.format(
                    "%s (%s reviews)",
                    activeService!!.rating, activeService!!.reviews
                )
        } else {
            binding.header.layoutRating.visibility = View.GONE
        }
        binding.header.searchBox.setOnClickListener(ClickActionListener(this, 4))
        if (model.singleStore) {
            if (resources.getBoolean(R.bool.showCategories)) {
                binding.subcategoriesButton.visibility = View.VISIBLE
            } else {
                binding.subcategoriesButton.visibility = View.GONE
            }
        }
        // Runs after the single-store check above, so a user whose verified flag is false loses
        // the subcategories button even when showCategories is on.
        if (model.verifiedUser != null) {
            val verified = model.verifiedUser?.verified == false
            if (verified) {
                binding.subcategoriesButton.visibility = View.GONE
            }
        }
        if (model.singleStore) {
            if (showCategories) {
                if (resources.getBoolean(R.bool.showFinalGridTopBar)) {
                    setTopBar()
                } else {
                    binding.titleBar.visibility = View.GONE
                }

                // The "block" argument chooses which grid sections become pages.
                val block = requireArguments().getString("block")
                if (requireArguments().getBoolean("fromSearchPage")) {
                    model.finalGridPagerList.addAll(
                        model.currentSearchPage.getSortedGridSections(block)
                    )
                } else {
                    model.finalGridPagerList.addAll(
                        model.currentHomePage.getSortedGridSections(block)
                    )
                }
                // For Arabic the tab strip is laid out right to left.
                if (UserInfo.language.equals(
                        "ar",
                        ignoreCase = true
                    )
                ) {
                    binding.slidingTabs.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                // Tabs appear only when the store has categories and there is more than one page
                // to switch between.
                binding.slidingTabs.visibility =
                    if (activeService!!.hasCategories() && model.finalGridPagerList.size > 1)
                        View.VISIBLE
                    else
                        View.GONE
            } else {
                setTopBar()
                if (storeMultiTabs) {
                    binding.slidingTabs.visibility = View.VISIBLE
                    model.finalGridPagerList.addAll(model.activeCategory!!.subcategories!!)
                } else {
                    binding.slidingTabs.visibility = View.GONE
                    model.finalGridPagerList.add(model.activeCategory!!)
                }
            }
            // Tabs with images need a taller strip: 92dp against 52dp.
            if (categoriesHaveImages) {
                binding.slidingTabs.layoutParams.height = AppUtils.dpToPx(92)
            } else {
                binding.slidingTabs.layoutParams.height = AppUtils.dpToPx(52)
            }
        } else {
            if (!resources.getBoolean(R.bool.showFinalGridTopBar)) {
                binding.titleBar.visibility = View.GONE
            }

            model.finalGridPagerList.addAll(activeService!!.categories!!)
            binding.slidingTabs.visibility =
                if (activeService!!.hasCategories())
                    View.VISIBLE
                else
                    View.GONE

            binding.slidingTabs.layoutParams.height = AppUtils.dpToPx(52)
        }
    }

    /**
     * Shows one of two title bars: the toolbar, with a navigation button, or a plain title with an
     * arrow. Either one can also switch categories when canSwitchCategories is set.
     */
    fun setTopBar() {
        DebugLog.tag("FinalGridFragment")
            .debug("setTopBar()")
        binding.titleBar.visibility = View.VISIBLE
        setTopBarTitle()

        if (resources.getBoolean(R.bool.showCustomHeaderInFinalGridFragmentActivity)) {
            binding.titleTextLayout.visibility = View.GONE
            binding.toolbarLayout.visibility = View.VISIBLE
            // Mirrors the navigation icon for Arabic so that it points the right way in a
            // right-to-left layout.
            if (model.defaultLocale.language == "ar") {
                binding.toolbarLayout.navigationIcon?.setAutoMirrored(true)
            }

            if (resources.getBoolean(R.bool.canSwitchCategories)) {
                binding.toolbarLayout.setOnClickListener(ClickRouter(this, 4))
            }
            binding.toolbarLayout.setNavigationOnClickListener(ClickDispatcher(this, 8))
        } else {
            binding.toolbarLayout.visibility = View.GONE
            binding.titleTextLayout.visibility = View.VISIBLE
            if (resources.getBoolean(R.bool.canSwitchCategories)) {
                binding.titleTextLayout.setOnClickListener(ClickHandler(this, 8))
                binding.arrow.visibility = View.VISIBLE
            } else {
                binding.arrow.visibility = View.GONE
            }
        }
    }

    /**
     * The title comes from the shown page's category once one is set, and from
     * model.activeCategory before then; it is written to whichever bar setTopBar made visible.
     */
    fun setTopBarTitle() {
        DebugLog.tag("FinalGridFragment")
            .debug("setTopBarTitle()")
        if (this::activeMenuCategory.isInitialized) {
            if (resources.getBoolean(R.bool.showCustomHeaderInFinalGridFragmentActivity)) {
                binding.toolbarLayout.title = activeMenuCategory.label
            } else {
                binding.titleText.text = activeMenuCategory.label
            }
        } else {
            if (resources.getBoolean(R.bool.showCustomHeaderInFinalGridFragmentActivity)) {
                binding.toolbarLayout.title = model.activeCategory?.label
            } else {
                binding.titleText.text = model.activeCategory?.label
            }
        }
    }

    /**
     * Recalculates the basket before reading its totals. When the showNavBar resource is true, the
     * bar is left as it is.
     */
    fun updateBottomBar() {
        DebugLog.tag("FinalGridFragment")
            .debug("updateBottomBar()")
        model.calculateBasket()
        if (!resources.getBoolean(R.bool.showNavBar)) {
            if (model.isCartUsed) {
                binding.containerBottom.visibility = View.VISIBLE
                binding.totalPrice.text = model.getSubTotal(requireActivity())
                // Only a count of exactly 1 uses the singular label, so an empty cart with the bar
                // shown reads "0" with the plural.
                if (model.itemCount == 1) {
                    binding.itemLabel.text = resources.getString(R.string.item)
                } else {
                    binding.itemLabel.text = resources.getString(R.string.items)
                }
                binding.totalItems.text = AppUtils.formatNumber(model.itemCount)
            } else {
                binding.containerBottom.visibility = View.GONE
            }
        }
    }

    /** The open store, under the name the favourite button uses. */
    val serviceObject: ServiceObject?
        get() = activeService

    /** Redraws the favourite heart after the store's favourite state changed. */
    fun refreshFavoriteState() = updateFavoriteColor()

    /**
     * Colours the heart with the favourite fill colour when the store is a favourite, and light
     * grey otherwise.
     */
    fun updateFavoriteColor() {
        DebugLog.tag("FinalGridFragment")
            .debug("updateFavoriteColor()")
        val color =
            if (activeService!!.isFavoriteStore)
                R.color.favoriteFillColor
            else
                R.color.color_light_grey
        TintHelper.setTint(
            binding.header.favoriteBox,
            ImageOptions.getColorStateList(requireActivity(), color)
        )
    }

    /**
     * Gives "Store" alone in single-store builds or when no store is active, and otherwise "Store
     * " followed by the store's label.
     */
    override val screenName: String
        get() {
            DebugLog.tag("FinalGridFragment")
                .debug("getLabel()")
            return "Store" + (if (!model.singleStore && model.activeService != null) " " + model.activeService!!.label else "")
        }

    /**
     * Delivered on the main thread, so the bottom bar views can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(updateCartEvent: EventManager.UpdateCartEvent?) {
        updateBottomBar()
    }

    /**
     * Finds the child view whose tag equals the current item index. This returns null unless pages
     * are tagged that way.
     */
    val currentPageView: View?
        get() = binding.pager.findViewWithTag(binding.pager.currentItem)

    override fun onPause() {
        super.onPause()
    }

    /**
     * The static helpers below work on a page fragment passed in, not on a FinalGridFragment
     * instance.
     */
    companion object {
        /** The companion itself, under the name the Java callers use. */
        @JvmField
        val companion = this

        var sharedFlag = false

        @JvmStatic
        fun displaySubCategoriesPopup2(pageFragment: PageObjectFragment) = displaySubCategoriesPopup(pageFragment)

        /**
         * Builds the subcategory popup for a page. Each subcategory takes the thumbnail of its
         * first item as its image, or that item's full image URL when the thumbnail is empty. This
         * requires every subcategory to have at least one item and the first item to be a
         * MarketStoreProduct, otherwise the index or the cast throws.
         */
        @JvmStatic
        fun displaySubCategoriesPopup(pageFragment: PageObjectFragment) {
            DebugLog.tag("PageObjectFragment")
                .debug("displaySubCategoriesPopup()")
            val popup = ListAlertDialog<MenuCategoryObject>(
                pageFragment.requireActivity(),
                R.layout.list_subcategory_item
            )
            popup.setCancelableWithButton(true)
            // mapTo fills a new list, so the sort below does not reorder
            // pageFragment.subcategoryList, although the category objects themselves are changed.
            val subCategories = pageFragment.subcategoryList.mapTo(ArrayList<MenuCategoryObject>()) {
                var item = it
                // When the store hides images, no image URL is set and the items are not read.
                if (!pageFragment.activeService!!.hideImages) {
                    var url = (item.items[0] as MarketStoreProduct).itemThumbUrl
                    if (AppUtils.isEmpty(url)) {
                        url = (item.items[0] as MarketStoreProduct).itemImageUrl
                    }
                    item.imageUrl1 = url
                }
                item.viewType = 1
                item
            }
            subCategories.sortWith(CategoryComparator.INSTANCE)
            popup.setItems(subCategories)
            // A tap closes the popup and passes the chosen subcategory back to the page.
            popup.setOnItemClick {
                popup.dismissDialog()
                pageFragment.onSubcategorySelected(it)
            }
            popup.show()
        }
    }
}
