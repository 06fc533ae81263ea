/*
 * Drives a pick-and-drop courier screen: the user picks a pickup and a drop-off address, the map
 * shows both, and the server prices the trip. Addresses picked in the popup are stored in the
 * shared model; refreshAddressViews copies them into local fields, updates the labels and the map,
 * and then asks for a delivery charge. The charge answer goes through the companion's
 * onDeliveryChargeResponse into applyDeliveryCharge, which fills in distance, duration and surge,
 * puts the trip product in the cart and marks the price valid. confirm checks the addresses and
 * that price, then opens DetailsSheet for notes, consent, a voice note and an image. Upload URLs
 * live in companion fields that the fragment and the sheet share. Startup runs in order:
 * onViewCreated resolves the service, loads it, binds the clicks and requests the map, and
 * onMapReady triggers the first refresh.
 */
package com.dravirel.module.presentation.pick_drop

import com.dravirel.module.presentation.setting.BaseSettingsFragment
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.dravirel.module.api.Api
import com.dravirel.module.api.Rest
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PickDropActivityBinding
import com.dravirel.module.databinding.PickDropDetailsFragmentBinding
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DeliveryChargeResponseBean
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.TripType
import com.dravirel.module.utils.createOuterBounds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import icons.BitmapDescriptors
import logging.DebugLog
import maps.EddressMap
import maps.MapFragmentCallbacks
import json.RequestParams
import uk.co.dranora.R

class PickDropFragment : BaseSettingsFragment (FragmentTypes.PICK_DROP), MapFragmentCallbacks {

    /**
     * Key used to look up the service in the model; it is also written to the saved state so a
     * recreated fragment can find the service again.
     */
    lateinit var slug : String

    /**
     * Resolved in onViewCreated from slug; it supplies the categories, turfs, currency and pricing
     * mode used below.
     */
    private lateinit var activeService : ServiceObject

    private lateinit var binding : PickDropActivityBinding

    /**
     * Assigned only in onMapReady, so code that touches the map checks isInitialized first.
     */
    private lateinit var dravirelMap: EddressMap

    /**
     * Trip product sent as productUid and added to the cart; it is set to the single-trip product
     * once the service has loaded, and is null if no item has that sku.
     */
    private var selectedProduct: MenuItemObject? = null

    /**
     * Local copies of the model's addresses; onResume compares them with the model to see whether
     * a refresh is needed.
     */
    private var selectedPickupDravirel: AddressObject? = null

    private var selectedDeliveryDravirel: AddressObject? =  null

    /**
     * Built only inside the map block of refreshAddressViews, so the camera moves at its end only
     * run once the map is ready.
     */
    private var bounds: LatLngBounds? = null

    /**
     * Number of trip points (0, 1 or 2) in bounds; this count picks how the camera moves.
     */
    private var boundsSize : Int = 0

    /**
     * Looked up lazily in the child fragment manager; first used in the service-load callback,
     * after the layout holding it has been inflated.
     */
    private val mapFragment: SupportMapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
    }

    init {
        setHasOptionsMenu(false)
        setDefaultRequestCode(-1)
    }


    /**
     * Does nothing until both addresses are set; otherwise it posts the product sku and both
     * coordinates. For example, if the sku equals TripType.ROUND.key, isRoundTrip true goes into
     * the request and the model. If the sku matches neither trip key, no flag is sent and the
     * model keeps its previous value.
     */
    fun requestDeliveryCharge() {
        if (null == selectedPickupDravirel || null == selectedDeliveryDravirel) {
            return
        }

        val requestParams = RequestParams()
        requestParams.put("serviceUid", activeService.serviceProviderUid)

        requestParams.put("productUid", selectedProduct!!.sku)
        requestParams.put("pickupLat", selectedPickupDravirel!!.lat)
        requestParams.put("pickupLon", selectedPickupDravirel!!.lon)
        requestParams.put("deliveryLat", selectedDeliveryDravirel!!.lat)
        requestParams.put("deliveryLon", selectedDeliveryDravirel!!.lon)
        if (TripType.ROUND.key == selectedProduct!!.sku) {
            requestParams.put("isRoundTrip", true)
            model.isRoundTrip = true
        } else if (TripType.SINGLE.key == selectedProduct!!.sku) {
            requestParams.put("isRoundTrip", false)
            model.isRoundTrip = false
        }

        // Marks the old price stale before the request, so confirm blocks until a new answer
        // arrives; an error answer leaves it false.
        isValidPrice = false

        // The answer goes to applyDeliveryCharge through the companion; errors only reach
        // ErrorHandler's log.
        Rest.request()
            .uri("getDynamicDeliveryCharge")
            .params(requestParams)
            .showLoader(getString(R.string.loader_text))
            .response(DeliveryChargeResponseBean::class.java) { response -> onDeliveryChargeResponse(this, response) }
            .error(ErrorHandler())
            .post()
    }

    /** Shows a delivery charge answer: distance, duration, surge, price and the trip product in the cart. */
    fun applyDeliveryCharge(response: DeliveryChargeResponseBean?) {
                // When the map is unavailable, the answer is dropped and the price stays invalid.
                if (!isMapUnavailable()) {
                    val resource = response as DeliveryChargeResponseBean
                    val deliveryCharge = resource.deliveryPrice
                    // A null price leaves the screen, the cart and isValidPrice untouched.
                    if (deliveryCharge != null) {
                        val newPrice: Double = deliveryCharge.toDouble()

                        //
                        // Update estimated time & distance ...
                        //
                        model.deliveryDistance = resource.distance
                        model.deliveryDistanceLabel = resource.distanceLabel
                        isValidPrice = true
                        binding.etaLabel.text = resource.distanceLabel
                        binding.etaTime.text = resource.durationLabel

                        //
                        // Display the surge status and the surged delivery charge...
                        //
                        if (!resource.surge.isNullOrEmpty()) {
                            binding.surgePrice.text = resource.surge
                            binding.surgePrice.visibility = View.VISIBLE
                        } else {
                            binding.surgePrice.visibility = View.GONE
                        }

                        // The cart is emptied and then holds exactly one unit of the trip product,
                        // so repeated answers replace the item rather than adding more.
                        model.clearCart(false)
                        model.addToCart(requireActivity(), selectedProduct!!, 1, CollectionData("pick_drop", "Pick & Drop", CollectionData.Type.SERVICE), null)
                        deliveryPrice = newPrice

                        // The model only gets the price when the service uses dynamic pricing.
                        if (model.hasDynamicPricing(activeService)) {
                            model.deliveryPrice = deliveryPrice
                        }
                        binding.confirmButton.visibility = View.VISIBLE
                        // Formatted with the service currency's ISO code and its hide-decimals
                        // setting.
                        binding.deliveryChargePrice.text = AppUtils.formatPrice(context, deliveryPrice, activeService.currency.iso, activeService.currency.hideDecimals)
                    }
                }
    }

    /**
     * Gate for confirm: true only after a priced answer following the latest charge request.
     */
    private var isValidPrice : Boolean = false

    private var deliveryPrice = 0.0

    /**
     * Validate the selected items and display the detail sheet.
     */
    fun confirm() {
        // Checks run in order and only the first failure shows its toast. They read the model's
        // addresses, not the local copies.
        var proceed = true
        if (model.pickupDravirel == null) {
            proceed = false
            AppUtils.showToast(getString(R.string.please_select_pickup))
        } else if (model.deliveryDravirel == null) {
            proceed = false
            AppUtils.showToast(getString(R.string.please_select_delivery))
        } else if (model.pickupDravirel?.code == model.deliveryDravirel?.code && model.deliveryDravirel?.code != "PIN_LOCATION") {
            proceed = false
            AppUtils.showToast(getString(R.string.same_pickup_and_delivery))
        } else if (!isValidPrice) {
            proceed = false
            AppUtils.showToast(getString(R.string.invalid_delivery_price))
        }
        if (proceed) {
            // On confirm, the sheet starts checkout for this service.
            val addressDetailsSheet = DetailsSheet(hostActivity!!, activeService, { ViewRouter.getInstance().startCheckout(hostActivity, activeService) })
            addressDetailsSheet.show(hostActivity!!.supportFragmentManager, addressDetailsSheet.tag)
        }
    }

    /**
     * Only the two trip keys are searched; any other type returns null at once.
     */
    fun findProductByType(itemType: String): MenuItemObject? {
        if (TripType.ROUND.key == itemType || TripType.SINGLE.key == itemType) {
            val categories = activeService.categories
            if (categories != null) {
                for (menuObject in categories) {
                    // Categories without subcategories are skipped; the first item whose product
                    // sku equals the key wins.
                    val subcategories = menuObject.subcategories ?: continue
                    for (subcategory in subcategories) {
                        for (menuItem in subcategory.items) {
                            val productItem: MenuItemObject? = menuItem.productItem
                            val sku = productItem?.sku
                            if (!sku.isNullOrBlank() && itemType == productItem?.sku) {
                                return productItem
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /** Forgets both trip addresses (here and in the model) and redraws the empty trip. */
    fun resetSelection() {
        model.pickupDravirel = null
        model.deliveryDravirel = null
        refreshAddressViews()
    }

    /**
     * Syncs the local addresses from the model, then updates labels, visibility and the map, and
     * finally re-requests the charge.
     */
    fun refreshAddressViews() {

        selectedDeliveryDravirel = model.deliveryDravirel
        selectedPickupDravirel = model.pickupDravirel

        // No pickup hides the details, trip type and confirm; a pickup alone shows only the
        // details. Both addresses show all three.
        if (selectedPickupDravirel != null) {
            binding.deliveryDetails.visibility = View.VISIBLE
        } else {
            binding.deliveryDetails.visibility = View.GONE
            binding.tripTypeLayout.visibility = View.GONE
            binding.confirmButton.visibility = View.GONE
        }

        if (selectedPickupDravirel != null && selectedDeliveryDravirel != null) {
            binding.confirmButton.visibility = View.VISIBLE
            binding.tripTypeLayout.visibility = View.VISIBLE
        }

        if (selectedPickupDravirel != null) {
            AppUtils.applyTextStyle(binding.pickupLocation, R.style.Large)
        }
        if (selectedDeliveryDravirel != null) {
            AppUtils.applyTextStyle(binding.deliveryLocation, R.style.Large)
        }

        // Each label falls back to its selection prompt while that address has no label.
        binding.pickupLocation.text = if (selectedPickupDravirel?.itemLabel == null) getString(R.string.select_pick_up_location) else selectedPickupDravirel?.itemLabel
        binding.deliveryLocation.text = if (selectedDeliveryDravirel?.itemLabel == null) getString(R.string.select_drop_off_location) else selectedDeliveryDravirel?.itemLabel

        //
        // Refresh the map.
        //
        if (!isMapUnavailable() && this::dravirelMap.isInitialized) {
            dravirelMap.clear()
            val markerSize: Int = AppUtils.dpToPx(24).toInt()
            var a: LatLng? = null
            // A latitude of exactly 0.0 is treated as no location, so no marker is drawn for it.
            if (selectedPickupDravirel != null && selectedPickupDravirel?.lat != 0.0) {
                a = LatLng(selectedPickupDravirel!!.lat, selectedPickupDravirel!!.lon)
                val aMarker = dravirelMap.addMarker(MarkerOptions().position(a))
                // Pickup markers use the primary colour and delivery markers the secondary one;
                // the icon is set only when both the bitmap and the marker exist.
                val bitmap: Bitmap? = AppUtils.createMarkerBitmap(context, R.color.primaryColor, markerSize)
                if (null != bitmap && null != aMarker) {
                    aMarker.setIcon(BitmapDescriptors.fromBitmap(bitmap))
                }
            }

            var b: LatLng? = null
            if (selectedDeliveryDravirel != null && selectedDeliveryDravirel?.lat != 0.0) {
                b = LatLng(selectedDeliveryDravirel!!.lat, selectedDeliveryDravirel!!.lon)
                val bMarker = dravirelMap.addMarker(MarkerOptions().position(b))
                val bitmap: Bitmap? = AppUtils.createMarkerBitmap(context, R.color.secondaryColor, markerSize)
                if (null != bitmap && null != bMarker) {
                    bMarker.setIcon(BitmapDescriptors.fromBitmap(bitmap))
                }
            }

            //
            // Focus maps on selected areas.
            //
            boundsSize = 0
            val boundsBuilder = LatLngBounds.Builder()

            if (null != b && b.latitude != 0.0) {
                boundsSize += 1
                boundsBuilder.include(b)
            }
            if (null != a && a.latitude != 0.0) {
                boundsSize += 1
                boundsBuilder.include(a)
            }
            if (boundsSize == 0 && model.validLocation != null) {
                boundsBuilder.include(model.validLocation!!)
            }
            bounds = boundsBuilder.build()

            // A shaded overlay covers createOuterBounds with translucent black fill (alpha 0x66)
            // and no visible stroke. Each non-empty turf polygon becomes a hole, so served areas
            // show unshaded.
            if (activeService.turfs != null) {
                val options = PolygonOptions()
                options.visible(true)
                options.strokeWidth(0f)
                options.fillColor(0x66000000)
                options.strokeColor(0x00000000)
                options.addAll(createOuterBounds().toMutableList())


                val turfs: MutableList<Collection<LatLng>> = ArrayList<Collection<LatLng>>()
                for (turf in activeService.turfs!!) {
                    val poly = turf.turfPoly
                    if (poly != null && !poly.isEmpty()) {
                        turfs.add(poly)
                    }
                }
                val polygon = dravirelMap.addPolygon(options)
                // Setting holes can raise a checked RemoteException, which is rethrown wrapped as
                // the maps library's RuntimeRemoteException.
                try {
                    polygon.holes = turfs.map { it.toList() }
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            if (a != null && b != null) {
                hostActivity
                dravirelMap
            }
        }
        // With 0 points the camera centres on validLocation at the default zoom. With 1 it centres
        // on that point at the single zoom. With 2 it animates to fit both markers with 150 dp of
        // padding.
        if (bounds != null) {
            if (boundsSize == 0) {
                dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds!!.center, AppUtils.defaultZoom))
            }
            if (boundsSize > 1) {
                dravirelMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds!!, AppUtils.dpToPx(150)))
            } else if (boundsSize == 1) {
                dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds!!.center, AppUtils.singleZoom))
            }
        }
        // Runs after every refresh; it returns early while either address is missing.
        requestDeliveryCharge()
    }


    /**
     * Stores the map first; if it has no UI settings it stops there, skipping the style and the
     * first refresh.
     */
    override fun onMapReady(googleMap: EddressMap) {
        dravirelMap = googleMap
        if (dravirelMap.uiSettings == null) {
            return
        }

        dravirelMap.uiSettings.isCompassEnabled = false
        dravirelMap.uiSettings.isZoomControlsEnabled = true
        dravirelMap.uiSettings.isTiltGesturesEnabled = false
        dravirelMap.uiSettings.isRotateGesturesEnabled = true
        dravirelMap.uiSettings.isScrollGesturesEnabled = true
        dravirelMap.uiSettings.isZoomGesturesEnabled = true
        dravirelMap.uiSettings.isMyLocationButtonEnabled = false
        dravirelMap.uiSettings.isMapToolbarEnabled = true
        dravirelMap.uiSettings.isIndoorLevelPickerEnabled = true

        // The map style is read from a raw resource.
        val mapStyleOptions: MapStyleOptions = MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style)
        dravirelMap.setMapStyle(mapStyleOptions)

        // First draw of the current selection, now that the map exists.
        refreshAddressViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // On an OK result for this request code with the model's details present, the confirm
            // button is clicked programmatically, which runs confirm.
            if (requestCode == 1239) {
                if (model.hasDetails()) {
                    binding.confirmButton.callOnClick()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.pick_drop_activity, container, false)
        return binding.root
    }

    /**
     * Clears the shared upload URLs before the view goes, so the next sheet starts without old
     * uploads.
     */
    override fun onDestroyView() {
        voiceNoteUrl = null
        imageUrl = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Nothing happens before the map is ready. An unused cart clears the cart and both
        // addresses. Otherwise a refresh runs only when the model's addresses no longer equal the
        // local copies.
        if (this::dravirelMap.isInitialized) {
            if (!model.isCartUsed) {
                model.clearCart(false)
                resetSelection()
            } else {
                if (selectedDeliveryDravirel != model.deliveryDravirel || selectedPickupDravirel != model.pickupDravirel) {
                    refreshAddressViews()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("activeService", slug)
    }

    /**
     * The service slug comes from the arguments first, then from saved state; without a slug, or
     * when no service matches it, the screen stays without listeners or a map.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var activeService: String?  = null

        if (arguments != null) {
            activeService = requireArguments().getString("activeService")
        }
        if (activeService == null && savedInstanceState != null) {
            activeService = savedInstanceState.getString("activeService")
        }
        if (activeService == null) {
            return
        }
        slug = activeService

        //
        // Load some stuff.
        //
        this.activeService = model.findProviderByName(slug) ?: return
        AppUtils.showLoader()
        // The load callback is posted to the UI thread, and is skipped if the fragment has no
        // activity. Listeners and the map request come only after loading, so findProductByType
        // can see the categories.
        Api.instance.loadService(this.activeService) {
            activity?.runOnUiThread {
                selectedProduct = findProductByType(TripType.SINGLE.key)
                binding.pickupLocation.setOnClickListener { showAddress(true) }
                binding.deliveryLocation.setOnClickListener { showAddress(false) }
                binding.confirmButton.setOnClickListener { confirm() }
                mapFragment.getMapAsync(this)
            }
        }
        // Resets the trip to single at once, before the load finishes.
        model.isRoundTrip = false
    }

    override fun getServiceType(): String {
        return "Courier"
    }

    /**
     * Show the address picker.
     *
     * @param isPickup       True if selecting the pickup location.  False for delivery location.
     */
    private fun showAddress(isPickup: Boolean) {
        val prompt = if (isPickup) R.string.select_pick_up_location else R.string.select_drop_off_location
        // The popup answer is written to the model only when it is a different object from the
        // current one. Either way the local copies are synced and the view refreshed, which also
        // re-requests the charge.
        router.showAddressPopup(requireActivity(), prompt, activeService.slug, isPickup, false) { addressObject: AddressObject ->
            if (isPickup && addressObject !== selectedPickupDravirel) {
                model.pickupDravirel = (addressObject)
            } else if (!isPickup && addressObject !== selectedDeliveryDravirel) {
                model.deliveryDravirel = (addressObject)
            }
            selectedDeliveryDravirel = model.deliveryDravirel
            selectedPickupDravirel = model.pickupDravirel
            refreshAddressViews()
        }
    }

    /**
     * Errors are only logged; nothing is shown to the user, and the price stays invalid.
     */
    class ErrorHandler : Rest.GenericResponse {
        override fun onError(resource: ErrorResource?) {
            DebugLog.log(resource.toString())
        }
    }

    /**
     * Static fields shared by the fragment and every sheet instance; the fragment clears them in
     * onDestroyView.
     */
    companion object {
        private var imageUrl: String? = null
        private var voiceNoteUrl: String? = null

        /** The sheet's uploads so far: the voice note URL and the image URL. */
        @JvmStatic
        fun pendingDetails(): Pair<String?, String?> = Pair(voiceNoteUrl, imageUrl)

        /** The voice note uploaded in the details sheet, if any. */
        @JvmStatic
        fun getVoiceNoteUrl(): String? = voiceNoteUrl

        /** Answer of getDynamicDeliveryCharge for the screen. */
        @JvmStatic
        fun onDeliveryChargeResponse(fragment: PickDropFragment, response: DeliveryChargeResponseBean?) =
            fragment.applyDeliveryCharge(response)
    }

    /**
     * The defaults allow a no-argument construction; an instance restored that way closes itself
     * in onCreate. A missing service falls back to an empty ServiceObject.
     */
    class DetailsSheet(private val hostActivity: MyAppCompatActivity? = null, activeService: ServiceObject? = null, private val onConfirm: () -> Unit = {}) : OrderVoiceAndImageDialog() {
        private lateinit var bindingPickDropDetail: PickDropDetailsFragmentBinding

        private val activeService: ServiceObject = activeService ?: ServiceObject()

        // Loaded on first use with the host activity as context.
        private val shake: Animation by lazy { AnimationUtils.loadAnimation(hostActivity, R.anim.shake) }

        // Stores the URL where the fragment and later sheets can see it, then shows the image.
        override fun onImageUploaded(imageURL: String) {
            imageUrl = imageURL
            bindingPickDropDetail.imageViewDetailsImage.setImageURI(Uri.parse(imageURL))
        }

        override fun onVoiceNoteUploaded(voiceNoteURL: String) {
            voiceNoteUrl = voiceNoteURL
            showVoiceNotePlaceholder()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Restored after a recreation without the callback and data it was built with, so it closes.
            if (savedInstanceState != null) dismiss()
        }

        // ADJUST_RESIZE lets the soft keyboard resize the sheet instead of covering the notes
        // field.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            bindingPickDropDetail =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.pick_drop_details_fragment,
                    container,
                    false
                )
            if (dialog != null && dialog!!.window != null) {
                dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            return bindingPickDropDetail.root
        }

        // Prefills the notes from the cached order notes and restores the upload placeholders from
        // the shared URLs. The special note section appears only for non-blank text.
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            bindingPickDropDetail.notes.hint = activeService.notesPromptText
            val cachedNotes = ServicesModel.instance().notes
            if (cachedNotes != null) {
                bindingPickDropDetail.notes.setText(cachedNotes)
            }
            setActivity(hostActivity!!)
            if (!voiceNoteUrl.isNullOrEmpty()) {
                showVoiceNotePlaceholder()
            }
            if (!imageUrl.isNullOrEmpty()) {
                bindingPickDropDetail.imageViewDetailsImage.setImageURI(imageUrl)
            }
            bindingPickDropDetail.consentText.setOnClickListener(View.OnClickListener { toggleConsent() })
            if (!activeService.specialNote.isNullOrBlank()) {
                bindingPickDropDetail.specialNoteTitleTv.visibility = View.VISIBLE
                bindingPickDropDetail.specialNoteTv.visibility = View.VISIBLE
                bindingPickDropDetail.specialNoteTv.text = activeService.specialNote
            }
            bindingPickDropDetail.confirmButton.setOnClickListener(View.OnClickListener { onConfirmClicked() })
            bindingPickDropDetail.layoutVoiceNote.setOnClickListener(View.OnClickListener { voiceNotePrompt() })
            bindingPickDropDetail.layoutImage.setOnClickListener(View.OnClickListener { photoPrompt() })
        }

        /** Asks for the storage and microphone permissions a voice note needs. */
        fun requestPermissions() = requestAudioPermissions()

        /** Records a new voice note, or plays back / replaces the uploaded one. */
        fun voiceNotePrompt() = showVoiceNoteDialog(voiceNoteUrl)

        /** Takes a new picture, or shows / replaces the uploaded one. */
        fun photoPrompt() = showPictureDialog(imageUrl)

        /** The consent is given and the notes are not empty. */
        fun isInputValid(): Boolean =
            bindingPickDropDetail.checkbox.isChecked && bindingPickDropDetail.notes.text.isNotEmpty()

        /** Points at what is missing: the consent first, then the notes. */
        fun showInputError() {
            if (!bindingPickDropDetail.checkbox.isChecked) {
                AppUtils.showToast(getString(R.string.must_accept_consent))
            } else {
                bindingPickDropDetail.notes.startAnimation(shake)
                ViewRouter.getInstance().showSnack(hostActivity, R.string.delivery_note_mandatory)
            }
        }

        /** Stores the notes and the uploads (voice note URL, image URL) for the order, closes and confirms. */
        fun submit(details: Pair<String?, String?>) {
            ServicesModel.instance().notes = bindingPickDropDetail.notes.text.toString()
            ServicesModel.instance().orderVoiceNote = details.first
            ServicesModel.instance().orderImage = details.second
            dismiss()
            onConfirm()
        }

        // Converts 10 dp to pixels with rounding: density 2.0 gives 20.5, which truncates to 20,
        // and density 1.5 gives 15.5, which becomes 15.
        fun showVoiceNotePlaceholder() {
            val pixels = (10 * resources.displayMetrics.density + 0.5f).toInt()
            bindingPickDropDetail.imageViewVoiceNote.setPadding(pixels, pixels, pixels, pixels)
            bindingPickDropDetail.imageViewVoiceNote.setImageResource(R.drawable.ic_play)
        }

        /**
         * Toggle the consent checkbox.
         */
        private fun toggleConsent() {
            val cb = bindingPickDropDetail.checkbox
            cb.isChecked = !cb.isChecked
        }

        /**
         * Called on confirmation.
         */
        private fun onConfirmClicked() {
            // Does nothing when the sheet is detached. Consent is checked before the notes, and
            // only one problem is reported per click.
            if (context != null) {
                if (!bindingPickDropDetail.checkbox.isChecked) {
                    AppUtils.showToast(getString(R.string.must_accept_consent))
                } else {
                    if (bindingPickDropDetail.notes.text.isEmpty()) {
                        bindingPickDropDetail.notes.startAnimation(shake)
                        ViewRouter.getInstance().showSnack(hostActivity, R.string.delivery_note_mandatory)
                    } else {
                        // Stores the notes and the shared upload URLs for the order; the sheet
                        // closes before the callback starts checkout.
                        ServicesModel.instance().notes = bindingPickDropDetail.notes.text.toString()
                        ServicesModel.instance().orderVoiceNote = voiceNoteUrl
                        ServicesModel.instance().orderImage = imageUrl
                        dismiss()
                        onConfirm()
                    }
                }
            }
        }

        companion object {
            const val DEFAULT_CODE = 0

            /** The sheet's confirm button. */
            @JvmStatic
            fun onConfirmClicked(sheet: DetailsSheet) = sheet.onConfirmClicked()
        }
    }

}
