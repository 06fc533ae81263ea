/*
 * Runs the home screen: HomeFragment sets up the toolbar, the main and search lists and the
 * location flow, and HomeFragmentListener receives the market load that follows. Control runs from
 * onViewCreated through checkLocationPermissionAndLoad and initLocationProcess to reloadHomePage,
 * which calls loadMarket unless services are already loaded or a load is already running. After
 * loading, updateHomeUi refreshes the adapters, the header texts and the delivery time. The shared
 * model holds currentAddress, isDelivery and the loading flags that decide whether a new market
 * request is sent. EventBus subscribers are live only between onStart and onStop, and binding must
 * exist before any update method runs.
 */
package com.dravirel.module.presentation.home

import app.address.create.ClickActionListener
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.MultiCallback
import com.dravirel.module.api.Api
import com.dravirel.module.api.Rest
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.HomeFragmentBinding
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet
import com.dravirel.module.pojos.Address
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.AlertDisplayType
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.presentation.order.Data
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.AppBarStateChangeListener
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.MLinearLayoutManger
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.gson.JsonObject
import app.cuisine.CuisineAdapter
import app.popup.AlertDialogBuilder
import app.popup.LinkAlertDialog
import app.popup.ListAlertDialog
import app.dravirel.injection.ClickHandler
import app.home.ActiveOrdersObserver
import app.home.CustomerSupportClickListener
import app.home.HomeDataCallback
import app.home.HomePageAdapter
import app.home.HomeClickListener as HomePageClickListener
import app.home.LocationResultListener
import app.home.WalletValueObserver
import java.util.Calendar
import app.search.ViewClickListener
import app.util.ErrorCallback
import app.util.ServicesLoader
import logging.DebugLog
import navigation.NavigationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.PermissionUtils
import prefs.AppPreferences
import responses.ServicesResponseHandler
import session.SessionStore
import ui.FragmentClickListener
import uk.co.dranora.R

/**
 * Callback for the market request built in loadMarket: both start and completion are moved onto
 * the UI thread, and a completion is dropped when the fragment reports itself unavailable.
 */
class HomeFragmentListener(
    private val fragment: HomeFragment
) : ServicesLoader.LoadCallback<Any?> {

    // Offers the address picker when no valid delivery address is set yet.
    private fun onMarketLoaded() {
        fragment.model.isLoadingMarket = false
        // All four conditions must hold: no valid address, at least one saved location, delivery
        // mode and the showAddressesPopupOnStart flag; pickup mode never shows the picker.
        if (!fragment.model.isValidAddress && !fragment.model.locations.isEmpty() && fragment.model.isDelivery && fragment.resources.getBoolean(R.bool.showAddressesPopupOnStart)) fragment.viewRouter.showAddressPopup(
            fragment.requireActivity(),
            R.string.title_select_address,
            null,
            false,
            false,
            false
        ) {
            // A picked address is selected with reloadServices true, so selectAddress reloads the
            // home page only if it differs from the current address object.
            fragment.model.isServicesInitialized = false
            fragment.selectAddress(it, true)
        }
        // Runs right away, without waiting for the popup; a later pick refreshes again through
        // selectAddress.
        fragment.updateHomeUi()
    }

    override fun onLoadStart() {
        // The header update touches views, so it is posted to the UI thread; requireActivity
        // throws if the fragment has been detached by then.
        fragment.requireActivity().runOnUiThread {
            fragment.updatePromiseTime()
        }
    }

    override fun onLoadComplete(value: Any?) {
        // When isUnavailable is true the loaded market causes no UI update and no popup.
        if (!fragment.isUnavailable()) {
            fragment.requireActivity().runOnUiThread { onMarketLoaded() }
        }
    }
}


/**
 * Home screen fragment; it reads and writes the model from HomeHiltBase and reaches views through
 * binding, which is set in onCreateView and throws if used before.
 */
class HomeFragment : HomeHiltBase(FragmentTypes.HOME) {
    lateinit var binding: HomeFragmentBinding
    /**
     * Taken from the activity scope, so the balance is shared with other screens of the same
     * activity.
     */
    private val walletViewModel: WalletSharedViewModel by activityViewModels()
    lateinit var navController: NavController
    /**
     * True when the headerCollapseHeight dimension is positive; chooses the collapsing-header
     * layout for the welcome text and the toolbar styling.
     */
    private var hasCollapseHeader = false
    /**
     * Main list adapter; created in onViewCreated, so handlers that use it, such as updateCart and
     * filterStoresEvent, must not run before that.
     */
    lateinit var homePageAdapter: HomePageAdapter
    private var cuisineAdapter: CuisineAdapter? = null
    @JvmField
    var searchAdapter: HomePageAdapter? = null
    @JvmField
    var cachedItems: ArrayList<RecentOrdersDto>? = null
    /**
     * Cuisines shown as filter chips; cleared and refilled on each FilterStoresEvent.
     */
    private val selectedCuisines = ArrayList<Cuisine>()
    /**
     * Emptied by clearViewCache and onDestroyView.
     */
    val viewCache: MutableMap<Any, Any?> = LinkedHashMap()
    @JvmField
    var ready: Boolean

    /**
     * Runs at construction, before any view exists: the nav bar is shown, the screen index is
     * DEFAULT_INDEX and ready starts true.
     */
    init {
        showNavBar(true)
        screenIndex = DEFAULT_INDEX
        ready = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to container; the fragment manager attaches the returned
        // root.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        val view = binding.root
        return view
    }

    override fun onPermissionResult(granted: Boolean, requestCode: Int) {
        // Only the location request code continues the load, whether granted or not, because
        // checkLocationPermissionAndLoad handles both; the notification request code 1001 ends
        // here.
        if (LOCATION_REQUEST_CODE == requestCode) {
            checkLocationPermissionAndLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        val navController = navController
        // Discards cached addresses on every resume; the null-safe call does nothing when no cache
        // exists.
        AppUtils.cachedAddresses?.clear()
        // One-shot flag: the location flow reruns once and the flag is reset, so later resumes
        // skip it.
        if (model.setDeleteCurrentAddress) {
            initLocationProcess()
            model.setDeleteCurrentAddress = false
        }
        // Header texts come from the loaded services, so they are refreshed only once services
        // exist.
        if (model.servicesLoaded()) {
            updateWelcomeMessage()
            updateStoreName()
        }
        updateDeliveryTime()
        // RELOAD_SERVICES is consumed: it is reset to false before the reload, so one request
        // causes a single forced reload; without it any loader left on screen is hidden.
        if (mainActivity.getBooleanPreference(PreferencesEnums.RELOAD_SERVICES.key)) {
            mainActivity.savePreference(PreferencesEnums.RELOAD_SERVICES.key, false)
            reloadHomePage(true)
        } else {
            AppUtils.hideLoader()
        }
        observeActiveOrder()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        retainInstance = true
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started; events posted while stopped are missed, except sticky
        // ones such as FilterStoresEvent, which EventBus delivers again on registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any setup when unavailable, leaving navController, homePageAdapter and
        // the other lateinit fields unset.
        if (isUnavailable()) {
            return
        }
        navController = NavigationHelper.findNavController(this)
        // For example a headerCollapseHeight of 0 gives false and the plain header; any positive
        // value turns on the collapsing header.
        hasCollapseHeader = resources.getDimension(R.dimen.headerCollapseHeight) > 0
        // Clears the sub-page that PageFragment records with setCurrentHomePage.
        model.currentHomePage = null
        if (model.enablePickupStoresList) {
            val pref = ServicesModel.instance().appContext.getSharedPreferences(
                "dravirel_preferences", Context.MODE_PRIVATE
            )
            // Delivery mode is restored from preferences and defaults to true, meaning delivery,
            // when never saved.
            model.isDelivery = pref.getBoolean("isDelivery", true)
            // Delivery or pickup is asked once, before home is first used.
            if (!pref.getBoolean("hasSelectedOrderProcess", false)) navController.navigate(R.id.orderProcessFragment)
        }
        binding.hToolbar.changeLocationLayout.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                onChangeLocationClicked()
            }
        })
        val verifiedUser = model.verifiedUser
        // The chat button is offered only to logged-in users whose verification is not explicitly
        // false; a null verifiedUser counts as allowed. Providers are tried in a fixed order:
        // Freshchat, then Dranebex, then WhatsApp.
        if (AppUtils.isLoggedIn() && resources.getBoolean(R.bool.showHomeChatIcon) && (verifiedUser == null || verifiedUser.verified != false)) {
            if (model.freshChatInitialized) {
                binding.chatButton.visibility = View.VISIBLE
                binding.chatButton.setOnClickListener(FragmentClickListener(this, 4))
            } else if (model.isDranebexChatInitialized && resources.getBoolean(R.bool.isDranebexChatEnabled)) {
                binding.chatButton.visibility = View.VISIBLE
                binding.chatButton.setOnClickListener(CustomerSupportClickListener)
            } else if (resources.getBoolean(R.bool.hasWhatsApp)) {
                // The WhatsApp branch swaps the icon but leaves the button's visibility as the
                // layout declares it.
                binding.chatButton.setImageResource(R.drawable.whatsapp)
                binding.chatButton.setOnClickListener(ClickActionListener(this, 5))
            } else {
                binding.chatButton.visibility = View.GONE
            }
        } else {
            binding.chatButton.visibility = View.GONE
        }
        // Starts empty and is filled from model.homePage.items once its layout manager is set.
        homePageAdapter = HomePageAdapter(requireActivity(), this, ArrayList())
        // HomePageItemsInitializer is constructed with this fragment and not kept.
        HomePageItemsInitializer(this)
        binding.container.recyclerView.setHasFixedSize(true)
        // Up to 100 off-screen item views are kept per list, trading memory for smoother scrolling
        // on long pages.
        binding.container.recyclerView.setItemViewCacheSize(100)
        binding.container.recyclerView.setAdapter(homePageAdapter)
        val layoutManager = MLinearLayoutManger(getActivity())
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.container.recyclerView.setLayoutManager(layoutManager)
        // The cast needs homePage.items to be an ArrayList at runtime; any other list type throws
        // ClassCastException here.
        homePageAdapter.setItems(model.homePage.items as ArrayList<IListItem>)
        // Gets the same items as the main list; afterTextChanged filters it and switches between
        // the two lists.
        searchAdapter = HomePageAdapter(
            requireActivity(), this, ArrayList<IListItem>()
        )
        binding.container.recyclerViewSearch.setHasFixedSize(true)
        binding.container.recyclerViewSearch.setItemViewCacheSize(100)
        binding.container.recyclerViewSearch.setAdapter(searchAdapter)
        val layoutManager1 = MLinearLayoutManger(getActivity())
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL)
        binding.container.recyclerViewSearch.setLayoutManager(layoutManager1)
        if (searchAdapter != null) {
            searchAdapter?.setItems(model.homePage.items as ArrayList<IListItem>)
        }
        searchAdapter?.notifyDataSetChanged()
        binding.hToolbar.changeLocationLayout.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                onChangeLocationClicked()
            }
        })
        // Shows the saved address label at once, before the location flow decides what to load.
        if (model.currentAddress != null) {
            updateChangeLocationText(model.currentAddress!!.itemLabel)
        }
        EventManager.instance.updateNavBar(true)
        // When the label still reads current_location, compared case-insensitively, and an address
        // exists, it is selected again; selectAddress does nothing if it is the same object.
        if (getString(R.string.current_location).equals(model.changeLocationText, true) &&
            model.currentAddress != null
        ) {
            selectAddress(model.currentAddress, true)
        }
        val pref = ServicesModel.instance().appContext.getSharedPreferences(
            "dravirel_preferences", Context.MODE_PRIVATE
        )
        // A missing stored value becomes an empty string before AppUtils.isPermissionDenied checks
        // it.
        val currentPermission = pref.getString("permission", "") ?: ""
        // With the permission held and not marked denied the flow loads at once; otherwise the
        // fine-location permission is requested only when PermissionUtils reports it denied, and
        // its result comes back through onPermissionResult with LOCATION_REQUEST_CODE.
        if (!PermissionUtils.hasLocationPermission(requireContext()) || AppUtils.isPermissionDenied(currentPermission)) {
            if (PermissionUtils.isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION, requireContext())) {
                // The loader is hidden before the permission request; the load resumes only after
                // onPermissionResult.
                AppUtils.hideLoader()
                permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_REQUEST_CODE)
            } else {
                checkLocationPermissionAndLoad()
            }
        } else {
            checkLocationPermissionAndLoad()
        }
        binding.hToolbar.imageViewFilters.setOnClickListener(HomePageClickListener(this, 0))
        try {
            // The watcher is attached only if the search field is visible at this moment; a field
            // made visible later gets no watcher.
            if (binding.hToolbar.searchField.visibility == View.VISIBLE) binding.hToolbar.searchField.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    // Any non-null text shows the search list. For example typing a gives length
                    // 1: searchAdapter is filtered with a, cancel is shown and
                    // Segment.productsSearched receives a; clearing the field back to empty hides
                    // cancel and shows the main list again.
                    override fun afterTextChanged(editable: Editable?) {
                        if (editable != null) {
                            binding.container.recyclerViewSearch.visibility = View.VISIBLE
                            binding.container.recyclerView.visibility = View.GONE
                            try {
                                if (editable.length > 0) {
                                    searchAdapter?.filter?.filter(editable.toString())
                                    binding.hToolbar.cancelButton.visibility = View.VISIBLE
                                    Segment.productsSearched(editable.toString())
                                } else {
                                    binding.hToolbar.cancelButton.visibility = View.GONE
                                    if (searchAdapter != null) {
                                        searchAdapter?.notifyDataSetChanged()
                                    }
                                    binding.container.recyclerViewSearch.visibility = View.GONE
                                    binding.container.recyclerView.visibility = View.VISIBLE
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                })
        } catch (_: Exception) {}
        try {
            binding.hToolbar.cancelButton.setOnClickListener(ClickHandler(this, 9))
        } catch (_: Exception) {}
        // Shown only to logged-in users when showWalletInHome is on; the value starts from
        // model.amountInWallet and then follows walletViewModel.balance.
        if (resources.getBoolean(R.bool.showWalletInHome) && AppUtils.isLoggedIn()) {
            binding.hToolbar.walletLayout.visibility = View.VISIBLE
            binding.hToolbar.walletValue.text = AppUtils.formatPrice(
                context,
                model.amountInWallet,
                model.tenantCurrency,
                model.tenantCurrencyHideDecimals
            )
            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed.
            walletViewModel.balance.observe(viewLifecycleOwner, WalletValueObserver(this))
            binding.hToolbar.walletLayout.setOnClickListener(HomeClickListener(this, 1))
        }
        if (resources.getBoolean(R.bool.showHomeLogo)) {
            binding.hToolbar.logo.visibility = View.VISIBLE
        }
        if (resources.getBoolean(R.bool.showHomeCollapseLogo)) {
            binding.hCollase.collapseLogo.visibility = View.VISIBLE
        }
        if (resources.getBoolean(R.bool.showHomeBackgroundLayout)) {
            binding.container.homeBackgroundLayout.visibility = View.VISIBLE
        }
        // Collapsing header: the expanded state gets a rounded toolbar with margins and padding
        // from resources, the collapsed state goes back to applyToolbarStyle; without a collapsing
        // header the flat style is applied once.
        if (hasCollapseHeader) {
            binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(state: State) {
                    if (state == State.EXPANDED) {
                        val params =
                            binding.hToolbar.toolbar.layoutParams as ConstraintLayout.LayoutParams
                        val horizontalMargin =
                            resources.getDimension(R.dimen.collapseMarginHorizontal)
                                .toInt()
                        val verticalMargin =
                            resources.getDimension(R.dimen.collapseMarginVertical)
                                .toInt()
                        // Padding comes from integer resources used as raw pixels, while the
                        // margins above are dimensions converted to pixels.
                        binding.hToolbar.toolbar.setPadding(
                            resources.getInteger(R.integer.c_expanded_start),
                            resources.getInteger(R.integer.c_expanded_top),
                            resources.getInteger(R.integer.c_expanded_end),
                            resources.getInteger(R.integer.c_expanded_bottom)
                        )
                        params.topMargin = verticalMargin
                        params.leftMargin = horizontalMargin
                        params.rightMargin = horizontalMargin
                        params.bottomMargin = verticalMargin
                        binding.hToolbar.toolbar.layoutParams = params
                        binding.hToolbar.toolbar.background = ContextCompat.getDrawable(
                            requireContext(), R.drawable.bg_home_rounder_toolbar
                        )
                        // When showCollapseBackground is off, both bars get the solid primary
                        // colour instead.
                        if (!resources.getBoolean(R.bool.showCollapseBackground)) {
                            binding.appBarLayout.setBackgroundColor(resources.getColor(R.color.primaryColor))
                            binding.collapseToolbar.setBackgroundColor(resources.getColor(R.color.primaryColor))
                        }
                        // Expanded state uses the homeCollapse colours; applyToolbarStyle switches
                        // them to the homeHeader colours.
                        if (resources.getBoolean(R.bool.collapseUiCustomization)) {
                            binding.hToolbar.deliveryTimeLabel.setTextColor(
                                resources.getColor(
                                    R.color.homeCollapseLabelColor
                                )
                            )
                            binding.hToolbar.walletLabel.setTextColor(resources.getColor(R.color.homeCollapseLabelColor))
                            binding.hToolbar.storeLabel.setTextColor(resources.getColor(R.color.homeCollapseLabelColor))
                            binding.hToolbar.title.setTextColor(resources.getColor(R.color.homeCollapseLabelColor))
                            binding.hToolbar.deliveryTimeText.setTextColor(
                                resources.getColor(
                                    R.color.homeCollapseTextColor
                                )
                            )
                            binding.hToolbar.walletValue.setTextColor(resources.getColor(R.color.homeCollapseTextColor))
                            binding.hToolbar.storeName.setTextColor(resources.getColor(R.color.homeCollapseTextColor))
                            binding.hToolbar.changeLocationText.setTextColor(
                                resources.getColor(
                                    R.color.homeCollapseTextColor
                                )
                            )
                        }
                    } else if (state == State.COLLAPSED) {
                        applyToolbarStyle()
                    }
                }
            })
        } else {
            applyToolbarStyle()
            binding.appBarLayout.background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.home_page_header_bg
            )
            // The plain header has no collapse welcome; updateWelcomeMessage also keeps it hidden
            // because hasCollapseHeader is false.
            binding.hCollase.collapseWelcome.visibility = View.GONE
        }
        // Pickup-store mode: the radio button matching isDelivery is checked before
        // HomeRadioListener is attached, so that first check does not reach the listener; pickup
        // mode also applies its toolbar layout at once.
        if (model.enablePickupStoresList) {
            binding.hCollase.orderProcess.visibility = View.VISIBLE
            if (model.isDelivery) binding.hCollase.delivery.isChecked =
                true else binding.hCollase.pickup.isChecked = true
            binding.hToolbar.storePickUpLayout.setOnClickListener(HomeClickListener(this, 0))
            if (!model.isDelivery) onDeliveryModeChanged()
            binding.hCollase.orderProcessRg.setOnCheckedChangeListener(HomeRadioListener(this))
        }
        if (AppUtils.isLoggedIn()) {
            // Requested on every view creation for logged-in users; its result code 1001 is not
            // handled in onPermissionResult.
            permissionHelper.request(Manifest.permission.POST_NOTIFICATIONS, 1001)
        }
    }

    /**
     * Rebuilds the favourite stores in the model and redraws the whole main list on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshFavorites(updateFavoritesEvent: EventManager.UpdateFavoritesEvent) {
        model.buildFavoriteStores()
        val adapter = binding.container.recyclerView.adapter
        if (adapter != null) adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun updateCart(event: EventManager.UpdateItemEvent) {
        val size = homePageAdapter.itemCount
        if (size >= 0) {
            var i = 0
            while (true) {
                val holder = binding.container.recyclerView.findViewHolderForAdapterPosition(i)
                if (holder is HomePageAdapter.ProductsViewHolder) {
                }
                if (i == size) {
                    break
                }
                i++
            }
        }
    }

    /**
     * Opens the address picker with the given title; a pick clears servicesInitialized, selects
     * the address with a reload, and clears the promo code whenever it is permanent.
     */
    fun showAddressPopup(title: Int) {
        ViewRouter.instance.showAddressPopup(
            requireActivity(),
            title,
            null, false
        ) { address: AddressObject ->
            model.servicesInitialized = false
            selectAddress(address, true)
            if (model.promo != null && model.promo!!.isPermanent) {
                model.clearPromoCode()
            }
        }
    }

    /**
     * Guests get the login flow instead of the address picker.
     */
    fun onChangeLocationClicked() {
        if (AppUtils.isLoggedIn()) {
            showAddressPopup(R.string.please_select_delivery)
        } else {
            EventManager.instance.login()
        }
    }

    /**
     * Logged-in users always go through initLocationProcess; guests with location permission skip
     * it and reload the market directly, and guests without permission also go through
     * initLocationProcess.
     */
    fun checkLocationPermissionAndLoad() {
        val isGranted = PermissionUtils.hasLocationPermission(requireContext())
        if (AppUtils.isLoggedIn()) {
            initLocationProcess()
        } else if (isGranted) {
            model.servicesInitialized = false
            reloadHomePage(true)
        } else {
            initLocationProcess()
        }
    }

    /**
     * Builds and posts the market request for the given store, or with no storeId when marketId is
     * null; the response goes to ServicesResponseHandler and errors to ErrorCallback, both bound
     * to a new ServicesLoader whose callback is HomeFragmentListener.
     */
    public fun loadMarket(marketId: String?) {
        val loader = ServicesLoader(requireActivity())
        loader.callback = HomeFragmentListener(this)
        // Cleared on the loader's model before the request is sent.
        loader.servicesModel.servicesInitialized = false
        // Default coordinates, replaced below by the model's valid location when it has one.
        var APILAT = 34.0
        var APILON = 34.0
        if (loader.servicesModel.validLocation != null) {
            APILAT = loader.servicesModel.validLocation!!.latitude
            APILON = loader.servicesModel.validLocation!!.longitude
        }
        // Fall back to the default coordinates when no usable location is known
        if (APILAT == 0.0 || APILON == 0.0) {
            APILAT = 34.0
            APILON = 34.0
        }
        // Body shape: locality.coordinates holds lat and lon, beside isLazy, locale, appIdentifier
        // and appName, plus storeId, operationUid and isDeliveryStore when they apply.
        val params = JsonObject()
        params.addProperty("lat", APILAT)
        params.addProperty("lon", APILON)
        val locality = JsonObject()
        locality.add("coordinates", params)
        val requestParams = JsonObject()
        requestParams.add("locality", locality)
        // isLazy is true for multi-store apps and false for single-store ones.
        requestParams.addProperty("isLazy", !ServicesModel.instance().singleStore)
        requestParams.addProperty("locale", ServicesModel.instance().defaultLocale.language)
        requestParams.addProperty("appIdentifier", ServicesModel.instance().appIdentifier)
        requestParams.addProperty(
            "appName", loader.servicesModel.appContext.resources.getString(R.string.application)
        )
        if (marketId != null) {
            requestParams.addProperty("storeId", marketId)
        }
        // operationUid is sent only when the session holds a non-blank one.
        if (!SessionStore.operationUid().isBlank()) {
            requestParams.addProperty("operationUid", SessionStore.operationUid())
        }
        // The delivery flag is sent only for single-store apps with pickup stores enabled.
        if (loader.servicesModel.enablePickupStoresList && loader.servicesModel.singleStore) {
            requestParams.addProperty("isDeliveryStore", loader.servicesModel.isDelivery)
        }
        // Guests use the public path and logged-in users the services path, both under
        // api/market/app/.
        var baseUrl = "public"
        if (AppUtils.isLoggedIn()) baseUrl = "services"
        // The sync date is stamped when the request is built, not when a response arrives.
        loader.servicesModel.lastSyncDate = Calendar.getInstance(loader.servicesModel.locale).time
        // The response is parsed as ServicesBean; timeout and retry count are passed to Rest as
        // given.
        Rest.request()
            .uri(baseUrl)
            .baseUrl("api/market/app/")
            .params(requestParams)
            .response(ServicesBean::class.java, ServicesResponseHandler(loader, 4))
            .error(ErrorCallback(loader))
            .timeOut(60)
            .retries(2)
            .post()
    }

    /**
     * Chooses what to load in delivery mode: a pending setAsCurrentAddress comes first and is
     * consumed, then the address code stored in preferences, then the device's last known
     * location; pickup mode returns without loading anything.
     */
    fun initLocationProcess() {
        if (!model.isDelivery) {
            return
        }
        // One-shot: the address is selected with a reload and then cleared.
        if (model.setAsCurrentAddress != null) {
            selectAddress(model.setAsCurrentAddress, true)
            model.setAsCurrentAddress = null
            return
        }
        // The stored code is looked up only when no address is selected and services are not
        // loaded; an empty stored code leaves currentAddress null.
        if (model.currentAddress == null && !model.servicesLoaded()) {
            val preferenceName = PreferencesEnums.CURRENT_ADDRESS.key
            val currentAddress =
                ServicesModel.instance().appContext.getSharedPreferences(
                    "dravirel_preferences", Context.MODE_PRIVATE
                ).getString(preferenceName, "") ?: ""
            if (currentAddress.length > 0) {
                model.currentAddress = model.findAddress(currentAddress)
            }
        }
        // With an address: loaded services only hide the loader; otherwise the last location is
        // fetched when permission is granted and location is on, else the market reloads at once.
        if (model.currentAddress != null) {
            val addressLabel = model.currentAddress!!.itemLabel
            updateChangeLocationText(addressLabel)
            if (!model.servicesLoaded()) {
                // A null context means the fragment is detached; nothing is loaded then.
                if (context != null) {
                    if (PermissionUtils.isPermissionGranted(
                            Manifest.permission.ACCESS_FINE_LOCATION, requireActivity()
                        ) && AppUtils.isLocationEnabled(requireActivity())
                    ) {
                        mainActivity.mFusedLocationClient.lastLocation
                            .addOnSuccessListener(LocationResultListener(this, 1))
                            .addOnFailureListener(MultiCallback(this, 3))
                    } else {
                        reloadHomePage(true)
                    }
                }
            } else {
                AppUtils.hideLoader()
            }
        } else {
            // Without an address the label reads fetching_location meanwhile; every denial,
            // disabled-location or failure branch below falls back to reloadHomePage(true).
            val defaultText =
                getString(R.string.fetching_location)
            updateChangeLocationText(defaultText)
            // checkLocationServices gets a reload lambda and returns whether to go on here; false
            // reloads at once.
            if (AppUtils.checkLocationServices(requireActivity()) { reloadHomePage(true) }) {
                if (PermissionUtils.isPermissionDenied(
                        Manifest.permission.ACCESS_FINE_LOCATION, requireActivity()
                    )
                ) {
                    reloadHomePage(true)
                } else if (AppUtils.isLocationEnabled(requireActivity())) {
                    // The try covers an exception thrown while asking for the location, the
                    // failure listener covers a failed task; both reload without a location.
                    try {
                        mainActivity.mFusedLocationClient.lastLocation
                            .addOnSuccessListener(LocationResultListener(this, 0))
                            .addOnFailureListener { e ->
                                DebugLog.debug(e)
                                reloadHomePage(true)
                            }
                    } catch (e: Exception) {
                        DebugLog.debug(e)
                        reloadHomePage(true)
                    }
                } else {
                    reloadHomePage(true)
                }
            } else {
                reloadHomePage(true)
            }
        }
    }

    /**
     * Entry point for loading: with services loaded it only refreshes the UI and hides the loader;
     * while a load runs it returns; otherwise it marks loading and calls loadMarket(null). For
     * example two quick calls with nothing loaded send one request, because the second sees
     * loadingMarket true.
     */
    fun reloadHomePage(showLoader: Boolean) {
        if (model.servicesLoaded()) {
            updateHomeUi()
            AppUtils.hideLoader()
            return
        }
        if (model.loadingMarket) {
            return
        }
        // Set before the request so a second call returns early; code such as
        // onDeliveryModeChanged resets it to let a new load through.
        model.loadingMarket = true
        if (showLoader) {
            AppUtils.showLoader()
        }
        loadMarket(null)
    }

    /**
     * Applies loaded services to the screen. With inventory and a logged-in user, items are left
     * to HomeDataCallback after fetchInventory; otherwise out-of-stock flags are computed and both
     * adapters get the home items at once. It then refreshes the header texts, the cart and the
     * promise time, shows any home alert and restarts the active-order observer.
     */
    public fun updateHomeUi() {
        var inventoryLoaded = false
        if (model.hasInventory() && AppUtils.isLoggedIn()) {
            val loader = ServicesLoader(requireActivity())
            loader.callback = HomeDataCallback(this)
            loader.fetchInventory()
            inventoryLoaded = true
        }
        if (!inventoryLoaded) {
            model.checkOutOfStockIfInventoryIsDisabled(requireActivity())
            homePageAdapter.setItems(model.homePage.items as ArrayList<IListItem>)
            if (searchAdapter != null) {
                searchAdapter?.setItems(model.homePage.items as ArrayList<IListItem>)
            }
            EventManager.instance.consumeDifferedLink()
        }
        // An empty services map clears the cart with the flag false; otherwise the search field is
        // shown only for multi-store apps with showSearchInMultiStore.
        if (model.servicesMap.isEmpty()) {
            model.clearCart(false)
        } else {
            try {
                if (!resources.getBoolean(R.bool.singleStore) && resources.getBoolean(R.bool.showSearchInMultiStore)) {
                    binding.hToolbar.searchLayout.visibility = View.VISIBLE
                } else {
                    binding.hToolbar.searchLayout.visibility = View.GONE
                }
            } catch (_: Exception) {}
        }
        updateWelcomeMessage()
        updateStoreName()
        updateDeliveryTime()
        EventManager.instance.updateCart()
        updateDeliveryTime()
        // Pickup with a positive prep time uses it directly, e.g. a pickupPrepTime of 15 shows 15
        // min; otherwise logged-in single-store users with a valid address have it computed by the
        // API, with the spinner shown until PromiseTimeCallback redraws the header.
        if (!model.isDelivery && model.enablePickupStoresList && model.pickupPrepTime > 0) {
            model.promiseTime = model.pickupPrepTime
            updateDeliveryTime()
        } else if (model.calculatePromiseTime && AppUtils.isLoggedIn() && model.isValidAddress) {
            if (model.singleStore && model.currentAddress != null) {
                val service = model.singleStoreService
                if (service != null) {
                    binding.hToolbar.deliveryTimeSpinner.visibility = View.VISIBLE
                    binding.hToolbar.deliveryTimeLayout.visibility = View.GONE
                    // Both coordinates must be non-null; otherwise updateDeliveryTime runs and
                    // hides the spinner just shown.
                    if (model.currentAddress?.lat != null && model.currentAddress?.lon != null) {
                        Api.instance.calculatePromiseTime(
                            requireActivity(), service.id, model.currentAddress?.lat,
                            model.currentAddress?.lon, PromiseTimeCallback(this)
                        )
                    } else {
                        updateDeliveryTime()
                    }
                }
            } else {
                updateDeliveryTime()
            }
        }
        // Shown each time this runs and the model returns an alert for the HOME display type.
        val alert = model.getAlerts(AlertDisplayType.HOME.key)
        if (alert != null) {
            LinkAlertDialog(requireActivity(), 4).also {
                it.setTitle(alert.title)
                it.setMessage(alert.description)
                it.setLink(alert.message, alert.url)
                it.setCancelText(requireActivity().getString(R.string.dismiss))
            }.show2()
        }
        EventManager.instance.updateNavBar(true)
        observeActiveOrder()
    }

    /**
     * Switches the toolbar between the address and pickup-store views, saves isDelivery and clears
     * the other mode's position: pickup drops currentAddress, delivery drops currentLocation.
     * activeService is cleared only when services are not loaded, and loadingMarket is reset so
     * the reload passes the in-progress check in reloadHomePage.
     */
    fun onDeliveryModeChanged() {
        if (model.isDelivery) {
            binding.hToolbar.changeLocationLayout.visibility = View.VISIBLE
            binding.hToolbar.storePickUpLayout.visibility = View.GONE
        } else {
            binding.hToolbar.changeLocationLayout.visibility = View.GONE
            binding.hToolbar.storePickUpLayout.visibility = View.VISIBLE
            binding.hToolbar.pickupStoreName.text =
                resources.getString(R.string.you_have_not_selected_store)
            binding.hToolbar.changeLocationText.text =
                resources.getString(R.string.select_an_address)
        }
        // Same key that onViewCreated reads back.
        AppPreferences.save(context, "isDelivery", model.isDelivery)
        if (!model.isDelivery) model.currentAddress = null
        if (model.isDelivery) model.currentLocation = null
        if (!model.servicesLoaded()) {
            model.activeService = null
        }
        model.loadingMarket = false
        reloadHomePage(true)
    }

    /**
     * Flat header style, used when collapsed or with no collapsing header: with
     * showCollapseBackground off the toolbar gets zero margins, only top padding, no background
     * and primary-colour bars; with collapseUiCustomization on it gets the homeHeader colours.
     */
    fun applyToolbarStyle() {
        if (!resources.getBoolean(R.bool.showCollapseBackground)) {
            val params: ViewGroup.MarginLayoutParams =
                binding.hToolbar.toolbar.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = resources.getInteger(R.integer.zeroMargin)
            params.leftMargin = resources.getInteger(R.integer.zeroMargin)
            params.rightMargin = resources.getInteger(R.integer.zeroMargin)
            params.bottomMargin = resources.getInteger(R.integer.zeroMargin)
            binding.hToolbar.toolbar.setPadding(
                0,
                resources.getDimension(R.dimen.toolbarPaddingTop).toInt(),
                0, 0
            )
            binding.hToolbar.toolbar.layoutParams = params
            binding.hToolbar.toolbar.background = null
            binding.appBarLayout.setBackgroundColor(resources.getColor(R.color.primaryColor))
            binding.collapseToolbar.setBackgroundColor(resources.getColor(R.color.primaryColor))
            binding.appBarLayout.setBackgroundColor(resources.getColor(R.color.primaryColor))
            binding.collapseToolbar.setBackgroundColor(resources.getColor(R.color.primaryColor))
        }
        if (resources.getBoolean(R.bool.collapseUiCustomization)) {
            binding.hToolbar.deliveryTimeLabel.setTextColor(
                resources.getColor(R.color.homeHeaderLabelColor)
            )
            binding.hToolbar.walletLabel.setTextColor(resources.getColor(R.color.homeHeaderLabelColor))
            binding.hToolbar.storeLabel.setTextColor(resources.getColor(R.color.homeHeaderLabelColor))
            binding.hToolbar.title.setTextColor(resources.getColor(R.color.homeHeaderLabelColor))
            binding.hToolbar.deliveryTimeText.setTextColor(
                resources.getColor(R.color.homeHeaderTextColor)
            )
            binding.hToolbar.walletValue.setTextColor(resources.getColor(R.color.homeHeaderTextColor))
            binding.hToolbar.storeName.setTextColor(resources.getColor(R.color.homeHeaderTextColor))
            binding.hToolbar.changeLocationText.setTextColor(
                resources.getColor(R.color.homeHeaderTextColor)
            )
        }
    }

    /**
     * In the plain header the welcome text shows as is when showWelcomeMessage is on, and is
     * hidden if null or empty; in the collapsing header it shows in the collapse view with the
     * first word in bold and the emoji string appended.
     */
    fun updateWelcomeMessage() {
        if (resources.getBoolean(R.bool.showWelcomeMessage) && !hasCollapseHeader) {
            binding.hToolbar.welcomeText.visibility = View.VISIBLE
            val welcomeText = binding.hToolbar.welcomeText
            if (model.welcomeMessage == null || model.welcomeMessage!!.isEmpty()) {
                welcomeText.visibility = View.GONE
            } else {
                welcomeText.text = model.welcomeMessage
            }
        } else {
            binding.hToolbar.welcomeText.visibility = View.GONE
        }
        if (hasCollapseHeader) {
            binding.hCollase.collapseWelcome.visibility = View.VISIBLE
            // The first word is shown in bold, the rest of the message follows it
            val messages: List<String> =
                if (model.welcomeMessage != null) model.welcomeMessage!!.split(" ", limit = 2) else ArrayList()
            // Example: Hello dear friend splits with limit 2 into Hello and dear friend, giving
            // <b>Hello</b> dear friend followed by the emoji string; a null message gives only the
            // emoji string.
            var message = ""
            for (_i in messages.indices) {
                val word = messages[_i]
                val sb = StringBuilder()
                if (_i == 0) {
                    sb.append("<b>")
                    sb.append(word)
                    sb.append("</b>")
                } else {
                    sb.append(" ")
                    sb.append(word)
                }
                message = message + sb.toString()
            }
            message = message + getString(R.string.welcomeMessageEmoji)
            if (message != "") {
                // FROM_HTML_MODE_LEGACY needs API 24 (N); older versions use the one-argument
                // fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.hCollase.collapseWelcome.text = Html.fromHtml(
                        message, Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    binding.hCollase.collapseWelcome.text = Html.fromHtml(message)
                }
            } else {
                binding.hCollase.collapseWelcome.text = model.welcomeMessage
            }
        } else {
            binding.hCollase.collapseWelcome.visibility = View.GONE
        }
    }

    /**
     * Runs onConfirm at once when the cart is empty; otherwise it asks first, and a confirm clears
     * the cart with the flag true before onConfirm runs, so the callback finds an empty cart. A
     * null cancelCallback sets no cancel listener.
     */
    public fun showClearCartDialog(onConfirm: () -> Unit, cancelCallback: (() -> Unit)?) {
        if (model.cart.isEmpty()) onConfirm.invoke() else {
            AlertDialogBuilder(requireActivity(), 2).also {
                it.setTitle(getString(R.string.title_clear_cart))
                it.setMessage(getString(R.string.store_change_clear_basket))
                it.setConfirmText(getString(R.string.yes_clear_cart))
                it.setCancelVisible(true)
                it.setCancelText(getString(R.string.dont_clear_cart))
                it.setConfirmListener {
                    model.clearCart(true)
                    onConfirm.invoke()
                }
                if (cancelCallback != null) it.setCancelListener { cancelCallback.invoke() }
            }.show2()
        }
    }

    /**
     * Null is ignored, and the same object again, compared by identity rather than equals, changes
     * nothing and triggers no reload; a different address is stored in the model, labelled in the
     * toolbar and saved by its code before the optional reload.
     */
    fun selectAddress(address: AddressObject?, reloadServices: Boolean) {
        if (address == null) return
        if (model.currentAddress !== address) {
            model.currentAddress = address
            val addressLabel = address.itemLabel
            updateChangeLocationText(addressLabel)
            AppPreferences.save(
                context,
                PreferencesEnums.CURRENT_ADDRESS.key,
                model.currentAddress!!.code
            )
            if (reloadServices) {
                model.servicesInitialized = false
                reloadHomePage(true)
            }
        }
    }

    /** Shows the current promise time (or the store's hours) in the header. */
    fun updatePromiseTime() = updateDeliveryTime()

    /**
     * Redraws the header time from scratch: spinner and time layout start hidden and show again
     * only when a time text is found.
     */
    fun updateDeliveryTime() {
        if (isUnavailable()) {
            return
        }
        binding.hToolbar.deliveryTimeSpinner.visibility = View.GONE
        binding.hToolbar.deliveryTimeLayout.visibility = View.GONE
        val singleStoreService = model.singleStoreService
        // With showDeliveryText the title shows the single store's opening hours once services
        // exist, else the delivery label; singleStoreService must be non-null whenever servicesMap
        // is not empty.
        if (resources.getBoolean(R.bool.showDeliveryText)) if (!model.servicesMap.isEmpty()) {
            binding.hToolbar.title.text = singleStoreService!!.getOpensHour(requireActivity())
        } else {
            binding.hToolbar.title.text = resources.getString(R.string.delivery)
        }
        // A time is shown only to logged-in users with a valid address in a single-store app with
        // services loaded.
        if (AppUtils.isLoggedIn() && model.isValidAddress && model.singleStore && !model.servicesMap.isEmpty()) {
            binding.hToolbar.deliveryTimeLabel.setText(R.string.delivery_within)
            if (resources.getBoolean(R.bool.showEta)) {
                var timeText: String? = null
                if (singleStoreService != null) {
                    // A closed store shows either currently_closed, when closeMerchants is set, or
                    // its next opening time, under the closed label; with showEtaClosed off the
                    // time stays hidden.
                    if (singleStoreService.isClosed1) {
                        if (resources.getBoolean(R.bool.showEtaClosed)) {
                            binding.hToolbar.deliveryTimeLayout.visibility = View.VISIBLE
                            timeText =
                                if (ServicesModel.instance().closeMerchants) getString(R.string.currently_closed) else singleStoreService.getOpeningTime(
                                    requireActivity()
                                )
                            val labelText = binding.hToolbar.deliveryTimeLabel
                            labelText.setText(R.string.closed)
                        } else {
                            binding.hToolbar.deliveryTimeLayout.visibility = View.GONE
                        }
                    } else if (singleStoreService.showEta || model.calculatePromiseTime) {
                        binding.hToolbar.deliveryTimeLayout.visibility = View.VISIBLE
                        // A positive promiseTime wins, e.g. 25 shows 25 min; zero or less falls
                        // back to the store's own ETA text.
                        timeText =
                            if (model.promiseTime > 0) model.promiseTime.toString() + " min" else singleStoreService.getEtaText(
                                requireActivity()
                            )
                    }
                }
                // No time text, for instance an open store with neither showEta nor
                // calculatePromiseTime, hides the layout.
                if (timeText != null) {
                    binding.hToolbar.deliveryTimeText.text = timeText
                } else {
                    binding.hToolbar.deliveryTimeLayout.visibility = View.GONE
                }
            } else {
                binding.hToolbar.deliveryTimeLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the toolbar location label and keeps model.changeLocationText equal to it. With
     * showAddressString and a typed current address, HOME and WORK use fixed strings and ignore
     * defaultText, OTHER keeps the part before the first comma, e.g. A, B becomes A, and any other
     * type shows defaultText whole.
     */
    fun updateChangeLocationText(defaultText: String) {
        if (resources.getBoolean(R.bool.showAddressString)) {
            if (model.currentAddress != null && model.currentAddress!!.addressType != null) {
                when (model.currentAddress!!.addressType) {
                    Address.AddressType.HOME -> {
                        model.changeLocationText = resources.getString(R.string.home)
                        binding.hToolbar.changeLocationText.text =
                            resources.getString(R.string.home)
                    }

                    Address.AddressType.WORK -> {
                        model.changeLocationText = resources.getString(R.string.work)
                        binding.hToolbar.changeLocationText.text =
                            resources.getString(R.string.work)
                    }

                    Address.AddressType.OTHER -> {
                        model.changeLocationText = defaultText.split(",")[0]
                        binding.hToolbar.changeLocationText.text =
                            defaultText.split(",")[0]
                    }

                    else -> {
                        model.changeLocationText = defaultText
                        binding.hToolbar.changeLocationText.text = model.changeLocationText
                    }
                }
            } else {
                model.changeLocationText = defaultText
                binding.hToolbar.changeLocationText.text = model.changeLocationText
            }
        } else {
            model.changeLocationText = defaultText
            binding.hToolbar.changeLocationText.text = model.changeLocationText
        }
    }

    /**
     * Pickup mode hides the store switcher and shows the active store's label in the pickup view
     * when it has one. Otherwise the switcher shows only with nearby stores, showNearbyStore on
     * and showEta off, and a tap opens showStoreDialog.
     */
    fun updateStoreName() {
        if (model.enablePickupStoresList && !model.isDelivery) {
            binding.hToolbar.changeStoreLayout.visibility = View.GONE
            if (model.activeService != null) {
                val label = model.activeService!!.label
                if (label != null) {
                    binding.hToolbar.pickupStoreName.text = label
                }
            }
            return
        }
        if (!model.nearByStores.isEmpty() && resources.getBoolean(R.bool.showNearbyStore) && !resources.getBoolean(
                R.bool.showEta
            )
        ) {
            binding.hToolbar.changeStoreLayout.visibility = View.VISIBLE
            // A null activeService or label leaves the name empty.
            binding.hToolbar.storeName.text = model.activeService?.label
            binding.hToolbar.changeStoreLayout.setOnClickListener { showStoreDialog() }
        } else {
            binding.hToolbar.changeStoreLayout.visibility = View.GONE
        }
    }

    /** The orders view model shared with the order screens; the active orders are among its recent orders. */
    private val ordersViewModel: Data.DataViewModel
        get() = viewModel

    /**
     * Only for logged-in users with showActiveOrderOnHome; old observers are removed first so
     * repeated calls from onResume and updateHomeUi do not stack them, then up to
     * ACTIVE_ORDERS_LIMIT recent orders are requested.
     */
    fun observeActiveOrder() {
        if (resources.getBoolean(R.bool.showActiveOrderOnHome) && AppUtils.isLoggedIn()) {
            // Skipped without a view, since viewLifecycleOwner throws when there is none.
            if (view != null) {
                ordersViewModel.recentOrders.removeObservers(viewLifecycleOwner)
                ordersViewModel.recentOrders.observe(viewLifecycleOwner, ActiveOrdersObserver(this))
                ordersViewModel.loadRecentOrders(ACTIVE_ORDERS_LIMIT)
            }
        } else {
            binding.activeOrderLayout.visibility = View.GONE
        }
    }

    /**
     * Picking the already active store does nothing. With an empty cart the name updates and that
     * store's market loads at once; otherwise the clear-cart dialog runs
     * StoreResultClearCartListener on confirm, and cancel leaves everything as it was.
     */
    fun onStoreItemSelected(item: IListItem) {
        if (item.getIdentifier() != model.activeService?.id) {
            if (model.isCartEmpty) {
                binding.hToolbar.storeName.text = item.itemLabel
                // An item with a null identifier updates the name but loads nothing.
                item.getIdentifier()?.let { loadMarket(it) }
            } else showClearCartDialog(StoreResultClearCartListener(this, item), null)
        }
    }

    /**
     * Two pickers, chosen by showStoreSelectionSheet: a STORE_LIST bottom sheet whose result
     * reaches StoreSelectionCallback, or a list dialog over a copy of nearByStores whose tap
     * reaches StoreListPopupListener; both end in onStoreItemSelected.
     */
    fun showStoreDialog() {
        if (resources.getBoolean(R.bool.showStoreSelectionSheet)) {
            val args = ListPopupItemNoImageSheet.createArgs(
                R.string.select_store,
                ListPopupItemNoImageSheet.Type.STORE_LIST.key
            )
            NavigationHelper.findNavController(this)
                .navigate(R.id.action_to_bottomSheetFragment, args, null)
            // The result observer is keyed by the LIST_POPUP_SHEET name and registered right after
            // navigating.
            NavigationHelper.observeResult(
                this,
                FragmentTypes.LIST_POPUP_SHEET.name,
                StoreSelectionCallback(this)
            )
        } else {
            val listAlertDialog =
                ListAlertDialog<NearByStores>(
                    requireActivity(), R.layout.list_popup_item_no_image
                )
            listAlertDialog.setCancelableWithButton(true)
            listAlertDialog.setItems(ArrayList(model.nearByStores))
            listAlertDialog.enableSelection()
            listAlertDialog.setTitle(getString(R.string.select_store))
            listAlertDialog.setOnItemClick(StoreListPopupListener(listAlertDialog, this))
            listAlertDialog.setCancelText(getString(R.string.cancel))
            listAlertDialog.show2()
        }
    }

    /**
     * Sticky, so the last filter event is delivered again each time onStart registers. With
     * applyFilter and at least one selected cuisine the main list becomes optional tag rows plus
     * one filtered-stores category; otherwise the chips are hidden and all home items come back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun filterStoresEvent(event: EventManager.FilterStoresEvent) {
        val tmpCuisines = model.cuisines
        val selectedTmpCuisines: ArrayList<Cuisine> = ArrayList()
        for (cuisine in tmpCuisines) if (cuisine.isSelected) selectedTmpCuisines.add(cuisine)
        val previousFilterCount = selectedTmpCuisines.size
        selectedCuisines.clear()
        // applyFilter is asserted non-null; a null value throws here.
        if (event.applyFilter!! && previousFilterCount > 0) {
            selectedCuisines.addAll(model.cuisines.filter { it.isSelected })
            // do-while(false) lets break skip the chip setup: when the filters list is not asked
            // for and the chips are not visible already, they stay hidden.
            do {
                if (!event.showFiltersList) {
                    if (binding.container.recyclerViewCuisines.visibility != View.VISIBLE) {
                        binding.container.recyclerViewCuisines.visibility = View.GONE
                        break
                    }
                }
                // A new horizontal CuisineAdapter over selectedCuisines is built on every event.
                cuisineAdapter = CuisineAdapter(
                    mainActivity, selectedCuisines, 2
                )
                binding.container.recyclerViewCuisines.layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                binding.container.recyclerViewCuisines.adapter = cuisineAdapter
                if (selectedCuisines.size > 0) binding.container.recyclerViewCuisines.visibility =
                    View.VISIBLE else binding.container.recyclerViewCuisines.visibility = View.GONE
            } while (false)
            // Collects stores from each STORES category whose service tags contain any selected
            // cuisine, keeping one per itemId compared case-sensitively; e.g. a store listed in
            // two categories appears once.
            val showList = event.showFiltersList
            val stores: MutableList<HomePageItemBean> = ArrayList()
            for (item in model.homePage.items) {
                if (item is HomePageCategoryBean) {
                    if (item.type == HomePageCategoryBean.Type.STORES) {
                        for (subItem in item.items) {
                            if (subItem.service != null) {
                                val contain =
                                    selectedCuisines.any { c -> subItem.service!!.tagsContain(c.cuisineName) }
                                if (contain) {
                                    var f = false
                                    for (s in stores) {
                                        f = s.itemId.equals(subItem.itemId, false)
                                        if (f) {
                                            break
                                        }
                                    }
                                    if (!f) {
                                        stores.add(subItem)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Built even when no store matched, giving an empty vertical category.
            val storesCategory = HomePageCategoryBean()
            storesCategory.sortOrder = -100
            storesCategory.label = resources.getString(R.string.filtered_stores)
            storesCategory.type = HomePageCategoryBean.Type.STORES
            storesCategory.items.addAll(stores)
            storesCategory.setLayout(HomePageCategoryBean.Layout.VERTICAL)
            homePageAdapter.visibleItems.clear()
            // Tag rows appear only when tags exist and the filters list is not shown; each tag's
            // selection is first copied from the cuisine with the same name.
            if (!model.tagsMap.isEmpty() && !showList) {
                for (m_cuisine in model.cuisines) {
                    for (tag in model.tagsMap.values) {
                        if (m_cuisine.cuisineName == tag.name) {
                            tag.isSelected = m_cuisine.isSelected
                        }
                    }
                }
                for (item in model.homePage.items) {
                    if (item is HomePageCategoryBean && item.type == HomePageCategoryBean.Type.TAGS) {
                        homePageAdapter.visibleItems.add(item)
                    }
                }
            }
            homePageAdapter.visibleItems.add(storesCategory)
            homePageAdapter.notifyDataSetChanged()
        } else {
            // Reset path, also taken when applyFilter is false or no cuisine is selected.
            cuisineAdapter?.notifyDataSetChanged()
            binding.container.recyclerViewCuisines.visibility = View.GONE
            homePageAdapter.visibleItems.clear()
            homePageAdapter.visibleItems.addAll(model.homePage.items)
            homePageAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAddress(event: EventManager.UpdateAddressEvent) {
        // The event decides whether the market reloads; the same address object is ignored.
        selectAddress(event.addressObject, event.reloadMarket)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadServices(event: EventManager.LoadServices) {
        // Goes through reloadHomePage, so an already loaded model only refreshes the UI.
        reloadHomePage(event.showLoader)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(event: EventManager.SubmitFeedback) {
        EventManager.instance.updateNavBar(true)
    }

    /**
     * Empties the view cache, as onDestroyView also does.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun screenName(): String = "Home"

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        /** The store picker, for the store name tap. */
        @JvmStatic
        fun showStoreSelectionDialog(fragment: HomeFragment) {
            fragment.showStoreDialog()
        }

        /** Static form of onStoreItemSelected for the store pickers' callbacks. */
        @JvmStatic
        fun onStoreItemSelected(fragment: HomeFragment, item: IListItem) {
            fragment.onStoreItemSelected(item)
        }

        /**
         * Screen index set in init.
         */
        const val DEFAULT_INDEX = 0
        /**
         * Maximum number of recent orders requested in observeActiveOrder.
         */
        private const val ACTIVE_ORDERS_LIMIT = 10
        /**
         * Request code that onPermissionResult matches to continue the location load.
         */
        private const val LOCATION_REQUEST_CODE = 111
    }
}
