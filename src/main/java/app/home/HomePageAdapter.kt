/*
 * Drives the home screen list: each row is an IListItem whose itemViewType picks, in
 * createItemViewHolder, one of the inner holders, and most of those holders host a nested
 * RecyclerView or pager that onBindViewHolder refills from the row's child items. Rows are
 * replaced through setItems, which diffs the new list against visibleItems before copying it in,
 * and the Filter from getFilter feeds that same path with a one-group search result. Taps on
 * nested items go through ViewRouter, with the adapter's context cast to MyAppCompatActivity.
 * Location and pickup choices call back into the owning fragment, which has to be a HomeFragment
 * for those casts to succeed. Most holders set up their nested adapters and click handlers once in
 * init, so binding only swaps data.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.create.ClickActionListener
import app.search.SearchResultAdapter
import app.search.BaseListAdapter
import app.search.BlockListAdapter
import app.search.ClickableItemHandler
import app.search.StoreListAdapter
import app.search.ViewClickListener
import app.ui2.BannerSection
import app.ui2.MarketTagAdapter
import app.ui3.DiffCallback
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.HomePageBannersBinding
import com.dravirel.module.databinding.HomePageBlockBinding
import com.dravirel.module.databinding.HomePageFullItemBinding
import com.dravirel.module.databinding.HomePageNoServiceStorePickupBinding
import com.dravirel.module.databinding.HomePageNoServicesBinding
import com.dravirel.module.databinding.HomePageProductsBinding
import com.dravirel.module.databinding.HomePageProvidersBinding
import com.dravirel.module.databinding.HomePageStoresBinding
import com.dravirel.module.databinding.ItemNoResultsBinding
import com.dravirel.module.databinding.ItemStoreTagsBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DefaultLocation
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.lists.items.NoResultsItem
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import uk.co.dranora.R

/**
 * Needs a FragmentActivity as its context and keeps the fragment for two uses: the banner pager's
 * BannerSection, and the HomeFragment callbacks from the location and pickup rows.
 */
class HomePageAdapter(activity: FragmentActivity, val fragment: Fragment, val items2: ArrayList<IListItem>) : BaseListAdapter<IListItem>(activity, items2, false, false), Filterable {

    init{
        // Runs the diffing setItems once with the constructor's list, so visibleItems holds those
        // rows before the first layout pass.
        setItems(items2)
    }

    /**
     * Maps each view type to a layout and holder. Several block types share one layout and pass
     * viewType on, so that BlockViewHolder can pick a column count from it.
     */
    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            11 -> {
                val bindingLayout = DataBindingUtil.inflate<HomePageFullItemBinding>(inflater, R.layout.home_page_full_item, parent, false)
                return FullItemViewHolder(bindingLayout)
            }
            300 -> {
                val bindingLayout = DataBindingUtil.inflate<HomePageStoresBinding>(inflater, R.layout.home_page_stores, parent, false)
                return StoresViewHolder(bindingLayout, viewType )
            }
            // All eight of these types reuse home_page_block, and BlockViewHolder turns the type
            // into 1 to 4 grid columns.
            500, 502, 503, 504, 600, 5021, 5031, 5041 -> {
                val bindingLayout = DataBindingUtil.inflate<HomePageBlockBinding>(inflater, R.layout.home_page_block, parent, false)
                return BlockViewHolder(bindingLayout, viewType)
            }

            400 -> {
                val bindingLayout = DataBindingUtil.inflate<HomePageProvidersBinding>(inflater, R.layout.home_page_providers, parent, false)
                return ProvidersViewHolder(bindingLayout)
            }
            800 -> {
                val bindingLayout = DataBindingUtil.inflate<HomePageBannersBinding>(inflater, R.layout.home_page_banners, parent, false)
                return BannersViewHolder(bindingLayout)
            }
            700 -> {
                val bindingLayout = DataBindingUtil.inflate<HomePageProductsBinding>(inflater, R.layout.home_page_products, parent, false)
                return ProductsViewHolder(bindingLayout)
            }
            200 -> {
                val bindingLayout = DataBindingUtil.inflate<HomePageNoServicesBinding>(inflater, R.layout.home_page_no_services, parent, false)
                return NoServicesViewHolder(bindingLayout)
            }
            9021 -> {
                val bindingLayout = DataBindingUtil.inflate<ItemNoResultsBinding>(inflater, R.layout.item_no_results, parent, false)
                return NoResultsViewHolder(bindingLayout)
            }
            9022 -> {
                val bindingLayout = DataBindingUtil.inflate<ItemStoreTagsBinding>(inflater, R.layout.item_store_tags, parent, false)
                return StoreTagsViewHolder(bindingLayout)
            }
            1200 -> {
                val bindingLayout = DataBindingUtil.inflate<HomePageNoServiceStorePickupBinding>(inflater, R.layout.home_page_pickup_no_service, parent, false)
                return PickupStoreViewHolder(bindingLayout)
            }

            else -> {
                // Types not listed above still get a stores row rather than failing, and
                // StoresViewHolder then ignores clicks for them because its click check only
                // accepts 300 and 400.
                val bindingLayout =
                    DataBindingUtil.inflate<HomePageStoresBinding>(inflater, R.layout.home_page_stores, parent, false)
                return StoresViewHolder(bindingLayout, viewType)
            }
        }
    }

    inner class NoResultsViewHolder(binding: ItemNoResultsBinding) : ClickViewHolder(binding.root)

    /**
     * One field shared by the whole adapter. Each StoreTagsViewHolder created replaces it, and
     * onBindViewHolder fills the MarketTagAdapter of the holder being bound.
     */
    var tagsAdapter : MarketTagAdapter? = null

    /**
     * Gives each tag row its own empty MarketTagAdapter on a horizontal LinearLayoutManager, so
     * the tags scroll sideways inside one list row.
     */
    inner class StoreTagsViewHolder(val binding: ItemStoreTagsBinding) : ClickViewHolder(binding.root) {
        init {
            tagsAdapter = MarketTagAdapter(context, ArrayList())
            binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.list.adapter = tagsAdapter
        }
    }

    /**
     * Each call makes a new Filter holding its own filteredItems map. The map is keyed by itemId,
     * so a store listed under several STORES categories is added only once, and the map lives as
     * long as that Filter object.
     */
    override fun getFilter(): Filter {
        val filteredItems = HashMap<String?, HomePageItemBean>()
        return object : Filter() {
            // As with android.widget.Filter, this runs off the main thread, so it only reads the
            // home page model and builds a new list, and the view is touched later in
            // publishResults.
            override fun performFiltering(pattern: CharSequence): Filter.FilterResults {
                // Trimming drops leading and trailing characters up to the space character, so a
                // pattern of only spaces counts as blank and takes the branch at the end.
                val pattern2 = pattern.toString().trim { it <= ' ' }
                if (pattern2.isNotEmpty()) {
                    // items2 is the visible list that setItems refills, so home's own items are searched.
                    for (item in servicesModel.homePage.items) {
                        if(item is HomePageCategoryBean) {
                            val category = item
                            // Only STORES categories are searched, and every other category type
                            // is skipped.
                            if (category.type == HomePageCategoryBean.Type.STORES) {
                                for (c in category.items) {

                                    // This first test is case-sensitive on the whole label: "Piz"
                                    // matches "Pizza Place" here, but "piz" does not and falls
                                    // through to the word test below.
                                    if(c.itemLabel.startsWith(pattern2, false)){
                                        if(!filteredItems.containsKey(c.itemId)) {
                                            filteredItems[c.itemId] = c
                                        }

                                    } else {

                                        // Try each word of the label, ignoring case
                                        val words = c.itemLabel.split(" ".toRegex()).toTypedArray()

                                        // For example, "piz" against "Best Pizza" splits into
                                        // "Best" and "Pizza"; "pizza" starts with "piz", so the
                                        // store is kept and the loop stops at that first matching
                                        // word.
                                        for (w in words) {
                                            if (w.lowercase(Locale.getDefault()).startsWith(pattern2.lowercase(Locale.getDefault()), false)) {
                                                if(!filteredItems.containsKey(c.itemId)) {
                                                    filteredItems[c.itemId] = c
                                                }
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A non-blank search always yields exactly one row, either a synthetic STORES
                    // category or a NoResultsItem, and never an empty list.
                    val filtered = ArrayList<IListItem>()

                    if(!filteredItems.values.isEmpty()) {
                        val itemGroup = HomePageCategoryBean()
                        // The group gets sortOrder -100 and a VERTICAL layout, and its stores
                        // appear in the HashMap's iteration order rather than in home page order.
                        itemGroup.sortOrder=-100
                        itemGroup.label=context.getString(R.string.search_results)
                        itemGroup.type=HomePageCategoryBean.Type.STORES
                        itemGroup.items.addAll(filteredItems.values)
                        itemGroup.layout=HomePageCategoryBean.Layout.VERTICAL
                        filtered.add(itemGroup)
                    } else {
                        filtered.add(NoResultsItem())
                    }

                    return FilterResults().apply { values = filtered }

                }

                val results = FilterResults()
                // A blank pattern returns the current visibleItems, so publishResults only has to
                // redraw.
                results.values = visibleItems

                return results
            }

            // Compares by reference. A new list from a search goes through setItems and its diff,
            // while the blank case hands back visibleItems itself and only redraws. Passing
            // visibleItems into setItems would clear the very list it is about to copy and leave
            // the adapter empty.
            override fun publishResults(
                pattern: CharSequence,
                results: FilterResults
            ) {
                val values = results.values
                @Suppress("UNCHECKED_CAST")
                if (values != null && values !== visibleItems) setItems(values as ArrayList<IListItem>) else notifyDataSetChanged()
            }
        }
    }


    /**
     * Lists servicesModel.defaultLocations as tappable rows, plus an optional change-location
     * button. The list is rebuilt by refreshLocations both at creation and on every bind.
     */
    inner class NoServicesViewHolder(val binding: HomePageNoServicesBinding) :
        ClickViewHolder(binding.root) {
        val locations = ArrayList<SearchResultItem>()
        val locationsAdapter: SearchResultAdapter

        init {
            // The button's visibility is set only when the holder is created, so a later change in
            // AppUtils.isLocationChangeEnabled shows only on holders created after it.
            if (AppUtils.isLocationChangeEnabled()) {
                binding.changeLocationButton.visibility = View.VISIBLE
            } else {
                binding.changeLocationButton.visibility = View.GONE
            }

            locationsAdapter = SearchResultAdapter(context, locations, false, false)
            locationsAdapter.clickListener = object : ClickableItemHandler<SearchResultItem>(
                locationsAdapter
            ) {
                // Turns the tapped DefaultLocation into an AddressObject flagged as a default
                // location, using its label for both locality and code. The cart is emptied and
                // servicesInitialized reset before HomeFragment.selectAddress runs, so the new
                // address is handled with an empty cart and services marked as not yet
                // initialized.
                override fun onItemClick(o: Any?) {
                    val item = o as SearchResultItem
                    val  location = item.data as DefaultLocation
                    val  addressObject = AddressObject()
                    addressObject.lat=location.lat
                    addressObject.lon=location.lon
                    addressObject.locality=location.label
                    addressObject.code=location.label
                    addressObject.isDefaultLocation = true

                    ServicesModel.instance().clearCart(false)
                    servicesModel.servicesInitialized = false
                    (fragment as HomeFragment).selectAddress(addressObject, true)
                }
            }

            binding.defaultLocationsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.defaultLocationsList.adapter = locationsAdapter

            binding.changeLocationButton.setOnClickListener(ClickActionListener(this@HomePageAdapter, 6))

            refreshLocations()
        }

        /**
         * Clears locations before refilling it, so repeated calls never duplicate rows. Each row
         * keeps its DefaultLocation in data, which the click handler casts back.
         */
        fun refreshLocations(){

            locations.clear()
            for(location in servicesModel.defaultLocations) {
                val item = SearchResultItem()
                item.label = location.label
                item.description = location.country
                item.icon = R.drawable.pin_simple
                item.colorizeIcon = true
                item.data = location
                locations.add(item)
            }

            // The sorry note is switched on here only when the resource flag is set; when the flag
            // is false, the layout's own default visibility applies.
            if(context.resources.getBoolean(R.bool.showSorryNoteOnNoService)) {
                binding.layoutNote.visibility = View.VISIBLE
            }

            if(locations.size > 0) {
                var label = context.getString(R.string.header_available_areas)
                // With runOperation set and the IS_OPERATIONS preference true, the header becomes
                // header_available_areas, a space, then header_operation_country. In every other
                // case it is header_available_areas alone.
                if (context.resources.getBoolean(R.bool.runOperation)) {
                    val prefs = ServicesModel.instance().appContext
                        .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)

                    val isOperations =
                        prefs.getBoolean(PreferencesEnums.IS_OPERATIONS.key, false)

                    if (isOperations)
                        label += " " + context.getString(R.string.header_operation_country)
                }
                binding.tvHeader.text = label
                binding.tvHeader.visibility = View.VISIBLE
            } else {
                // The header is hidden when there are no default locations, and shown again once
                // there are some.
                binding.tvHeader.visibility = View.GONE

            }

            locationsAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Builds its pickup store list only in init from servicesModel.pickupStores. onBindViewHolder
     * has no branch for this holder, so the list shows the stores present when the holder was
     * created.
     */
    inner class PickupStoreViewHolder(val binding: HomePageNoServiceStorePickupBinding) : ClickViewHolder(binding.root) {
        init {
            // With no pickup stores the list area is hidden and the note shown instead; with any
            // stores it is the reverse.
            if(servicesModel.pickupStores.isEmpty()) {
                binding.pickupStoresLayout.visibility = View.GONE
                binding.layoutNote.visibility = View.VISIBLE

            } else{
                binding.pickupStoresLayout.visibility = View.VISIBLE
                binding.layoutNote.visibility = View.GONE

                val items : ArrayList<IListItem> = ArrayList<IListItem>();
                val stores = servicesModel.pickupStores
                for (pickupStore in stores) {
                    items.add(SearchResultItem(pickupStore))
                }
                val adapter = SearchResultAdapter(context, items)
                adapter.isPickupList = true
                adapter.clickListener = object : ClickableItemHandler<SearchResultItem>(adapter) {
                    // Resets the saved location and clears currentAddress first, then points
                    // currentLocation at the store's coordinates, so that state reflects the
                    // chosen store when HomeFragment.loadMarket runs with its id.
                    override fun onItemClick(o: Any?) {
                        val item = o as SearchResultItem
                        val pickupStore = item.data as PickupStore
                        AppUtils.resetLocation()
                        servicesModel.currentAddress = null
                        servicesModel.currentLocation = LatLng(pickupStore.lat ,pickupStore.long)
                        (fragment as HomeFragment).loadMarket(pickupStore.id)
                    }
                }

                binding.storesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.storesList.adapter = adapter

            }
        }
    }

    /**
     * Shows one image and label taken from the first child of its category, so bind and click both
     * expect the category to hold at least one item. The click resolves its row through
     * bindingAdapterPosition at tap time, so it follows the row after list changes.
     */
    inner class FullItemViewHolder(val binding : HomePageFullItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        init{
            binding.image.setOnClickListener(object : ViewClickListener() {
                public override fun onClick(v: View) {
                    var item = getItem(bindingAdapterPosition) as HomePageCategoryBean
                    val itemBean  = item.items[0] as HomePageItemBean

                    // A non-empty storeGroupList opens the group screen; otherwise the single
                    // store opens by its slug and category.
                    if (itemBean.storeGroupList != null && !itemBean.storeGroupList!!.isEmpty()) {
                        ViewRouter.instance.goToServiceGroup(
                            context as MyAppCompatActivity,
                            itemBean.itemLabel,
                            itemBean.storeGroupList!!,
                            itemBean.collectionData
                        );
                    } else {
                        ViewRouter.instance.goToServiceProvider(
                            context as MyAppCompatActivity,
                            itemBean.serviceSlug,
                            itemBean.serviceCategory,
                            null,
                            null,
                            itemBean.collectionData
                        )
                    }
                }
            })
        }
    }

    /**
     * Holds the pager adapter made on the holder's first bind, which later binds reuse.
     */
    inner class BannersViewHolder(val binding: HomePageBannersBinding) : RecyclerView.ViewHolder(binding.root){
        var pagerAdapter: BannerSection? = null
    }


    /**
     * Has no setup of its own, because the ProductListView in its layout receives the row's label
     * and items on bind.
     */
    inner class ProductsViewHolder(val binding: HomePageProductsBinding) : ClickViewHolder(binding.root) {

    }

    /**
     * Lists providers vertically in a nested adapter that starts empty and is filled on bind with
     * providers resolved from the row's items.
     */
    inner class ProvidersViewHolder (val binding: HomePageProvidersBinding) : ClickViewHolder(binding.root) {
        var providersAdapter: ProviderListAdapter

        init {
            providersAdapter = ProviderListAdapter(context, ArrayList())
            providersAdapter.clickListener = object : ClickableItemHandler<ServiceObject>(providersAdapter) {
                override fun onItemClick(o: Any?) {
                    // The nullable cast lets a null item pass a null slug instead of throwing.
                    // Every provider tap carries the same fixed HOME_PAGE CollectionData.
                    val item = o as ServiceObject?
                    ViewRouter.instance.goToServiceProvider(
                        context as MyAppCompatActivity,
                        item?.slug,
                        null,
                        null,
                        null,
                        CollectionData("home_page_stores", "Home page stores", CollectionData.Type.HOME_PAGE)
                    )
                }
            }

            binding.providersListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.providersListView.adapter = providersAdapter
        }
    }

    inner class BlockViewHolder (val binding: HomePageBlockBinding, viewType : Int ) : ClickViewHolder(binding.root) {
        var adapter: BlockListAdapter
        init {
            var cols = 1
            // Column count by type: 502 and 5021 give 2, 503 and 5031 give 3, 504 and 5041 give 4,
            // and 500, 600 or any other type give 1.
            when(viewType) {
                400 -> cols = 1
                5021 -> cols = 2
                5031 -> cols = 3
                5041 -> cols = 4
                502 -> cols = 2
                503 -> cols = 3
                504 -> cols = 4
                else -> cols = 1
            }
            // The grid manager is kept in a local variable so that the span lookup below can be
            // attached to it after the adapter is set.
            val gridLayoutManager = SnappingGridLayoutManager(context , cols)
            binding.list.layoutManager = gridLayoutManager

            adapter = BlockListAdapter(context, ArrayList<Any?>(), viewType)
            binding.list.adapter = adapter
            adapter.clickListener2 = object : ClickableItemHandler<HomePageItemBean>(adapter) {
                // Checks run in a fixed order. A PAGE item with an itemId opens that page; failing
                // that, a non-empty webViewUrl opens a web view; then a non-empty storeGroupList
                // opens the group. Anything left opens the store with the enclosing row's
                // identifier. For example, a PAGE item with no itemId but with a webViewUrl goes
                // to the web view.
                override fun onItemClick(o: Any?) {
                    val itemBean = o as HomePageItemBean?

                    val groupItem = getItem(bindingAdapterPosition) as IListItem?

                    val type = itemBean?.type;
                    if ("PAGE" == type && itemBean?.itemId != null) {
                        ViewRouter.instance.gotToPage(context as MyAppCompatActivity, itemBean.itemId!!)

                    } else if (itemBean?.webViewUrl != null && itemBean.webViewUrl!!.length > 0) {
                        ViewRouter.instance.loadWebview(context as MyAppCompatActivity, itemBean.webViewUrl!!)
                        return

                    } else if (itemBean?.storeGroupList != null && !itemBean.storeGroupList!!.isEmpty()) {
                        ViewRouter.instance.goToServiceGroup(context as MyAppCompatActivity, itemBean.itemLabel, itemBean.storeGroupList!!, itemBean.collectionData)

                    } else {

                        ViewRouter.instance
                            .goToServiceProvider(
                                context as MyAppCompatActivity,
                                itemBean?.serviceSlug,
                                itemBean?.serviceCategory,
                                groupItem!!.getIdentifier(),
                                null,
                                itemBean?.collectionData
                            )

                    }
                }
            }

            // Single-cell items take one span, everything else fills the row
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Asks the nested BlockListAdapter, not this adapter, for the cell type. With cols
                // 3, three type-1 cells share a row, and with cols 1 every item gets a row to
                // itself whatever its type.
                override fun getSpanSize(position: Int): Int {
                    when (adapter.getItemViewType(position)) {
                        1 -> return 1
                        else -> return cols
                    }
                }
            }
        }
    }

    /**
     * Horizontal store strip whose nested StoreListAdapter is given the row's view type.
     */
    inner class StoresViewHolder(val binding: HomePageStoresBinding, viewType: Int) : ClickViewHolder(binding.root) {
        var adapter: StoreListAdapter
        init {
            binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            adapter = StoreListAdapter(context, ArrayList(), viewType)
            adapter.clickListener = object : ClickableItemHandler<HomePageItemBean>(adapter){
                override fun onItemClick (o: Any?) {
                    val item = o as HomePageItemBean?

                    when(itemViewType) {
                        300 -> {
                            ViewRouter.instance.goToServiceProvider(context as MyAppCompatActivity, item?.serviceSlug, null, null, null, item?.collectionData)
                        }
                        400 -> {
                            ViewRouter.instance.goToServiceProvider(context as MyAppCompatActivity, item?.serviceSlug, null, null, null, item?.collectionData)
                        }
                        else -> { }
                    }
                }
            }
            binding.list.adapter = adapter
        }
    }

    override fun createFooter(inflater: LayoutInflater, parent: ViewGroup) {

    }

    /**
     * Header and footer positions return 999 and 888 before any item lookup. Every other position
     * uses the item's own itemViewType, which createItemViewHolder then maps to a holder.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasHeader && position == (0)) {
            return 999
        } else if (hasFooter && isLastPosition(position)) {
            return 888
        } else {
            return (getItem(position) as IListItem).itemViewType
        }
    }

    /**
     * The diff is computed before visibleItems is cleared, because DiffCallback reads the old
     * list. After the copy, the diff's granular updates are dispatched and a full
     * notifyDataSetChanged follows, so every visible row is also rebound.
     */
    override fun setItems(newItems: kotlin.collections.ArrayList<IListItem>) {
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallback<IListItem>(visibleItems, newItems))
        visibleItems.clear()
        visibleItems.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
        this.notifyDataSetChanged()
    }

    /**
     * Branches on the holder's class rather than on the view type, so all block types share one
     * branch. PickupStoreViewHolder, NoResultsViewHolder and FullItemViewHolder's click setup get
     * nothing here beyond what their own code does.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoresViewHolder) {
            val item = getItem(position) as IListItemGroup?

            if (item != null) {
                // An empty label keeps the header in the layout but invisible and unpadded, so the
                // strip sits flush with the row above; a non-empty label adds 20dp of padding
                // above the text.
                if (item.itemLabel.length > 0) {
                    holder.binding.headerText.setPadding(0, AppUtils.dpToPx(20), 0, 0)
                    holder.binding.headerText.setAlpha(1f)
                    holder.binding.headerText.text = item.itemLabel

                } else {
                    holder.binding.headerText.setPadding(0, 0, 0, 0)
                    holder.binding.headerText.setAlpha(0f)
                }

                holder.adapter.setItems(item.items as ArrayList<IListItem>)
            }

        } else if (holder is BannersViewHolder) {

            val item = getItem(position) as IListItemGroup

            // The BannerSection and TabLayoutMediator are made on the holder's first bind, and
            // later binds only refresh the pages.
            if (holder.pagerAdapter == null) {
                holder.pagerAdapter = BannerSection( fragment)

                holder.binding.viewPager.offscreenPageLimit = 1
                holder.binding.viewPager.adapter = holder.pagerAdapter
                TabLayoutMediator(holder.binding.tabLayout, holder.binding.viewPager) {
                        tab, position ->
                }.attach()
            }


            val adapter = holder.pagerAdapter!!

            // Only children carrying a bannerDto become pages. For example, five items of which
            // two have a bannerDto give two pages, and the tabs then show.
            val banners = ArrayList<com.dravirel.module.pojos.BannerDto>()
            for (item in item.items) {
                if ((item as HomePageItemBean).bannerDto != null) {
                    banners.add(item.bannerDto!!)
                }
            }

            // Diffs against the pager adapter's current list before replacing it, in the same
            // order that setItems uses.
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallback(adapter.items, banners))
            adapter.items.clear()
            adapter.items.addAll(banners)
            diffResult.dispatchUpdatesTo(adapter)
            adapter.notifyDataSetChanged()

            // This counts the banners kept above, so tabs appear only for two or more pages.
            if(banners.size < 2) {
                holder.binding.tabLayout.visibility = View.GONE
            } else {
                holder.binding.tabLayout.visibility = View.VISIBLE
            }

        } else if (holder is NoServicesViewHolder) {

            // Rebuilds the default locations on every bind, so changes to
            // servicesModel.defaultLocations appear whenever the row is redrawn.
            holder.refreshLocations()

        } else if (holder is ProductsViewHolder) {

            var item = getItem(position) as IListItemGroup
            var productListView : ProductListView = (holder as ProductsViewHolder).binding.productListView
            // Hands the label, items and collectionData straight to ProductListView, which draws
            // the product row itself.
            productListView.bindItems(item.itemLabel, item.items, item.collectionData, false)

        } else if (holder is FullItemViewHolder) {

            var item = getItem(position) as IListItemGroup
            val itemBean : IListItem = item.items[0] as IListItem
            holder.binding.image.setImageURI(itemBean.itemImageUrl)
            holder.binding.label.setText(itemBean.itemLabel)

        } else if (holder is BlockViewHolder) {

            val item = getItem(position) as HomePageCategoryBean

            // showLabel is unwrapped only when the label is non-empty, because && stops early on
            // an empty label. Unlike the stores row, a hidden header here is also set to GONE, so
            // it takes no space.
            if (item.itemLabel.length > 0 && item.showLabel!!) {

                holder.binding.headerText.setPadding(0, AppUtils.dpToPx(20), 0, 0)
                holder.binding.headerText.setAlpha(1f)
                holder.binding.headerText.setVisibility(View.VISIBLE)
                holder.binding.headerText.text = item.itemLabel

            } else {
                holder.binding.headerText.setPadding(0, AppUtils.dpToPx(0), 0, 0)
                holder.binding.headerText.setAlpha(0f)
                holder.binding.headerText.setVisibility(View.GONE)

            }

            // The alignment on the nested adapter changes only when the category provides one.
            if(item.textAlignment != null) holder.adapter.labelAlignment = item.textAlignment

            val items = ArrayList<IListItem>()
            for (itemBean in item.items) {
                // COLLECTION items are kept only if they have a serviceSlug, while every other
                // type, null included, is kept. For example, COLLECTION without a slug, COLLECTION
                // with a slug, and PAGE leave two entries.
                if(itemBean.type != null && itemBean.type == "COLLECTION") {
                    if (itemBean.serviceSlug != null) {
                        items.add(itemBean)
                    }
                } else {
                    items.add(itemBean)
                }
            }
            holder.adapter.setItems(items)

        } else if (holder is ProvidersViewHolder) {

            val item = getItem(position) as IListItemGroup
            val itemLabel = holder.binding.headerText
            itemLabel.text = item.itemLabel

            // Each bean's component4() value is passed to findProviderById, and unresolved ones
            // are dropped. The rest are ordered by ascending sortOrder, so sortOrder 3, 1, 2 shows
            // as 1, 2, 3.
            val providers = item.items.map {
                servicesModel.findProviderById((it as HomePageItemBean).component4())
            }.filterNotNull().toCollection(ArrayList())

            providers.sortWith(compareBy { it.sortOrder })

            holder.providersAdapter.setItems(ArrayList<IListItem>(providers))

        } else if (holder is StoreTagsViewHolder) {

            val item = getItem(position) as HomePageCategoryBean
            val itemLabel = holder.binding.headerText
            itemLabel.text = item.itemLabel

            val tags = item.items.map {
                // Ids missing from tagsMap give null and are dropped below.
                servicesModel.tagsMap.get((it as HomePageItemBean).component4())
            }.filterNotNull().toMutableList()

            // This writes to the MarketTagAdapter attached to this holder's list.
            val tagsAdapter: MarketTagAdapter? = holder.binding.list.adapter as MarketTagAdapter
            if(item.textAlignment != null) tagsAdapter!!.alignment = item.textAlignment

            // The tag list is replaced in place and redrawn in full, without the diff used in
            // setItems.
            tagsAdapter!!.tags.clear()
            tagsAdapter!!.tags.addAll(tags)
            tagsAdapter!!.notifyDataSetChanged()
            tagsAdapter!!.notifyDataSetChanged()

        }
    }

    /**
     * Returns the adapter's own visibleItems object, the same list that setItems refills, so
     * callers holding it see later updates.
     */
    override fun getVisibleItems(): ArrayList<IListItem> {
        return visibleItems
    }
}
