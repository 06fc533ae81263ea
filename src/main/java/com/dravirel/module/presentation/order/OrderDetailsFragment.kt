/*
 * Shows one purchase order: its line items with fee, discount and total rows, a status timeline, a
 * map with store, customer and driver markers, and a support speed-dial. The order comes from
 * servicesModel().activeOrder in onViewCreated or from a getOrderDetails request. onOrderLoaded
 * runs the full populateOrder only on the first load; later loads run updateRepeatVisibility,
 * which rebinds status, restarts timers and rebuilds the dial. Two CountDownTimers poll, one for
 * status and one for driver locations, which flow through onDriverLocation into updateMapMarkers.
 * onStart registers a broadcast receiver and EventBus, and onStop cancels both timers and
 * unregisters both.
 */
package com.dravirel.module.presentation.order

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dravirel.module.MainActivity
import com.dravirel.module.api.Api
import com.dravirel.module.api.Rest
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.OrderDetailsFragmentBinding
import com.dravirel.module.pojos.Currency
import com.dravirel.module.pojos.services.PromocodeApplication
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServiceScheduleBean
import com.dravirel.module.pojos.services.WorkerLocationBean
import com.dravirel.module.ui.model.BasketItem
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.App
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.NonScrollingManager
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.preference.PreferencesEnums
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.dranebex.ui.Dranebex
import com.leinardi.android.speeddial.SpeedDialActionItem
import imaging.tint
import logging.DebugLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import orderdetails.MapBackgroundTarget
import orderdetails.OrderDetailsClickListener
import orderdetails.OrderPollingTimer
import orderdetails.ProductListAdapter
import orderdetails.ShareContactClickListener
import orderdetails.WorkFlowStateAdapter
import orderdetails.WorkerVehicleMarkerTarget
import permissions.PermissionUtils
import prefs.PreferenceStore
import app.logging.ErrorLogger
import json.RequestParams
import timing.ElapsedTimeFormatter
import markers.MarkerIconCallback
import uk.co.dranora.R

class OrderDetailsFragment :
    BaseOrderFragment(FragmentTypes.ORDER_DETAILS), OnMapReadyCallback {

    /**
     * Runs at construction, before any view or order exists, so these base-class settings are
     * already in place when the fragment is first shown.
     */
    init {
        setShowBottomNavigation(false)
        setMenuResource(-1)
    }

    /**
     * Set only in onMapReady. Until it is true, updateMapMarkers returns without drawing, so it
     * never touches dravirelMap before that field is assigned.
     */
    private var isMapReady = false
    /**
     * Copied from order.uid in onViewCreated and populateOrder. The broadcast receiver compares
     * each incoming orderUid extra against it.
     */
    lateinit var orderUid: String
    /**
     * Replaced on every getOrderDetails answer by onOrderLoaded, so the binding methods read the
     * latest copy. It must be assigned before serviceObject is first read.
     */
    lateinit var order: PurchaseOrderObject
    private lateinit var binding: OrderDetailsFragmentBinding
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Assigned only in onMapReady. It is read by updateMapMarkers, expandMap and collapseMap.
     */
    lateinit var dravirelMap: GoogleMap
    /**
     * False until populateOrder first runs. onOrderLoaded uses it to choose between a full
     * population and a status-only refresh.
     */
    private var isInitialized = false
    /**
     * Assigned in buildSummaryItems only when order.appliedOn is non-null. It is read only by
     * discount rows that also require a matching appliedOn in the same call, so it is set by the
     * time it is read.
     */
    lateinit var discountDescription: String
    /**
     * When true, updateMapMarkers moves the camera to fit the markers and loadDriverIcon loads the
     * driver icon. A user pan or zoom sets it to false, and collapseMap and onStart set it back to
     * true.
     */
    private var trackDriverLocation = true
    /**
     * Kept from the previous redraw when a later redraw includes no points. The camera code then
     * does nothing, because boundsSize is 0.
     */
    private var bounds: LatLngBounds? = null
    /**
     * Number of points added to the bounds in the latest updateMapMarkers call. A value of 1 zooms
     * to that single point; more than 1 fits all of them.
     */
    private var boundsSize = 0
    private var isExpanded = false
    /**
     * Read from R.bool.applyColorFilter in onViewCreated before populateOrder runs. The marker
     * code and the timeline code use it to tint completed states.
     */
    private var applyColorFilter = false
    /**
     * Latest worker location from polling; null means no driver marker is drawn. updateMapMarkers
     * clears it while the store location is hidden and pickup is incomplete.
     */
    private var driverBean: WorkerLocationBean? = null
    /**
     * Icon for the call-driver speed-dial action. setupSpeedDial adds that action only once this
     * is non-null.
     */
    private var drawable: Drawable? = null
    /**
     * Created once and then reused by startStatusTimer, so its interval is fixed by the first
     * statusTimerSecs value seen.
     */
    private var statusTimer: CountDownTimer? = null
    private lateinit var navController: NavController
    private var orderDetailsAdapter: WorkFlowStateAdapter? = null
    /**
     * Collapsed map height in pixels, converted from 200 dp in populateOrder. collapseMap restores
     * the map to this height.
     */
    private var initialMapHeight = 0
    private var discountValue: Double? = null
    /**
     * Created once and then reused, so its tick interval comes from fetchDriverLocationTimerSecs
     * at the moment of creation.
     */
    private var driverLocationTimer: CountDownTimer? = null

    /**
     * Resolved lazily on first read and then cached for the fragment's life, so reloading order
     * does not change it. It uses the provider found by storeId. Otherwise it builds one from the
     * order: currency code and symbol fall back to countryIso, and the symbol display flags come
     * from the active service or the tenant defaults. In that fallback, storeId must be non-null.
     */
    val serviceObject: ServiceObject by lazy {
        val isoCode = order.countryIso
        servicesModel().findProviderById(order.storeId) ?: ServiceObject(
            order.providerName, order.storeId!!, order.serviceType, Currency(
                isoCode, order.currency ?: isoCode,
                order.currencySymbol ?: isoCode, 0.0, order.hideDecimals ?: false,
                servicesModel().activeService?.currency?.showSymbol ?: servicesModel()
                    .tenantCurrencyShowSymbol, servicesModel().activeService?.currency?.isSymbolPrefix
                    ?: servicesModel()
                    .tenantIsSymbolPrefix
            )
        )
    }


    /**
     * Registered in onStart for ACTION_UPDATE broadcasts and unregistered in onStop. It refetches
     * only when the intent's orderUid extra equals this screen's order; a missing extra or another
     * order's uid is ignored.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val orderUid: String? = intent.getStringExtra("orderUid")
            if (orderUid != null && orderUid == this@OrderDetailsFragment.orderUid) {
                fetchOrderDetails(this@OrderDetailsFragment.orderUid)
            }
        }
    }

    /**
     * Static functions that take the fragment as an argument and forward to its private members or
     * fields, so code outside the class can reach them.
     */
    companion object {
        private const val TAG = "OrderDetailsFragment"

        /** Confirmation of the repeat-order dialog. */
        @JvmStatic
        fun checkAndRepeatOrder(fragment: OrderDetailsFragment) = fragment.checkAndRepeatOrder()

        /** The last driver location loaded for the order. */
        @JvmStatic
        fun getDriverBean(fragment: OrderDetailsFragment): WorkerLocationBean? = fragment.driverBean

        /** The map header background, once its image has loaded. */
        @JvmStatic
        fun setDrawable(fragment: OrderDetailsFragment, drawable: Drawable?) {
            // Only stores the icon and does not rebuild the speed-dial, so the driver action
            // appears on the next setupSpeedDial call.
            fragment.drawable = drawable
        }

        /** The map header was tapped. */
        @JvmStatic
        fun expandMap(fragment: OrderDetailsFragment) = fragment.expandMap()

        /** Draws the driver's vehicle marker for the reloaded order. */
        @JvmStatic
        fun loadDriverIcon(fragment: OrderDetailsFragment) = fragment.loadDriverIcon()

        /** The repeat-order action. */
        @JvmStatic
        fun onActionClicked(fragment: OrderDetailsFragment) = fragment.repeatOrder()

        /** The rate-this-order row. */
        @JvmStatic
        fun requestFeedback(fragment: OrderDetailsFragment) = fragment.requestFeedback()

        /** An order answer (getOrderDetails) for this screen. */
        @JvmStatic
        fun onOrderResponse(fragment: OrderDetailsFragment, order: PurchaseOrderObject?) = fragment.onOrderLoaded(order)

        /** A support speed-dial action was picked. */
        @JvmStatic
        fun onSpeedDialActionSelected(fragment: OrderDetailsFragment, item: SpeedDialActionItem): Boolean =
            fragment.handleSpeedDialAction(item)
        /**
         * Formats a date as its full weekday name in the services' default locale. It is built
         * once when the companion initialises, so a later locale change does not reach it.
         */
        private val format = DateTimeFormat.forPattern("EEEE")
            .withLocale(ServicesModel.instance().defaultLocale)
    }

    /**
     * Dispatches one speed-dial tap by action id. It then closes the dial and returns false for
     * every id, including ids not listed here.
     */
    private fun handleSpeedDialAction(item: SpeedDialActionItem): Boolean {
        when (item.id) {
            R.id.fab_support -> {
                // The contact dialog always offers exactly one number: the order's service phone,
                // or the general support number when that is null or empty.
                val items: Array<CharSequence?> =
                    if (order.servicePhoneNumber.isNullOrEmpty()) arrayOf(servicesModel().supportPhoneNumber)
                    else arrayOf(order.servicePhoneNumber!!)
                val builder = AlertDialog.Builder(mainActivity()!!, R.style.dialogTheme)
                builder.setTitle(getString(R.string.title_contact_us))
                builder.setItems(items, ShareContactClickListener(this))
                builder.create().show()
            }

            R.id.fab_feedback -> {
                ViewRouter.instance.sendFeedback(mainActivity()!!)
            }

            R.id.fab_driver ->{
                // With no worker number, the tap is only logged, using an ErrorLogger built with
                // true on staging and false otherwise. Otherwise the contact is tracked and the
                // phone permission requested; onPermissionResult dials the worker once permission
                // is granted.
                if (order.workerPhoneNumber == null) {
                    (if (ServicesModel.instance().isStaging) ErrorLogger(TAG, true)
                    else ErrorLogger(TAG, false)).log("Worker Phone Number is Null : ${order.workerName} ")
                } else {
                    Segment.driverContacted(orderUid, serviceObject)
                    permissionHandler().requestPermission(Manifest.permission.CALL_PHONE, 0)
                }

            }

            R.id.fab_chat -> {
                // The two checks run independently, so if both chat services are initialised, both
                // open.
                if (servicesModel().freshChatInitialized) {
                    Freshchat.showConversations(mainActivity())
                }
                if (servicesModel().isDranebexChatInitialized) {
                    Dranebex.getInstance().open()
                }
            }

            R.id.fab_whatsapp -> {
                ShareIntentHelper.setApp(App.Whatsapp)
                ShareIntentHelper.launch(context)
            }

            R.id.fab_email -> {
                // Nothing happens when no support email is configured.
                servicesModel().supportEmail?.let { ShareIntentHelper.sendEmail(context, arrayOf(it)) }
            }
        }
        binding.speedDial.close()
        return false
    }

    private fun onOrderLoaded(response: Any?) {
        // The non-null cast expects a PurchaseOrderObject; a null response or a response of
        // another type throws here.
        this.order = response as PurchaseOrderObject
        // The first load builds the whole screen. Later loads, from polling, broadcasts or the
        // voucher fetch, only refresh the status, timers, speed-dial and repeat-button visibility.
        if (!isInitialized) {
            populateOrder()
        } else {
            updateRepeatVisibility()
        }
    }

    /**
     * Receives the camera-move reason from the listener set in onMapReady. Camera moves started by
     * animateCamera or moveCamera carry a different reason, so only user gestures stop tracking.
     */
    private fun onSheetStateChanged(state: Int) {
        // Stop following the markers once the user moves the map
        if (state == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            this.trackDriverLocation = false
        }
    }

    /**
     * Reverses expandMap, and does nothing while the fragment has no activity.
     */
    private fun collapseMap() {
        if (mainActivity() != null) {
            isExpanded = false
            dravirelMap.uiSettings.setMapToolbarEnabled(false)
            dravirelMap.uiSettings.setScrollGesturesEnabled(false)
            dravirelMap.uiSettings.setZoomGesturesEnabled(false)
            // isMyLocationEnabled may only be changed while location permission is granted; the
            // Maps SDK throws a SecurityException otherwise.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                dravirelMap.isMyLocationEnabled = false
            }
            mapFragment.view?.layoutParams?.height = initialMapHeight
            // Moves the map view from the full-screen container back into the header container at
            // index 0, so it sits beneath that container's other children.
            binding.mapLayout.removeView(binding.mapView)
            binding.mapParent.addView(binding.mapView, 0)
            binding.scrollView.visibility = View.VISIBLE
            binding.closeButton.visibility = View.GONE
            binding.etaLabel.visibility = View.VISIBLE
            binding.headerView.visibility = View.VISIBLE
            binding.speedDial.visibility = View.VISIBLE
            // Turns following back on and redraws the markers, so the camera refits markers the
            // user may have panned away from.
            trackDriverLocation = true
            updateMapMarkers()
        }
    }

    private fun repeatOrder() {
        // A cart in use means the user must first confirm clearing it before checkAndRepeatOrder
        // runs. Dismissing the dialog repeats nothing.
        if (servicesModel().isCartUsed()) {
            ViewRouter.instance.warnConfirm(
                mainActivity(), R.string.clear_cart_subtitle
            ) { checkAndRepeatOrder() }
        } else {
            checkAndRepeatOrder()
        }
    }

    private fun requestFeedback() {
        // The answer goes to a FeedbackReceivedCallback that holds this fragment.
        Api.instance.getFeedback(orderUid, FeedbackReceivedCallback(this))

    }

    private fun loadDriverIcon() {
        // Skipped entirely while the user has moved the map away from tracking.
        if (trackDriverLocation) {
            // A backend icon loads asynchronously through Glide into MapBackgroundTarget. The
            // local motorcycle drawable is instead set at once and the dial rebuilt, so the
            // call-driver action appears immediately.
            if (requireActivity().resources.getBoolean(R.bool.workerVehicleIconFromBackend)) {
                Glide
                    .with(requireActivity().applicationContext)
                    .asBitmap()
                    .load(order.workerVehicleImage)
                    .into(MapBackgroundTarget(this))
            } else {
                drawable = ResourcesCompat.getDrawable(
                    requireActivity().resources,
                    R.drawable.motorcycle,
                    requireActivity().theme
                )!!
                setupSpeedDial()
            }
        }
    }

    /**
     * Makes the map full-screen and interactive, and does nothing while the fragment has no
     * activity. trackDriverLocation is left unchanged, so the camera keeps following until the
     * user pans.
     */
    private fun expandMap() {
        if (mainActivity() != null) {
            isExpanded = true
            dravirelMap.uiSettings.setMapToolbarEnabled(true)
            dravirelMap.uiSettings.setScrollGesturesEnabled(true)
            dravirelMap.uiSettings.setZoomGesturesEnabled(true)
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    requireActivity()
                )
            ) {
                dravirelMap.isMyLocationEnabled = true
            }
            // The map fragment's view takes the full screen height, and the map view moves from
            // the header container into the full-screen container.
            mapFragment.view?.layoutParams?.height = AppUtils.screenHeight
            binding.mapParent.removeView(binding.mapView)
            binding.mapLayout.addView(binding.mapView, 0)
            binding.scrollView.visibility = View.GONE
            binding.closeButton.visibility = View.VISIBLE
            binding.etaLabel.visibility = View.GONE
            binding.headerView.visibility = View.GONE
            binding.speedDial.visibility = View.GONE
        }
    }

    /**
     * Repeats the order when the saved address is valid, or when the service is not a delivery
     * service. For a delivery service without a valid address, it only opens the address picker
     * and does not repeat the order here.
     */
    private fun checkAndRepeatOrder() {
        val currentAddress = servicesModel().currentAddress
        if (currentAddress?.isValidAddress == true) {
            // Leaves this screen before posting the repeat event.
            navController.popBackStack()
            EventManager.instance.repeatOrder(order)
            return
        }
        if (servicesModel().isDelivery()) {
            router().showAddressPopup(
                requireActivity(),
                R.string.title_select_address,
                null,
                false
            )
        } else {
            navController.popBackStack()
            EventManager.instance.repeatOrder(order)
        }
    }

    /**
     * Builds the screen from order. isInitialized is set first, so the answer to the voucher
     * branch's fetchOrderDetails reaches onOrderLoaded's refresh path instead of running this
     * method again.
     */
    fun populateOrder() {
        isInitialized = true
        orderUid = order.uid
        // With a single store and delivery details present, the title is the delivery's item
        // label; otherwise it is the provider name.
        val storeLabelEnglish: String? = if (servicesModel().singleStore && order.delivery != null
        ) {
            order.delivery.itemLabel
        } else {
            order.providerName
        }
        if (resources.getBoolean(R.bool.showCustomHeaderInOrderDetailsScreen)) {
            binding.toolbar.title = storeLabelEnglish
        } else {
            binding.titleText.text = storeLabelEnglish
        }
        if (order.notes.isNullOrEmpty()) {
            binding.notesLayout.visibility = View.GONE
        } else {
            binding.notesLayout.visibility = View.VISIBLE
            binding.notesText.text = order.notes
        }
        // Hide repeat button if we cannot select a store.
        binding.repeatOrder.isVisible = servicesModel().singleStore || servicesModel().servicesMap[order.providerUid] != null
        // This call goes through bindOrderStatus, which sets repeat visibility again from
        // completedOn.
        updateRepeatVisibility()
        buildSummaryItems()

        // Voucher orders, compared ignoring case, show a barcode and serial number instead of a
        // map. The first item must exist and be a PurchaseOrderItemObject, and both of its legacy
        // fields must be non-null for the texts to be set.
        if ("vouchers".equals(order.serviceSlug, true)) {
            fetchOrderDetails(order.uid)
            if (((order.items[0]) as PurchaseOrderItemObject).legacyDescription != null && (order.items[0] as PurchaseOrderItemObject).legacyId != null) {
                binding.barcodeText.text = String.format("Barcode: %s", (order.items[0] as PurchaseOrderItemObject).legacyDescription)
                binding.serialNumberText.text = String.format("SN: %s", (order.items[0] as PurchaseOrderItemObject).legacyId)
            }
            binding.mapView.visibility = View.GONE
            binding.headerView.visibility = View.GONE
            binding.voucherView.visibility = View.VISIBLE
        } else {
            binding.mapView.visibility = View.VISIBLE
            binding.headerView.visibility = View.VISIBLE
            binding.voucherView.visibility = View.GONE

            // Map
            initialMapHeight = AppUtils.dpToPx(200)
            // getMapAsync calls onMapReady later. The height is set here only if the map fragment
            // already has a view.
            mapFragment = childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
            mapFragment.getMapAsync(this)
            if (mapFragment.view != null) {
                mapFragment.requireView().layoutParams.height = initialMapHeight
            }
            binding.headerView.layoutParams.height = initialMapHeight
            // Taps on the header go through OrderDetailsClickListener; taps on the map itself
            // expand it through the click listener set in onMapReady.
            binding.headerView.setOnClickListener(OrderDetailsClickListener(this))
        }
        // Runs last, so the repeat button stays hidden for an unverified user whatever the steps
        // above set.
        hideRepeatForUnverified()
    }

    /**
     * Clears and rebuilds every marker on each call. It needs dravirelMap, which is assigned only
     * in onMapReady.
     */
    fun updateMapMarkers() {
        if(isViewDestroyed() || !isMapReady) {
            return
        }
        dravirelMap.clear()
        // Marker icons are 24 dp square, converted to pixels.
        val markerSize = AppUtils.dpToPx(24).toDouble()
        var storeLatLng: LatLng? = null
        var customerLatLng: LatLng? = null
        // Add store location.
        if (serviceObject.isCourier && order.pickupLat != null && order.pickupLat != 0.0) {
            // The store pin is drawn only for courier services with a non-zero pickup latitude.
            // pickupLon is unwrapped as non-null once pickupLat passes the check.
            storeLatLng = LatLng(
                order.pickupLat!!, order.pickupLon!!
            )
            val storeMarker = MarkerOptions()
            storeMarker.position(storeLatLng)
            val mapStoreMarker = dravirelMap.addMarker(storeMarker)
            // The icon is tinted with secondaryColor only when applyColorFilter is set. A null
            // bitmap or a null marker leaves the default pin.
            val markerIcon: Bitmap? = AppUtils.getMarkerBitmap(
                mainActivity(), if (applyColorFilter) R.color.secondaryColor else 0, R.drawable.pin_light,
                markerSize.toInt()
            )
            if (markerIcon != null && mapStoreMarker != null) {
                mapStoreMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerIcon))
            }
        }
        // The count and the builder start fresh on every redraw. The store point is added after
        // the customer and driver points.
        boundsSize = 0
        val boundsBuilder = LatLngBounds.Builder()

        // Add customer address marker.
        if (order.deliveryLat != null && order.deliveryLon != null) {
            // While the store location is hidden and pickup is not done, the customer point still
            // counts toward the bounds but gets no marker. driverBean is cleared, so no driver
            // marker is drawn until the next location poll sets it again.
            if (resources.getBoolean(R.bool.hideStoreLocation) && !order.pickupComplete) {
                customerLatLng = LatLng(
                    order.deliveryLat!!, order.deliveryLon!!
                )
                driverBean = null
            } else {
                customerLatLng = LatLng(order.deliveryLat!!, order.deliveryLon!!)
                val destinationMarker = MarkerOptions()
                destinationMarker.position(customerLatLng)
                val mapDestinationMarker = dravirelMap.addMarker(destinationMarker)
                val markerIcon = AppUtils.getMarkerBitmap(
                    mainActivity(),
                    if (applyColorFilter) R.color.iconColor else 0,
                    R.drawable.pin_dark,
                    markerSize.toInt()
                )

                // With color filtering on, the pin is tinted a second time with buttonColor;
                // otherwise the bitmap is used as returned.
                markerIcon?.let { markerIcon ->
                    val bitmap: Bitmap = if (applyColorFilter) {
                        markerIcon.tint(ContextCompat.getColor(mainActivity()!!, R.color.buttonColor))
                    } else {
                        markerIcon
                    }
                    mapDestinationMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                }

                // The driver marker is added only in this branch, so it needs delivery
                // coordinates, a visible store location or completed pickup, and a non-null driver
                // location.
                driverBean?.latLon?.let { driverLatLng ->

                    // Add driver marker.
                    val driverMarkerOptions = MarkerOptions()
                    driverMarkerOptions.position(driverLatLng)
                    val mapDriverMarker = dravirelMap.addMarker(driverMarkerOptions)
                    // A backend icon loads at 80 by 80 pixels, centred inside, and is set on this
                    // marker through the callback once ready. Otherwise the bean builds the bitmap
                    // immediately.
                    if (requireActivity().resources.getBoolean(R.bool.workerVehicleIconFromBackend)) {
                        Glide
                            .with(requireActivity().applicationContext)
                            .asBitmap()
                            .override(80, 80)
                            .centerInside()
                            .load(order.workerVehicleImage)
                            .into(WorkerVehicleMarkerTarget(this, MarkerIconCallback { mapDriverMarker?.setIcon(it) }))
                    } else {
                        mapDriverMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(driverBean!!.getVehicleIcon(mainActivity())))
                    }

                    // Update bounds to include driver.
                    boundsBuilder.include(driverLatLng)
                    boundsSize++

                }
            }
        }
        // A latitude of exactly 0.0 is treated as unset and left out of the bounds.
        if (customerLatLng != null && customerLatLng.latitude != 0.0) {
            boundsBuilder.include(customerLatLng)
            boundsSize++
        }
        if (storeLatLng != null && storeLatLng.latitude != 0.0) {
            boundsBuilder.include(storeLatLng)
            boundsSize++
        }
        // LatLngBounds.Builder.build throws when nothing was included, so bounds is rebuilt only
        // when at least one point was added.
        if (boundsSize > 0) {
            bounds = boundsBuilder.build()
        }
        // Example: driver, customer and store give boundsSize 3, so the camera animates to fit all
        // three with 100 px of padding. Only the customer gives 1, so the camera jumps to that
        // point at AppUtils.defaultZoom.
        if (trackDriverLocation && !isViewDestroyed() && isMapReady && bounds != null) {
            if (boundsSize > 1) {
                dravirelMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds!!, 100))
            } else if (boundsSize == 1) {
                dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds!!.center, AppUtils.defaultZoom))
            }
        }
    }

    fun hideRepeatForUnverified() {
        val verifiedUser = servicesModel().verifiedUser
        // Only ever hides the button. A null user or a verified one leaves the current visibility
        // unchanged.
        if (verifiedUser?.verified == false) {
            binding.repeatOrder.visibility = View.GONE
        }
    }

    /**
     * Builds the price list shown in recyclerView. Product rows come first, then summary rows in a
     * fixed order: subtotal, subtotal discount and wallet, delivery fee, surcharge, delivery VAT,
     * delivery discount, tip, items VAT, total, total discount and wallet, and amount due. Each
     * summary row appears only when its own condition holds.
     */
    fun buildSummaryItems() {
        val priceFormat = AppUtils.getCurrencyFormat(context, order.currency, order.hideDecimals, true)
        val priceFormatNonSymbol = AppUtils.getCurrencyFormat(context, order.currency, order.hideDecimals, false)
        val priceItems: MutableList<Any>

        // Build up the line items list.
        // Group the line items by product type when different product types are displayed
        val groupItems = (resources.getBoolean(R.bool.showCategoryInOrderDetails)
                && order.items.size > 0)
        // Grouping inserts a header row whenever the collection name changes along the order
        // produced by CollectionNameComparator. Example: a sorted order of A (Drinks), C (Drinks),
        // B (Food) gives [Drinks header, A, C, Food header, B]. The first item always gets a
        // header, because the list is empty at that point. Names are compared case-sensitively.
        if (groupItems) {
            priceItems = ArrayList()
            var item = order.items[0] as PurchaseOrderItemObject
            // Seeds itemLabel from the first item; this throws if that item's collection name is
            // null.
            var itemLabel = item.collectionName!!
            //  Sort the items by group
            for (orderItem in order.items.sortedWith(CollectionNameComparator())) {
                item = orderItem as PurchaseOrderItemObject
                if (priceItems.isEmpty() || !item.collectionName.equals(itemLabel, false)) {
                    itemLabel = item.collectionName!!
                    priceItems.add(BasketItem(itemLabel, 55) as Any)
                }
                priceItems.add(item as Any)
            }
        } else {
            // Without grouping, the items are copied into a new mutable list so that summary rows
            // can be appended.
            priceItems = ArrayList(order.items as Collection<Any>)
        }

        //  Build the discount description
        order.appliedOn?.let { appliedOn ->
            // Set the description.
            discountDescription = when (appliedOn) {
                // An appliedOn value outside the three handled cases gives an empty description.
                PromocodeApplication.TOTAL -> getString(R.string.discount_from_total)
                PromocodeApplication.DELIVERY -> getString(R.string.discount_from_delivery)
                PromocodeApplication.SUBTOTAL -> getString(R.string.discount_from_subtotal)
                else -> ""
            }
        }
        // This sort runs after the product rows, including any group headers, are in place but
        // before any summary rows are added, so only product and header rows are reordered.
        if (resources.getBoolean(R.bool.sortOrderCartProduct)) {
            if (priceItems.size > 1) {
                priceItems.sortWith(ItemLabelComparator())
            }
        }
        //  Add subtotal
        if (order.subTotal > 0) {
            // Each summary row is a BasketItem with a label, a formatted amount and a type number.
            // The adapter receives these rows mixed with the PurchaseOrderItemObject entries.
            priceItems.add(
                BasketItem(
                    getString(R.string.sub_total),
                    priceFormatNonSymbol.format(order.subTotal),
                    53
                )
            )
        }
        //  Add subtotal discount
        if (AppUtils.hasText(order.discountType) && order.appliedOn == PromocodeApplication.SUBTOTAL && order.discountAmount > 0) {
            // A discount row is added at one of three positions, chosen by appliedOn. Example:
            // appliedOn DELIVERY with discountAmount 2.5 skips this row and instead adds the
            // amount, prefixed with a minus sign, after the delivery VAT row.
            priceItems.add(
                BasketItem(
                    discountDescription,
                    "-" + priceFormatNonSymbol.format(order.discountAmount),
                    54
                )
            )
        }
        //  Add subtotal wallet
        if (ServicesModel.WalletApplicationType.SUBTOTAL == order.walletApplicationType && order.deductionFromWallet != null && order.deductionFromWallet!! > 0) {
            // Wallet deductions appear at the subtotal or the total position according to
            // walletApplicationType, and only when they are positive.
            priceItems.add(
                BasketItem(
                    getString(R.string.wallet),
                    "-" + priceFormatNonSymbol.format(order.deductionFromWallet),
                    54
                )
            )
        }
        //  Add delivery fee
        if (AppUtils.hasText(order.deliveryChargeLabel)) {
            // The presence of the delivery charge label decides whether the row appears, but the
            // amount comes from deliveryCharge, not from the label text.
            priceItems.add(
                BasketItem(
                    getString(R.string.delivery_fee),
                    priceFormatNonSymbol.format(order.deliveryCharge),
                    51
                )
            )
        }
        //  Add surcharge
        if (AppUtils.hasText(order.minimumChargeLabel)) {
            // The surcharge follows the same pattern: the label's presence decides, and
            // minimumChargeFee supplies the amount.
            priceItems.add(
                BasketItem(
                    getString(R.string.surcharge),
                    priceFormatNonSymbol.format(order.minimumChargeFee),
                    54
                )
            )
        }
        //  Add delivery vat
        if (servicesModel().showDeliveryVat && order.deliveryVat != null && order.deliveryVat!! > 0) {
            // Delivery VAT needs both the service flag and a positive amount.
            priceItems.add(
                BasketItem(
                    getString(R.string.delivery_vat),
                    priceFormatNonSymbol.format(order.deliveryVat),
                    51
                )
            )
        }

        //  Add delivery discount
        if (AppUtils.hasText(order.discountType) && order.appliedOn == PromocodeApplication.DELIVERY && order.discountAmount > 0) {
            priceItems.add(
                BasketItem(
                    discountDescription,
                    "-" + priceFormatNonSymbol.format(order.discountAmount),
                    54
                )
            )
        }
        //  Add tips
        if (order.tips != null && order.tips!! > 0) {
            // The tip row appears only for a positive tip.
            priceItems.add(
                BasketItem(
                    getString(R.string.tip_for_driver),
                    priceFormatNonSymbol.format(order.tips),
                    51
                )
            )
        }
        //  Add total vat
        if (servicesModel().showItemsVat &&
            order.itemsVat != null && order.itemsVat!! > 0
        ) {
            // Items VAT also needs a positive subtotal and a positive percentage. The label fills
            // total_vat with the formatted percentage followed by a literal percent sign.
            if (order.subTotal > 0 && order.itemsVatPercent != null && order.itemsVatPercent!! > 0) {
                priceItems.add(
                    BasketItem(
                        String.format(getString(R.string.total_vat), priceFormatNonSymbol.format(order.itemsVatPercent), "%"),
                        priceFormatNonSymbol.format(order.itemsVat),
                        51
                    )
                )
            }
        }
        //  Add total
        priceItems.add(
            BasketItem(
                getString(R.string.total),
                priceFormatNonSymbol.format(order.total),
                53
            )
        )
        //  Add total discount
        if (AppUtils.hasText(order.discountType) && order.appliedOn == PromocodeApplication.TOTAL && order.discountAmount > 0) {
            priceItems.add(
                BasketItem(
                    discountDescription,
                    "-" + priceFormatNonSymbol.format(order.discountAmount),
                    54
                )
            )
        }
        //  Add total wallet
        if (ServicesModel.WalletApplicationType.TOTAL == order.walletApplicationType && order.deductionFromWallet != null && order.deductionFromWallet!! > 0) {
            priceItems.add(
                BasketItem(
                    getString(R.string.wallet),
                    "-" + priceFormatNonSymbol.format(order.deductionFromWallet),
                    54
                )
            )
        }
        // Amount due
        if (order.amountDue != null && order.amountDue != order.total) {
            // Example: total 20.0 with amountDue 15.0 adds this row, while amountDue 20.0 or null
            // adds nothing.
            priceItems.add(
                BasketItem(
                    getString(R.string.amount_due),
                    priceFormatNonSymbol.format(order.amountDue),
                    53
                )
            )
        }

        // Image visibility follows the cached serviceObject, not the current order.
        val hideImages = serviceObject.hideImages

        val itemsAdapter = ProductListAdapter(
            requireActivity(), priceItems,  hideImages
        )
        itemsAdapter.clickListener = ProductItemBinder(itemsAdapter)
        binding.recyclerView.layoutManager = NonScrollingManager(mainActivity())
        binding.recyclerView.adapter = itemsAdapter
        itemsAdapter.notifyDataSetChanged()
    }

    /**
     * Joins the active schedules, one per line: weekday name, open time and close time, ending
     * with a space and a newline. Each date is shifted within the current week to the schedule's
     * ISO day number, and only the weekday name is printed. Example: on a Wednesday (3), dayOfWeek
     * 5 gives plusDays(2), printed as Friday. Inactive entries are skipped, and if none are active
     * the result is an empty string.
     */
    fun formatSchedules(schedules: List<ServiceScheduleBean>): String {
        var schedule: String = ""
        for (it in schedules) {
            if (it.isActive) {
                val date = LocalDate()
                val day = date.plusDays(it.dayOfWeek - date.dayOfWeek).toString(format)
                val timeOpen = it.timeOpenString
                val timeClose = it.timeClosedString
                schedule += "$day $timeOpen $timeClose \n"
            }
        }
        return schedule
    }

    /**
     * Posts to getOrderDetails with empty params, shows the loader while waiting, and hands the
     * parsed order to onOrderLoaded.
     */
    fun fetchOrderDetails(orderUid: String){
        Rest.request()
            .uri("getOrderDetails/$orderUid")
            .params(RequestParams())
            .showLoader(getString(R.string.loader_text))
            .response(PurchaseOrderObject::class.java) { response -> onOrderLoaded(response) }
            .post()
    }

    /**
     * Styles the builder in place and returns that same instance; callers in this class ignore the
     * return value.
     */
    fun styleSpeedDialItem(item: SpeedDialActionItem.Builder): SpeedDialActionItem.Builder {
        item.setLabelBackgroundColor(ContextCompat.getColor(mainActivity()!!, R.color.black))
        item.setLabelColor(ContextCompat.getColor(mainActivity()!!, R.color.white))
        item.setFabSize(0)
        item.setFabBackgroundColor(if (resources.getBoolean(R.bool.showDarkBackgroundOnFloatingButton)) {
            ContextCompat.getColor(mainActivity()!!, R.color.secondaryColor)
        } else {
            ContextCompat.getColor(mainActivity()!!, R.color.primaryColor)
        })
        // White fab image tint
        item.setFabImageTintColor(ContextCompat.getColor(mainActivity()!!, R.color.white))
        return item
    }

    /**
     * Stores the map and sets up the collapsed state: scroll and zoom gestures are off, so a tap
     * expands the map and a user gesture turns off tracking. Nothing here draws markers; within
     * this class, they are drawn by onDriverLocation and collapseMap. If the view is already gone,
     * isMapReady stays false and updateMapMarkers keeps skipping.
     */
    override fun onMapReady(dravirelMap: GoogleMap) {
        if(isViewDestroyed()) {
            return
        }
        isMapReady = true
        this.dravirelMap = dravirelMap
        if (dravirelMap.uiSettings == null) {
            return
        }
        dravirelMap.uiSettings.setZoomGesturesEnabled(false)
        dravirelMap.uiSettings.setCompassEnabled(true)
        dravirelMap.uiSettings.setScrollGesturesEnabled(false)
        dravirelMap.uiSettings.setRotateGesturesEnabled(true)
        dravirelMap.uiSettings.setTiltGesturesEnabled(true)
        dravirelMap.uiSettings.setIndoorLevelPickerEnabled(true)
        dravirelMap.uiSettings.setMapToolbarEnabled(false)
        dravirelMap.uiSettings.setZoomControlsEnabled(true)
        dravirelMap.uiSettings.setMyLocationButtonEnabled(true)
        this.dravirelMap.setOnMapClickListener { expandMap() }
        this.dravirelMap.setOnCameraMoveStartedListener { reason -> onSheetStateChanged(reason) }
    }

    /**
     * Refreshes everything that changes as the order progresses. It then hides repeat when any
     * item has customisations and any item, not necessarily the same one, is priced exactly 0.0.
     * Example: item 1 with customisations and item 2 at 0.0 hides the button. This method never
     * shows the button; bindOrderStatus sets its visibility earlier in the call.
     */
    fun updateRepeatVisibility() {
        bindOrderStatus()
        startStatusTimer()
        setupSpeedDial()
        var hasCustomizations = false
        for (item in order.items) {
            if (item.customizationItems?.isNotEmpty() == true) {
                hasCustomizations = true
                break
            }
        }
        var hasZeroPrice = false
        if (hasCustomizations) {
            for (item in order.items) {
                if (item.itemPrice == 0.0) {
                    hasZeroPrice = true
                    break
                }
            }
        }
        val hideRepeat = hasCustomizations && hasZeroPrice
        if (hideRepeat) {
            binding.repeatOrder.visibility = View.GONE
        }
    }

    /**
     * Clears and rebuilds the dial on each call, so repeated refreshes do not duplicate actions.
     * Feedback is always added. Chat, WhatsApp, email and call-support depend on configuration and
     * services, and call-driver needs fetchDriverLocation plus a loaded drawable.
     */
    fun setupSpeedDial() {
        binding.speedDial.clearActionItems()
        if (servicesModel().freshChatInitialized || servicesModel().isDranebexChatInitialized) {
            val actionItem =
                SpeedDialActionItem.Builder(R.id.fab_chat, R.drawable.chat)
                    .setLabel(R.string.chat)
            styleSpeedDialItem(actionItem)
            binding.speedDial.addActionItem(actionItem.create())
        }
        if (resources.getBoolean(R.bool.hasWhatsApp)) {
            val actionItem = SpeedDialActionItem.Builder(
                R.id.fab_whatsapp, R.drawable.whatsapp
            ).setLabel(R.string.whatsApp)
            styleSpeedDialItem(actionItem)
            binding.speedDial.addActionItem(actionItem.create())
        }
        if (resources.getBoolean(R.bool.emailSupportEnabled)) {
            val supportEmail = servicesModel().supportEmail
            if (!supportEmail.isNullOrBlank()) {
                val actionItem = SpeedDialActionItem.Builder(
                    R.id.fab_email, R.drawable.email
                ).setLabel(R.string.email)
                styleSpeedDialItem(actionItem)
                binding.speedDial.addActionItem(actionItem.create())
            }
        }
        if (resources.getBoolean(R.bool.callSupport)) {
            val actionItem = SpeedDialActionItem.Builder(
                R.id.fab_support, R.drawable.phone
            ).setLabel(R.string.call_support)
            styleSpeedDialItem(actionItem)
            binding.speedDial.addActionItem(actionItem.create())
        }
        val actionItem = SpeedDialActionItem.Builder(
            R.id.fab_feedback, R.drawable.ic_feedback
        ).setLabel(R.string.send_comments)
        styleSpeedDialItem(actionItem)
        binding.speedDial.addActionItem(actionItem.create())
        if (order.fetchDriverLocation) {
            // The field is copied to a local so that the null check and the later use see the same
            // value, which lets the compiler treat it as non-null.
            val drawable = this.drawable
            if (drawable != null) {
                val actionItemDriver = SpeedDialActionItem.Builder(R.id.fab_driver, drawable)
                    .setLabel(R.string.call_driver)
                styleSpeedDialItem(actionItemDriver)
                binding.speedDial.addActionItem(actionItemDriver.create())
            }
        }

    }

    /**
     * Restarts driver-location polling. The fetch interval must be non-null whenever driver
     * location is fetched and a worker is assigned, or the unwrap throws. While
     * getStatusIfOnTheWay is true and R.bool.hideDriverLocationPickUp is set, the method returns
     * after the cancel, so polling stays stopped.
     */
    fun startDriverLocationTimer(){
        driverLocationTimer?.cancel()
        if(order.fetchDriverLocation && order.workerUid != null && order.fetchDriverLocationTimerSecs!! > 0){
            if(order.getStatusIfOnTheWay(requireActivity()) && resources.getBoolean(R.bool.hideDriverLocationPickUp)) return
            if(driverLocationTimer == null) {
                // The total run is 3,600,000 ms times 60, which is 60 hours, with a tick every
                // fetch interval. Example: 15 seconds gives a 15000 ms interval. Because the
                // instance is reused, a later change in fetchDriverLocationTimerSecs is not
                // applied.
                driverLocationTimer = object : CountDownTimer(
                    3600000L * 60, (order.fetchDriverLocationTimerSecs!! * 1000).toLong()
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Each tick posts workerLocation/{uid}/{workerUid} and sends the answer to
                        // onDriverLocation. A tick while no worker is assigned does nothing.
                        if(order.workerUid != null){
                            Rest.request()
                                .uri("workerLocation/"+order.uid+"/"+order.workerUid)
                                .response(WorkerLocationBean::class.java) { response -> onDriverLocation(response) }
                                .post()
                        }
                    }

                    // Nothing runs at the end. Polling stops then, or earlier when the timer is
                    // cancelled by onStop or by a restart.
                    override fun onFinish() = Unit
                }
            }
            driverLocationTimer?.start()
        }
    }

    /**
     * A null answer clears driverBean, which removes the driver marker on the redraw below. The
     * icon load runs before that redraw.
     */
    private fun onDriverLocation(response: Any?) {
        driverBean = response as WorkerLocationBean?
        loadDriverIcon()
        updateMapMarkers()
    }

    /**
     * Rebinds the status area, which polling calls repeatedly. Each run resets the elapsed texts,
     * tints and section visibilities before setting them from the current order, so values from an
     * earlier state do not stay on screen.
     */
    fun bindOrderStatus() {
        if (isViewDestroyed()) {
            return
        }
        binding.cancelOrderButton.visibility = if (order.canCancelOrder) View.VISIBLE else View.GONE

        // Delivery completed label
        if (order.completedOn != null) {
            // Exactly one of these two labels applies: delivered once completedOn is set, and ETA
            // otherwise.
            binding.eta.text = getString(R.string.delivered)
        }
        // ETA label
        if (order.completedOn == null) {
            binding.eta.text = getString(R.string.eta)
        }
        // ETA
        binding.etaLabel.text = order.eta
        //  Hide driver and error
        binding.driverSection.visibility = View.GONE
        binding.cancelLayout.visibility = View.GONE
        binding.returnLayout.visibility = if (order.hasReturn) View.VISIBLE else View.GONE
        val completeColor = ContextCompat.getColor(mainActivity()!!, R.color.iconColor)
        val incompleteColor = ContextCompat.getColor(mainActivity()!!, R.color.darker_gray)
        //  Set the status image color
        binding.deliverImage.setColorFilter(incompleteColor, PorterDuff.Mode.SRC_ATOP)
        binding.returnImage.setColorFilter(incompleteColor, PorterDuff.Mode.SRC_ATOP)
        binding.pickupImage.setColorFilter(incompleteColor, PorterDuff.Mode.SRC_ATOP)

        // set the workflow state detail information
        if (order.showWorkflowStateDetail == true) {
            // With workflow detail enabled, the fixed timeline is hidden and a
            // WorkFlowStateAdapter list is shown instead. An empty or null list keeps whatever
            // adapter was set before.
            binding.statusLayout.visibility = View.GONE
            binding.orderDetailRecyclerView.visibility = View.VISIBLE
            if (order.workFlowStateDetail != null && order.workFlowStateDetail!!.size > 0) {
                orderDetailsAdapter = WorkFlowStateAdapter(requireActivity(), order.workFlowStateDetail!!)
                binding.orderDetailRecyclerView.adapter = orderDetailsAdapter
            }
        } else {
            binding.statusLayout.visibility = View.VISIBLE
            // lastDate chains the elapsed texts, so each completed stage is measured from the
            // previous recorded stage. Example: created 10:00, confirmed 10:05 and picked up 10:20
            // give a confirmed span from 10:00 to 10:05 and a pickup span from 10:05 to 10:20. If
            // confirmedOn is null, the pickup span starts at createdOn.
            var lastDate: Long = order.createdOn

            if (applyColorFilter) {
                binding.newOrderImg.setImageResource(R.drawable.check)
                binding.newOrderImg.setColorFilter(completeColor, PorterDuff.Mode.SRC_ATOP)
            }
            binding.newOrderDate.text = order.orderSubmittedSubtitle
            binding.newOrderText.text = order.orderSubmittedTitle
            binding.confirmedElapsed.text = ""
            binding.pickupElapsed.text = ""
            binding.deliverElapsed.text = ""
            binding.returnElapsed.text = ""
            //  Set the order timeline date / times
            // Confirmed
            if (AppUtils.hasText(order.confirmedTitle)) {
                binding.confirmedText.text = order.confirmedTitle
                binding.confirmedDate.text = order.confirmedSubtitle
                // Complete status indicator
                if (order.confirmComplete) {
                    // Completed stages use completeColor when filtering is on. Otherwise a
                    // transparent SRC_ATOP filter leaves the icon's own colors unchanged.
                    binding.confirmedImage.setColorFilter(
                        if (applyColorFilter) completeColor else Color.TRANSPARENT,
                        PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    binding.confirmedImage.setColorFilter(
                        incompleteColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                if (order.confirmedOn != null) {
                    binding.confirmedElapsed.text = ElapsedTimeFormatter
                        .format(lastDate, order.confirmedOn!!)
                    lastDate = order.confirmedOn!!
                }
            }
            // Picked up
            if (order.hasPickup && resources.getBoolean(R.bool.showPickup)) {
                binding.pickupLayout.visibility = View.VISIBLE
                if (AppUtils.hasText(order.pickupTitle)) {
                    binding.pickupText.text = order.pickupTitle
                    binding.pickupDate.text = order.pickupSubtitle
                    // Failed status indicator
                    if (order.pickupFailed) {
                        binding.pickupImage.setImageResource(R.drawable.error)
                    }
                    // Complete status indicator
                    if (order.pickupComplete) {
                        binding.pickupImage.setColorFilter(
                            if (applyColorFilter) completeColor else Color.TRANSPARENT,
                            PorterDuff.Mode.SRC_ATOP
                        )
                        if (order.pickedUpOn != null) {
                            binding.pickupElapsed.text = ElapsedTimeFormatter
                                .format(lastDate, order.pickedUpOn!!)
                            lastDate = order.pickedUpOn!!
                        }
                    } else {
                        binding.pickupImage.setColorFilter(
                            incompleteColor,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            } else {
                binding.pickupLayout.visibility = View.GONE
            }
            // Deliver
            if (!order.hasDelivery) {
                binding.deliverLayout.visibility = View.GONE
            } else {
                binding.deliverLayout.visibility = View.VISIBLE
                if (AppUtils.hasText(order.deliverTitle)) {
                    binding.deliverText.text = order.deliverTitle
                    binding.deliverDate.text = order.deliverSubtitle
                    // Failed status indicator
                    if (order.deliveryFailed) {
                        binding.deliverImage.setImageResource(R.drawable.error)
                    }
                    // Complete status indicator
                    if (order.deliveryComplete) {
                        binding.deliverImage.setColorFilter(
                            if (applyColorFilter) completeColor else Color.TRANSPARENT,
                            PorterDuff.Mode.SRC_ATOP
                        )
                        if (order.deliveredOn != null) {
                            binding.deliverElapsed.text = ElapsedTimeFormatter
                                .format(lastDate, order.deliveredOn!!)
                            lastDate = order.deliveredOn!!
                        }
                    } else {
                        binding.deliverImage.setColorFilter(
                            incompleteColor,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            }
            // Return
            if (AppUtils.hasText(order.returnTitle)) {
                binding.returnText.text = order.returnTitle
                binding.returnDate.text = order.returnSubtitle
                // Failed status indicator
                if (order.returnFailed) {
                    binding.returnImage.setImageResource(R.drawable.error)
                }
                // Complete status indicator
                if (order.returnComplete) {
                    binding.returnImage.setColorFilter(
                        if (applyColorFilter) completeColor else Color.TRANSPARENT,
                        PorterDuff.Mode.SRC_ATOP
                    )
                    if (order.returnedOn != null) {
                        binding.returnElapsed.text = ElapsedTimeFormatter
                            .format(lastDate, order.returnedOn!!)
                    }
                } else {
                    binding.returnImage.setColorFilter(
                        incompleteColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
            // Show driver info
            if (order.fetchDriverLocation && resources.getBoolean(R.bool.showDriverInfo)) {
                binding.driverName.text = order.workerName
                if (requireActivity().resources.getBoolean(R.bool.workerVehicleIconFromBackend)) {
                    Glide.with(requireContext().applicationContext)
                        .load(order.workerVehicleImage)
                        .error(R.drawable.motorcycle)
                        .placeholder(R.drawable.motorcycle)
                        .into(binding.driverImage)
                }
                binding.driverSection.visibility = View.VISIBLE
            }
            // Check for canceled label
            if (AppUtils.hasText(order.canceledTitle)) {
                // A cancelled order hides every stage row and shows the cancel row instead.
                binding.confirmedLayout.visibility = View.GONE
                binding.pickupLayout.visibility = View.GONE
                binding.deliverLayout.visibility = View.GONE
                binding.returnLayout.visibility = View.GONE
                binding.cancelLayout.visibility = View.VISIBLE
                binding.cancelImage.setColorFilter(completeColor, PorterDuff.Mode.SRC_ATOP)
                binding.cancelDate.text = order.canceledSubtitle
                if (resources.getBoolean(R.bool.showCancellationReason)) {
                    // The reason is the text between the first and second colon. Example:
                    // "Canceled: out of stock" shows " out of stock" with its leading space, while
                    // a title without a colon hides the reason.
                    order.canceledTitle?.let { canceledTitle ->
                        if (canceledTitle.split(":").size > 1) {
                            binding.cancelReasonLayout.visibility = View.VISIBLE
                            binding.cancelReasonText.text = canceledTitle.split(":")[1]
                        } else {
                            binding.cancelReasonLayout.visibility = View.GONE
                        }
                    }
                } else {
                    binding.cancelReasonLayout.visibility = View.GONE
                }
            }
        }

        // These visibilities are set outside the timeline branch, so they apply to both timeline
        // styles.
        binding.feedbackLayout.visibility = if (order.showFeedback) View.VISIBLE else View.GONE
        binding.etaLayout.visibility =
            if (order.isNotInStorePickup && !order.statusCanceled && resources.getBoolean(R.bool.showOrderEta)
            ) View.VISIBLE
            else View.GONE
        // Repeat is shown only for completed orders; hideRepeatForUnverified may then hide it
        // again.
        binding.repeatOrder.visibility = if (order.completedOn != null) View.VISIBLE else View.GONE
        hideRepeatForUnverified()
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop. A
     * submitted feedback hides the rate row and updates the nav bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submitFeedback: EventManager.SubmitFeedback) {
        binding.feedbackLayout.visibility = View.GONE
        EventManager.instance.updateNavBar(false)
    }

    /**
     * Starts driver polling as well. It then restarts status polling only for incomplete orders
     * with a positive interval, so a completed order leaves the status timer cancelled.
     */
    fun startStatusTimer() {
        startDriverLocationTimer()
        statusTimer?.cancel()
        if (order.completedOn == null && order.statusTimerSecs != null && order.statusTimerSecs!! > 0) {
            if (statusTimer == null) {
                // Created once with the first interval in milliseconds and reused afterwards.
                // Example: 30 seconds gives 30000.
                statusTimer = OrderPollingTimer(
                    this, (order.statusTimerSecs!! * 1000).toLong()
                )
            }
            statusTimer?.start()
        }
    }

    /**
     * binding is assigned here and read by every other method that touches the view, so none of
     * them may run before the view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.order_details_fragment, container, false)
        return binding.root
    }

    override val screenName: String get() = "Order Details"

    /**
     * Registers the receiver and EventBus on every start, before the active-order check, so the
     * unregister calls in onStop have matching registrations.
     */
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction(ActionEnum.ACTION_UPDATE.key)

        // Refresh the order details when an update for it is broadcast
        mainActivity()?.registerReceiver(receiver, filter)
        EventBus.getDefault().register(this)
        // With no active order, this skips the timers, because they read order.
        if (servicesModel().activeOrder == null) return
        startStatusTimer()
        // Each return to the screen resumes camera following.
        trackDriverLocation = true
    }

    /**
     * Stops both polls while the screen is not visible; onStart restarts them.
     */
    override fun onStop() {
        driverLocationTimer?.cancel()
        statusTimer?.cancel()
        mainActivity()?.unregisterReceiver(receiver)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Takes the order from servicesModel().activeOrder and navigates home when there is none. It
     * then handles arrival from checkout, wires the click listeners, builds the screen and fills
     * the store-pickup section.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
        val activeOrderObject: PurchaseOrderObject? = servicesModel().activeOrder
        if (activeOrderObject == null) {
            navController.navigate(R.id.action_homeFragment, null, null)
            return
        } else {
            order = activeOrderObject
        }

        orderUid = order.uid

        // Get the type of screen we've arrived from.
        val type = arguments?.getString("TYPE") ?: ""
        // Only an arrival from checkout, with the auto popup enabled, tracks the order-placed
        // event and may offer chat support.
        if (type.isBlank().not() && type.equals(FragmentTypes.CHECKOUT.name, true) && resources.getBoolean(R.bool.freshChatAutoInitiatePopup)) {
            // Arrived from checkout
            val eventName = "Order Placed"
            val map: HashMap<String, Any> = HashMap()
            map["Order Id"] = servicesModel().activeOrder?.sequenceNumber.toString()
            map["Order Date"] = servicesModel().activeOrder?.createdOnString.toString()
            Freshchat.trackEvent(context!!, eventName, map)
            val key = PreferencesEnums.FRESH_CHAT_POPUP.key
            val sharedPreferences = ServicesModel.instance().appContext
                .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
            // The popup shows while the stored flag reads false. Confirming saves the flag as true
            // through PreferenceStore and sends an automatic chat message.
            if (!sharedPreferences.getBoolean(key, false)
            ) viewRouter().warnConfirm(
                requireActivity(),
                R.string.support_freshchat,
                R.string.support_freshchat_btn
            ) {
                PreferenceStore.instance.save(
                    PreferencesEnums.FRESH_CHAT_POPUP.key, true
                )
                Freshchat.sendMessage(
                    context!!,
                    FreshchatMessage()
                        .setTag(eventName)
                        .setMessage("Auto Message by user for better support")
                )
            }

        }

        (activity as MainActivity).refreshActiveOrders(null)


        // A single-store build selects the order's provider as the active service.
        if (resources.getBoolean(R.bool.singleStore)) {
            servicesModel().activeService = servicesModel().findProviderById(order.storeId)
        }

        // Read before populateOrder, because bindOrderStatus and the marker code use it.
        applyColorFilter = resources.getBoolean(R.bool.applyColorFilter)

        binding.speedDial.setOnActionSelectedListener { item -> handleSpeedDialAction(item) }
        binding.repeatOrder.setOnClickListener { repeatOrder() }
        binding.cancelOrderButton.setOnClickListener(CancelOrderClickListener(this))
        binding.closeButton.setOnClickListener { collapseMap() }
        binding.feedbackLayout.setOnClickListener { requestFeedback() }


        binding.orderDetailRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.referLayout.isVisible = resources.getBoolean(R.bool.showReferOnOrderDetails)

        binding.referButton.setOnClickListener(ReferClickListener(this))
        if (this::order.isInitialized) {
            populateOrder()
        } else {
            fetchOrderDetails(orderUid)
        }
        // In-store pickup orders show the store name or its address details, along with directions
        // and opening hours. All other orders hide both sections.
        if (!order.isNotInStorePickup) {
            if (resources.getBoolean(R.bool.showStoreNotAddress)) {
                binding.storePickupLocation.text = order.providerName
                binding.storeLocationTitle.text = resources.getString(R.string.store)
            } else {
                binding.storePickupLocation.text = order.delivery.addressDetails

                binding.storeLocationTitle.text = resources.getString(R.string.store_location)
            }
            binding.layoutDirections.setOnClickListener(DirectionsClickListener(this))

            // Any failure while formatting schedules is logged, and the schedule text is left
            // unchanged.
            try {
                binding.storeSchedules.text = order.schedule?.let {
                    formatSchedules(it)
                }

            } catch (ex: Exception) {
                DebugLog.log("Need to deploy from backend")
            }

        } else {
            binding.layoutStorePickup.visibility = View.GONE
            binding.layoutStoreSchedules.visibility = View.GONE

        }

        if (resources.getBoolean(R.bool.showCustomHeaderInOrderDetailsScreen)) {
            binding.titleText.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(ToolbarBackClickListener(this))
            // For Arabic, the back icon is auto-mirrored so that it flips in right-to-left
            // layouts.
            if (servicesModel().defaultLocale.language == "ar") {
                val icon = binding.toolbar.navigationIcon
                icon?.setAutoMirrored(true)
            }
        }

    }

    /**
     * type is not checked. Within this class, only CALL_PHONE is requested, from the call-driver
     * action, so a grant dials the worker's number.
     */
    override fun onPermissionResult(granted: Boolean, type: Int) {
        if (granted) {
            ShareIntentHelper.callNumber(requireActivity(), order.workerPhoneNumber)
        }
    }


    //---------------------------------------Getters and Setters---------------------------------------------------//
    fun getDiscountValue(): Double? {
        return this.discountValue
    }

    fun getDriverBean(): WorkerLocationBean? {
        return this.driverBean
    }

    fun setDrawable(drawable: Drawable?){
        this.drawable = drawable
    }
    /**
     * Only stores the location; the map shows it on the next updateMapMarkers call.
     */
    fun setDriverBean(driverBean: WorkerLocationBean?){
        this.driverBean = driverBean
    }
}
