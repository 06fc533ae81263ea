/*
 * Lets the user place a map pin, or pick a place from autocomplete search, and turns that position
 * into an address. onViewCreated wires the search field, the result list and the map. onMapReady
 * stores the map and positions it, and after that the camera callbacks keep the confirm button up
 * to date. Confirming runs savePinLocation, which checks the pin, optionally geocodes it on the
 * device or over HTTP, and passes the result to showAddressDetails. That method either hands the
 * values back as a fragment result or opens a details sheet whose save goes to the view model.
 * Shared state lives in the view model's CreateAddressDataState, which onCreate fills from the
 * arguments, and effects coming back from the view model drive camera moves, list refreshes and
 * navigation.
 */
package com.dravirel.module.presentation.address.create

import com.dravirel.module.presentation.setting.BaseSettingsFragment
import app.search.SearchResultAdapter
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentCreateDravirelBinding
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.Address
import com.dravirel.module.pojos.MarketStoreTurf
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.search.ClickableItemHandler
import app.search.GeocodeCallback
import app.res.ImageOptions
import app.address.create.AddressDetailsDialogFragment
import app.address.create.CreateAddressDataState
import app.address.create.CreateDravirelEditorActionListener
import app.address.create.HideKeyboardOnTouchListener
import app.address.create.NavBarHideRunnable
import app.address.create.PlacesCall
import app.address.create.ViewState
import permissions.PermissionUtils
import http.GeocodeRequest
import http.QueueFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import maps.CameraIdleListenerWrapper
import maps.EddressMap
import maps.MapFragmentCallbacks
import app.popup.AlertDialogBuilder
import navigation.NavigationHelper
import uk.co.dranora.R
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Implements MapFragmentCallbacks so the map is delivered through onMapReady, and
 * EddressMap.CameraListener so camera move-start and idle events reach this fragment.
 */
class CreateDravirelFragment : BaseSettingsFragment(FragmentTypes.CREATE_ADDRESS),
    MapFragmentCallbacks,
    EddressMap.CameraListener {

    /**
     * Its state is cast to CreateAddressDataState in onCreate, and its effect flow is collected in
     * onViewCreated; searches, place lookups and saves are sent to it with handleEvent.
     */
    private val placesViewModel: CreateAddressViewModel by viewModels()
    private lateinit var binding: FragmentCreateDravirelBinding
    /**
     * Assigned only in onMapReady, which arrives asynchronously after getMapAsync, so entry points
     * that can run earlier check isInitialized first.
     */
    private lateinit var dravirelMap: EddressMap
    /**
     * Looked up in onViewCreated, so back handling and the navigation effects need the view to
     * have been created.
     */
    private lateinit var navController: NavController
    /**
     * Mutable state taken from the view model in onCreate: flags from the arguments, the search
     * lists, the adapter and the geocoder. Callbacks write it and read it at different times, so
     * onCreate must run before any other method here touches it.
     */
    private lateinit var viewModelState: CreateAddressDataState

    init {
        showNavBar = false
        tabIndex = -1
    }

    companion object {
        /** The clear button of the search field: empties it and leaves search mode. */
        @JvmStatic
        fun clearSearchText(fragment: CreateDravirelFragment) {
            // Runs the listener set in onViewCreated, which empties the text, drops addressLabel
            // and calls resetSearchState.
            fragment.binding.clearSearch.callOnClick()
        }

        /** The pin was tapped: confirms the pinned location. */
        @JvmStatic
        fun onPinIconClick(fragment: CreateDravirelFragment) = fragment.onConfirmButtonClick()

        /** Hides the search loading animation (posted to the UI thread). */
        @JvmStatic
        fun hideAnimationLayout(fragment: CreateDravirelFragment) {
            fragment.binding.animationLayout.visibility = View.GONE
        }
    }

    /**
     * Refills searchResultItems in place rather than replacing it, because the adapter was built
     * over that same list instance and would otherwise keep showing the old items. It then hides
     * the loading animation.
     */
    private fun updateSearchResults(results: List<SearchResultItem>) {
        viewModelState.googleResults = results
        viewModelState.searchResultItems.clear()
        viewModelState.searchResultItems.addAll(viewModelState.googleResults!!)
        viewModelState.searchResultAdapter!!.notifyDataSetChanged()
        notifyListChanged()
    }

    /** The my-location button (same as tapping it): centres the map on the device location. */
    fun onDialCodeClicked() {
        // Goes through the button's listener, which calls checkLocationPermission.
        binding.mylocation.callOnClick()
    }

    /**
     * When the resource flag is set, savePinLocation runs only from the dialog's confirm button.
     * The cancel button gets no listener here, so choosing it does not save. With the flag off,
     * the pin is saved straight away.
     */
    fun onConfirmButtonClick() {
        if (resources.getBoolean(R.bool.showAddressConfirmationPopup)) {
            val alertDialogBuilder = AlertDialogBuilder(requireActivity(), 1)
            alertDialogBuilder.setTitle(requireActivity().getString(R.string.confirm_pin_accuracy))
            alertDialogBuilder.setMessage(requireActivity().getString(R.string.confirm_pin_accuracy_desc))
            alertDialogBuilder.setConfirmText(requireActivity().getString(R.string.confirm_pin_accuracy_button))
            alertDialogBuilder.setCancelVisible(true)
            alertDialogBuilder.setCancelText(requireActivity().getString(R.string.verify))
            alertDialogBuilder.setConfirmListener { savePinLocation() }
            alertDialogBuilder.show2()
            return
        }
        savePinLocation()
    }

    /**
     * Reverses enterSearchMode, and unlike it also empties the result list and notifies the
     * adapter. The adapter is dereferenced with !!, so this must not run before onViewCreated has
     * created it.
     */
    fun resetSearchState() {
        viewModelState.showingResults = false
        binding.mylocation.visibility = View.VISIBLE
        binding.switchmap.visibility = View.VISIBLE
        binding.resultsLayout.visibility = View.GONE
        binding.clearSearch.visibility = View.GONE
        binding.searchLocation.hint = getString(R.string.search_or_move_map)
        Utilities.hideKeyboard(requireActivity())
        binding.searchLocation.clearFocus()
        binding.nextButton.visibility = View.VISIBLE
        viewModelState.searchResultItems.clear()
        viewModelState.searchResultAdapter!!.notifyDataSetChanged()
        notifyListChanged()
    }

    /**
     * Ignored until the map is ready. Order matters here: clearing the search sets addressLabel to
     * null, so the label is stored after that call, and showAddressDetails later uses it as the
     * locality.
     */
    fun onSearchResultSelected(label: String?, placeId: String?) {
        if (!::dravirelMap.isInitialized) {
            return
        }
        binding.clearSearch.callOnClick()
        viewModelState.addressLabel = label
        // placeId!! throws when the item has no place id; the place data comes back later through
        // the view model.
        placesViewModel.handleEvent(PlacesCall.FetchPlace(placeId!!))
    }

    /**
     * Builds the Address for a pin. When getAreaFromGoogleMaps is set it reverse-geocodes with the
     * shared Geocoder, asking for one result. No result, or an IOException, leaves address null,
     * and a coordinates-only Address is used instead. The locality is then chosen, and in edit
     * mode the values are returned to the caller instead of opening the details sheet.
     */
    fun showAddressDetails(latLng: LatLng, area: String?, street: String?) {
        var address = if (resources.getBoolean(R.bool.getAreaFromGoogleMaps)) {
            try {
                // getFromLocation is the synchronous Geocoder call, so it runs on whatever thread
                // calls this method.
                val allAddresses = viewModelState.geocoder!!.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1
                )
                if (allAddresses != null && allAddresses.size > 0) {
                    val addresses = viewModelState.geocoder!!.getFromLocation(
                        latLng.latitude,
                        latLng.longitude,
                        1
                    )
                    if (addresses != null && addresses.size > 0) {
                        val location = addresses[0]
                        // Starts from the geocoded platform Address, copies the street only when
                        // showMoreAddressDetails is set, and always takes the postal code from the
                        // first result.
                        val address2 = Address(location, latLng.latitude, latLng.longitude)
                        try {
                            if (resources.getBoolean(R.bool.showMoreAddressDetails)) {
                                address2.street = street
                            }
                            address2.postalCode = addresses[0].postalCode
                            address2
                        } catch (e: IOException) {
                            address2
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (ignored: IOException) {
                null
            }
        } else {
            null
        }
        // Reached when the flag is off, the lookup found nothing, or it threw.
        if (address == null) {
            address = Address(latLng.latitude, latLng.longitude)
        }
        // A label chosen from search wins over the area argument. For example, after picking "Main
        // Square" from the list, a geocoded area of "Old Town" is ignored. With no label and a
        // null area, the locality is left as the Address constructor set it.
        if (viewModelState.addressLabel != null) {
            address.locality = viewModelState.addressLabel!!
        } else if (area != null) {
            address.locality = area
        }
        // In edit mode no sheet opens. Coordinates and address parts go back under the
        // CREATE_ADDRESS name with fixed keys such as "lat", "lon" and "postalCode", which the
        // receiving screen must read by the same names, and this screen is popped.
        if (viewModelState.isEditOrder) {
            val bundle = Bundle()
            bundle.putDouble("lat", latLng.latitude)
            bundle.putDouble("lon", latLng.longitude)
            bundle.putString("area", address.locality)
            bundle.putString("street", address.street)
            bundle.putString("building", address.building)
            bundle.putString("unit", address.unit)
            bundle.putString("note", address.notes)
            bundle.putString("postalCode", address.postalCode)
            NavigationHelper.setFragmentResult(this, FragmentTypes.CREATE_ADDRESS.name, bundle)
            navController.popBackStack()
            return
        }
        binding.nextButton.isEnabled = true
        // The sheet returns the edited address. validate gives null when the address is acceptable
        // and a message otherwise. On a message, an alert is shown and nothing is saved; otherwise
        // a SaveAddress event is sent to the view model.
        val addressDetailsDialogFragment = AddressDetailsDialogFragment(address) { updatedAddress: Address ->
            val validation = updatedAddress.validate(requireActivity())
            if (validation != null) {
                Utilities.showAlert(
                    resources.getString(R.string.validation_error),
                    validation
                )
                return@AddressDetailsDialogFragment
            }
            placesViewModel.handleEvent(
                PlacesCall.SaveAddress(AddressSaveParam(updatedAddress))
            )
        }
        addressDetailsDialogFragment.show(childFragmentManager, "AddressDetailsSheet")
    }

    /**
     * Takes the camera target as the pin and runs the checks in order: turf containment, zero
     * coordinates, HLS service, then the address lookup. Each failed check shows an alert and
     * returns before any lookup starts. Does nothing until the map is ready.
     */
    fun savePinLocation() {
        if (!::dravirelMap.isInitialized) {
            return
        }
        val latitude = dravirelMap.cameraPosition.target.latitude
        val longitude = dravirelMap.cameraPosition.target.longitude
        // A Location with an empty provider name, used only to carry the coordinates into the turf
        // test.
        val location = Location("")
        location.latitude = latitude
        location.longitude = longitude
        // The pin is out of range only when it lies in none of the active service's turf polygons.
        // With two turfs and the pin inside the second, none returns false and saving goes on. A
        // null service, turf list or turfPoly throws here.
        if (viewModelState.shouldBeInsideTurf) {
            val outOfRange =
                viewModelState.activeService!!.turfs!!.none { turf: MarketStoreTurf ->
                    PermissionUtils.isInsidePolygon(LatLng(location.latitude, location.longitude), turf.turfPoly!!)
                }
            if (outOfRange) {
                val alertDialogBuilder = AlertDialogBuilder(requireActivity(), 4)
                alertDialogBuilder.setTitleRes(R.string.invalid_location)
                alertDialogBuilder.setMessageRes(R.string.no_stores_available)
                alertDialogBuilder.setCancelListener { it.dismissDialog() }
                alertDialogBuilder.show2()
                return
            }
        }
        // Stops when either coordinate is exactly 0.0, so (0.0, 31.2) is rejected as well as (0.0,
        // 0.0).
        if (latitude == 0.0 || longitude == 0.0) {
            Utilities.showAlert(getString(R.string.invalid_coordinates), getString(R.string.please_fix_pin))
            return
        }
        if (viewModelState.isHLS
            && (viewModelState.activeService != null
                    && viewModelState.activeService!!.deliversTo(latitude, longitude))) {
            val alertDialogBuilder = AlertDialogBuilder(requireActivity())
            alertDialogBuilder.setTitle(getString(R.string.out_of_reach))
            alertDialogBuilder.setMessage(getString(R.string.message_we_donot_deliver_there))
            alertDialogBuilder.show2()
            return
        }
        // Three paths. With getAreaFromGoogleMaps off, only the coordinates are used. With it on
        // and showMoreAddressDetails off, an on-device Geocoder in Locale.ROOT supplies the area.
        // With both on, an HTTP geocoding request supplies both area and street.
        if (resources.getBoolean(R.bool.getAreaFromGoogleMaps)) {
            if (!resources.getBoolean(R.bool.showMoreAddressDetails)) {
                val pinLatLng = LatLng(latitude, longitude)
                val listener = { latLng2: LatLng, area: String? ->
                    showAddressDetails(
                        latLng2,
                        area,
                        null
                    )
                }
                // A separate Geocoder in Locale.ROOT, not the shared one built in onViewCreated
                // with the app's default locale.
                val geocoder = Geocoder(
                    requireActivity(),
                    Locale.ROOT
                )
                try {
                    val results = geocoder.getFromLocation(
                        pinLatLng.latitude,
                        pinLatLng.longitude,
                        1
                    ) as List<android.location.Address>?
                    if (results != null && results.isNotEmpty()) {
                        Utilities.hideProgress()
                        // The area is the text before the first comma of the first address line.
                        // For "12 King Street, Springfield, 12345" that gives "12 King Street".
                        val line = results[0].getAddressLine(0)
                        if (line.isNotEmpty()) {
                            listener.invoke(
                                pinLatLng,
                                line.split(",").first()
                            )
                            return
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Utilities.hideProgress()
                }
                // Reached when there was no result, the line was empty, or the lookup threw; the
                // details step still runs, with an empty area.
                listener.invoke(pinLatLng, "")
            } else {
                val context: Context = requireActivity()
                val pinLatLng = LatLng(latitude, longitude)
                val listener2 = { latLng2: LatLng, area: String?, street: String? ->
                    showAddressDetails(
                        latLng2,
                        area,
                        street
                    )
                }
                // The request URL is built from the pin's coordinates and the key held in a string
                // resource.
                val url = String.format(
                    "https://maps.googleapis.com/maps/api/geocode/json?latlng=%s,%s&sensor=true&key=%s",
                    pinLatLng.latitude, pinLatLng.longitude,
                    context.getString(R.string.GOOGLE_GEO_API_KEY)
                )
                // The request is asynchronous: this method returns right away, and GeocodeCallback
                // later receives listener2 and the pin, which lead into showAddressDetails.
                Utilities.showProgress("")
                val queue = QueueFactory.newQueue(context)
                val request = GeocodeRequest(url, GeocodeCallback(listener2, pinLatLng))
                queue.enqueue(request)
            }
        } else {
            showAddressDetails(LatLng(latitude, longitude), null, null)
        }
    }

    /**
     * Sends Idle when at least one of the fine or coarse location permissions is not denied. When
     * both are denied, nothing is sent.
     */
    fun checkLocationPermission() {
        if (!PermissionUtils.isPermissionDenied("android.permission.ACCESS_FINE_LOCATION", requireActivity())
            || !PermissionUtils.isPermissionDenied("android.permission.ACCESS_COARSE_LOCATION", requireActivity())) {
            placesViewModel.handleEvent(PlacesCall.Idle.INSTANCE)
        }
    }

    /**
     * The opposite of resetSearchState, except that it leaves the current result list as it is.
     */
    fun enterSearchMode() {
        viewModelState.showingResults = true
        binding.clearSearch.visibility = View.VISIBLE
        binding.searchLocation.hint = ""
        binding.resultsLayout.visibility = View.VISIBLE
        binding.nextButton.visibility = View.GONE
        binding.mylocation.visibility = View.GONE
        binding.switchmap.visibility = View.GONE
    }

    /**
     * Runs once the map fragment delivers the map. The map is stored first, because everything
     * below and every later callback reads dravirelMap. The search field is enabled only from here
     * on. Location is requested with request code 0 when fine location is denied; otherwise the
     * blue dot is shown.
     */
    override fun onMapReady(dravirelMap: EddressMap) {
        this.dravirelMap = dravirelMap
        binding.searchLocation.isEnabled = true
        if (PermissionUtils.isPermissionDenied("android.permission.ACCESS_FINE_LOCATION", requireActivity())) {
            permissionHelper.requestPermission("android.permission.ACCESS_FINE_LOCATION", 0)
        } else {
            dravirelMap.setMyLocationEnabled(true)
        }
        dravirelMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style)
        )
        // The built-in my-location button is turned off because the layout's own mylocation button
        // is used instead; tilt and rotation gestures are disabled.
        val uiSettings = dravirelMap.uiSettings
        uiSettings.setMyLocationButtonEnabled(false)
        uiSettings.disableMapToolbar()
        uiSettings.setZoomGesturesEnabled(true)
        uiSettings.setScrollGesturesEnabled(true)
        uiSettings.disableTiltGestures()
        uiSettings.disableRotateGestures()
        try {
            // Camera idle events reach onCameraIdle through the wrapper. A RemoteException is
            // rethrown as the unchecked RuntimeRemoteException, and the same pattern is repeated
            // below.
            dravirelMap.delegate.setOnCameraIdleListener(CameraIdleListenerWrapper(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // In HLS mode, shades everything outside the delivery areas. One polygon covers the outer
        // bounds, and each non-empty turf is punched out of it as a hole. Null or empty turf
        // polygons are skipped.
        if (viewModelState.isHLS
            && viewModelState.activeService != null
            && viewModelState.activeService!!.turfs != null) {
            val model = placesViewModel
            val polygonOptions = PolygonOptions()
            polygonOptions.visible(true)
            polygonOptions.strokeWidth(0f)
            polygonOptions.fillColor(0x66000000)
            polygonOptions.strokeColor(0x00000000)
            polygonOptions.addAll(Utilities.createOuterBounds().toList())
            // Each delivery turf is cut out of the outer polygon as a hole
            val polygonInnerBounds = ArrayList<List<LatLng>>()
            val turfs = model.servicesModel.activeService?.turfs
            for (turf in turfs ?: emptyList<MarketStoreTurf>()) {
                val turfPoly = turf.turfPoly
                if (turfPoly != null && turfPoly.isNotEmpty()) {
                    polygonInnerBounds.add(turfPoly)
                }
            }
            val polygon = dravirelMap.addPolygon(polygonOptions)
            try {
                // The holes are set on the polygon after it has been added to the map.
                polygon.holes = polygonInnerBounds
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        // When editing an order whose selected address is pinned, the camera starts at that
        // address. Every other case goes through checkLocationPermission.
        if (viewModelState.isEditOrder) {
            val editableAddress = Utilities.selectedAddress
            if (editableAddress != null && editableAddress.isPinned == true) {
                val latitude = editableAddress.lat
                val longitude = editableAddress.lon
                dravirelMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(latitude, longitude),
                        Utilities.defaultZoom
                    )
                )
            } else {
                checkLocationPermission()
            }
        } else {
            checkLocationPermission()
        }
        // Puts the UI into map mode no matter which path was taken above.
        resetSearchState()
    }

    /**
     * Camera moves are ignored in edit mode, so the edited pin is not disturbed. Outside edit
     * mode, a move started by the user calls checkLocationPermission.
     */
    override fun onCameraMoveStarted(isFromUser: Boolean, reason: Int) {
        if (viewModelState.isEditOrder) {
            return
        }
        if(isFromUser) {
            checkLocationPermission()
        }
    }

    /**
     * Updates the confirm button's text and enabled state for the new camera target. Outside HLS
     * mode, or when there is no active service, the button always reads confirm_pin and is
     * enabled.
     */
    override fun onCameraIdle() {
        if (isUnavailable()) {
            return
        }
        val latitude = dravirelMap.cameraPosition.target.latitude
        val longitude = dravirelMap.cameraPosition.target.longitude
        if (viewModelState.isHLS
            && viewModelState.activeService != null
        ) {
            if (viewModelState.activeService!!.deliversTo(latitude, longitude)) {
                binding.nextButton.text = getString(R.string.out_of_reach)
                binding.nextButton.isEnabled = false
                return
            }
            binding.nextButton.text = getString(R.string.confirm_pin)
            binding.nextButton.isEnabled = true
            return
        }
        binding.nextButton.text = getString(R.string.confirm_pin)
        binding.nextButton.isEnabled = true
    }

    /**
     * For request code 4423, the shared selected address is stored as the pickup or the delivery
     * address depending on isPickup, and this screen is popped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4423) {
            val address = Utilities.selectedAddress
            if (viewModelState.isPickup) {
                model.setPickupDravirel(address)
            } else {
                model.setDeliveryDravirel(address)
            }
            navController.popBackStack()
        }
    }

    /**
     * Copies the arguments into the shared state. Without a bundle, isHLS, isEditOrder and
     * shouldBeInsideTurf keep their previous values, while setAsCurrent, returnToMainView and
     * isPickup become false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelState = placesViewModel.state.value as CreateAddressDataState
        val bundle = arguments
        if (bundle != null) {
            viewModelState.isHLS = bundle.getBoolean("isHLS")
            viewModelState.isEditOrder = bundle.getBoolean("editOrder")
            viewModelState.shouldBeInsideTurf = bundle.getBoolean("shouldBeInsideTurf", false)
        }
        viewModelState.setAsCurrent = bundle != null && bundle.getBoolean("setAsCurrent", false)
        viewModelState.returnToMainView = bundle != null && bundle.getBoolean("returnToMainView", false)
        viewModelState.isPickup = bundle != null && bundle.getBoolean("isPickup", false)
        // toString on a possibly null String gives the text "null". With no "activeService"
        // argument, slug is therefore the four-character string "null", not null.
        val slug: String = bundle?.getString("activeService").toString()
        viewModelState.slug = slug
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Data binding inflation. The binding is kept in a lateinit field, so every method that
        // uses it needs onCreateView to have run.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_create_dravirel,
                container,
                false
            )
        return binding.root
    }

    /**
     * Re-enables the button on every resume, which overrides a disabled state set by onCameraIdle
     * until the next idle event.
     */
    override fun onResume() {
        super.onResume()
        binding.nextButton.isEnabled = true
    }

    /**
     * Wiring happens in a fixed order. Binding and navController come first. Then activeService is
     * resolved from the slug set in onCreate, the map is requested, and listeners, the adapter,
     * the back handling and the effect collection are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives layout expressions access to this fragment; executePendingBindings applies them at
        // once rather than on the next frame.
        binding.callback = this
        binding.executePendingBindings()
        navController = Navigation.findNavController(view)
        viewModelState.activeService = model.findProviderByName(viewModelState.slug)
        // A shared Geocoder in the app's default locale, used by showAddressDetails.
        viewModelState.geocoder =
            Geocoder(requireActivity(), ServicesModel.instance().defaultLocale)
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.newMap) as SupportMapFragment
        // The result comes later, through onMapReady.
        mapFragment.getMapAsync(this)
        binding.mylocation.setOnClickListener { checkLocationPermission() }
        // Toggles the map type between 1 and 4 and swaps the pin image to match. The tint is
        // cleared for the light pin and reapplied for the dark one. Does nothing before the map is
        // ready.
        binding.switchmap.setOnClickListener {
            if (::dravirelMap.isInitialized) {
                val mapType = try {
                    dravirelMap.delegate.getMapType()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                if (mapType == 1) {
                    try {
                        dravirelMap.delegate.setMapType(4)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    binding.pin.setImageDrawable(
                        ImageOptions.DrawableLoader.getDrawable(
                            requireActivity(),
                            R.drawable.pin_light
                        )
                    )
                    binding.pin.colorFilter = null
                } else {
                    try {
                        dravirelMap.delegate.setMapType(1)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    binding.pin.setImageDrawable(
                        ImageOptions.DrawableLoader.getDrawable(
                            requireActivity(),
                            R.drawable.pin_dark
                        )
                    )
                    binding.pin.setColorFilter(
                        ImageOptions.getColor(
                            requireActivity(),
                            R.color.iconColor
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
        // The initial tint matches the dark-pin branch of the toggle above.
        binding.pin.setColorFilter(
            ImageOptions.getColor(requireActivity(), R.color.iconColor),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.searchLocation.setSingleLine()
        binding.searchLocation.setOnClickListener { enterSearchMode() }
        // Focus also enters search mode, so the field reacts even when focus arrives without a
        // click.
        binding.searchLocation.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                enterSearchMode()
            }
        }
        // Debounces typing. Each text change cancels the pending Timer and schedules a new task
        // 500 ms later, so only a pause in typing triggers a query; typing "ab" quickly and then
        // stopping sends a single query for "ab". The task runs on the Timer's own thread, so view
        // changes are posted with runOnUiThread.
        binding.searchLocation.addTextChangedListener(object : TextWatcher {
            private var timer = Timer()

            init {
                // Cancels the pending Timer when the view is destroyed, so a late task does not
                // run against a view that no longer exists.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        timer.cancel()
                    }
                })
            }
            override fun afterTextChanged(editable: Editable) {
                timer.cancel()
                timer = Timer()
                // Wait for typing to pause before querying predictions
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        requireActivity().runOnUiThread {
                            binding.clearSearch.visibility = View.GONE
                            binding.animationLayout.visibility = View.VISIBLE
                        }
                        // Two or more characters send a query, and an empty field clears the list.
                        // A single character, such as "a", only shows the animation and sends
                        // nothing.
                        if (binding.searchLocation.text.length >= 2) {
                            val query = binding.searchLocation.text.toString()
                            // Each Timer has its own thread, so locking on the fragment keeps
                            // handleEvent calls from overlapping tasks from running at the same
                            // time.
                            synchronized(this@CreateDravirelFragment) {
                                placesViewModel.handleEvent(PlacesCall.FindAutocompletePredictions(query))
                            }
                        } else if (binding.searchLocation.text.isEmpty()) {
                            requireActivity().runOnUiThread {
                                viewModelState.searchResultItems.clear()
                                viewModelState.searchResultAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }, 500L)
            }

            override fun beforeTextChanged(
                charSequernce: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        })
        binding.searchLocation.setOnEditorActionListener(CreateDravirelEditorActionListener(this))
        binding.animationLayout.visibility = View.GONE
        binding.searchResultList.setOnTouchListener(HideKeyboardOnTouchListener(this))
        binding.searchResultList.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter is built over searchResultItems, the same list that updateSearchResults and
        // resetSearchState clear and refill in place.
        viewModelState.searchResultAdapter =
            SearchResultAdapter(requireActivity(), viewModelState.searchResultItems, false, false)
        binding.searchResultList.adapter = viewModelState.searchResultAdapter
        // Only items whose type is "GOOGLE" respond to a click. Their data is cast to
        // AutocompletePrediction to get the place id, and other types do nothing.
        viewModelState.searchResultAdapter!!.clickListener =
            object : ClickableItemHandler<SearchResultItem>(viewModelState.searchResultAdapter) {
                override fun onItemClick(item: SearchResultItem?) {
                    if (item != null && item.type == "GOOGLE") {
                        onSearchResultSelected(item.label, (item.data as AutocompletePrediction).placeId)
                    }
                }
            }
        // Empties the text, drops the chosen label and leaves search mode. The companion's
        // clearSearchText and onSearchResultSelected both go through this listener.
        binding.clearSearch.setOnClickListener {
            binding.searchLocation.setText("")
            viewModelState.addressLabel = null
            resetSearchState()
        }
        binding.searchLocation.hint = getString(R.string.search_or_move_map)
        // When the custom header is shown, the toolbar's back arrow uses the same onBackPressed
        // logic. For Arabic it is auto-mirrored to point the right way in right-to-left layouts.
        if (resources.getBoolean(R.bool.showCustomHeaderInCreateDravirelScreen)) {
            binding.titleLabel.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener { onBackPressed() }
            if (model.defaultLocale.language == "ar") {
                val navigationIcon: Drawable? = binding.toolbar.getNavigationIcon()
                navigationIcon?.setAutoMirrored(true)
            }
        }
        if (resources.getBoolean(R.bool.showMapBelowSearchLayout)) {
            binding.resultsLayout.setBackgroundColor(
                ImageOptions.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
        }
        // Tied to viewLifecycleOwner, so the callback is removed together with the view. It is
        // always enabled, so system back always reaches onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
        // The no-argument Handler uses the current thread's looper, here the main thread, and runs
        // NavBarHideRunnable after 500 ms.
        Handler().postDelayed(NavBarHideRunnable.INSTANCE, 500L)
        // Collected in the view lifecycle scope, so effects stop with the view. Dismissed and
        // Empty use dravirelMap and so depend on onMapReady having already run.
        placesViewModel.effect.onEach { newState: ViewState ->
            when(newState){
                is ViewState.Loading -> {
                    updateProgressBar(newState.progressBarState)
                }
                is ViewState.Idle -> {
                    // Refreshes the list from googleResults, which throws if no results have been
                    // stored yet.
                    updateSearchResults(viewModelState.googleResults!!)
                }
                is ViewState.Done -> {
                    // Only hides the loading animation; the list itself is not touched.
                    notifyListChanged()
                }
                is ViewState.Error -> {
                    showError(newState.uiComponent, newState.type)
                }
                is ViewState.Initial -> {
                    // After the flow finishes, goes to the home screen when returnToMainView was
                    // passed, and otherwise goes back one screen.
                    if (viewModelState.returnToMainView) {
                        navController.navigate(R.id.action_homeFragment, null, null)
                    } else {
                        navController.popBackStack()
                    }
                }
                is ViewState.Dismissed -> {
                    // Animates to the position stored in viewModelState.latLng, which must already
                    // be set when this effect arrives.
                    dravirelMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            viewModelState.latLng!!, Utilities.defaultZoom
                        )
                    )
                }
                is ViewState.Empty -> {
                    // Jumps, without animation, to the model's last known location, which must not
                    // be null here.
                    val latLng: LatLng = model.lastKnownLocation!!
                    dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Utilities.defaultZoom))
                }
                else -> {
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The first back press while results are showing only leaves search mode and returns false.
     * Otherwise this screen is popped and true is returned.
     */
    override fun onBackPressed(): Boolean {
        return when {
            viewModelState.showingResults -> {
                resetSearchState()
                false
            }
            else -> {
                navController.popBackStack()
                true
            }
        }
    }

    /**
     * Posted to the UI thread so that the Timer thread and the effect handlers can both call it.
     */
    fun notifyListChanged() {
        requireActivity().runOnUiThread {
            binding.animationLayout.visibility = View.GONE
        }
    }

    /**
     * A fixed title string.
     */
    override fun getScreenTitle() = "Address Creation"
}
