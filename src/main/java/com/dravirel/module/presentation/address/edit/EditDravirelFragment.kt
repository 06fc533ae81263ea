/*
 * Shows a form and a small map for one saved address and lets the user change its type, fields and
 * pin, then save or delete it through EditAddressViewModel. onCreate takes the view model's state
 * object and reads the navigation arguments. onViewCreated clones AppUtils.selectedAddress into
 * that state, fills the fields, wires listeners and text watchers, and requests the map, which
 * onMapReady pins. Edits write straight into viewModelState.address, and saveEnabled there both
 * shows the save button and makes back ask before leaving. Save and delete go out as actions, and
 * every effect coming back is handed to EditDravirelEffectHandler.
 */
package com.dravirel.module.presentation.address.edit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentEditDravirelBinding
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.Address
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import editaddress.AddressOtherWatcher
import addressedit.EditAddressState as EditAddressViewState
import editaddress.FieldWatcher
import addressedit.EditAddressAction as FragmentActions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.search.ViewClickListener
import permissions.PermissionUtils
import progress.ProgressBarState
import app.popup.AlertDialogBuilder
import uk.co.dranora.R
import timber.log.Timber

/**
 * Gets the map through OnMapReadyCallback when onViewCreated calls getMapAsync; the
 * GoogleApiClient callbacks start location updates in onConnected and only log a failed
 * connection.
 */
class EditDravirelFragment : AddressEditBaseFragment(FragmentTypes.EDIT_ADDRESS), GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {
    /**
     * Assigned in onViewCreated; onPause passes it to removeLocationUpdates.
     */
    lateinit var mLocationCallback: LocationCallback
    lateinit var binding: FragmentEditDravirelBinding
    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation but not the
     * fragment.
     */
    val addressViewModel: EditAddressViewModel by viewModels()
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Assigned only in onMapReady, and only when an address is loaded; showFullScreenMap,
     * hideFullScreenMap and the pin-update result all use it, so they need the map to be ready
     * first.
     */
    private lateinit var dravirelMap: GoogleMap
    lateinit var navController: NavController
    /**
     * Taken once in onCreate from the view model's viewState.value. The fragment writes its fields
     * (address, saveEnabled, mapFullScreen, mapHeight, isHLS, activeService) directly rather than
     * through actions.
     */
    lateinit var viewModelState: EditAddressViewState

    companion object {
        /** The map's edit button: moves the pin on the create-address map. */
        @JvmStatic
        fun onEditClicked(fragment: EditDravirelFragment) {
            fragment.updatePin()
        }

        /** The save button. */
        @JvmStatic
        fun handleClick(fragment: EditDravirelFragment) {
            fragment.saveAddress()
        }

        /** The delete button. */
        @JvmStatic
        fun onViewClicked(fragment: EditDravirelFragment) {
            fragment.deleteDravirel()
        }
    }

    /** The toolbar back button: asks before leaving unsaved changes. */
    fun onButtonClicked() {
        // The Boolean returned by onBackPressedByUser is ignored here.
        onBackPressedByUser()
    }

    /** Leaves the screen without saving. */
    fun exitScreen() {
        // Pops the back stack with no unsaved-changes dialog, unlike onBackPressedByUser.
        navController.popBackStack()
    }

    /**
     * Sets base-class fields at construction, before any lifecycle callback runs.
     */
    init {
        showNavBar = false
        index = -1
    }



    /**
     * With at most one location in ServicesModel, it only shows a "can't delete" message on the
     * current activity. With two or more, it hides the keyboard and asks for confirmation; only
     * the confirm button sends a delete.
     */
    fun deleteDravirel() {
        if (ServicesModel.instance().getLocations().size <= 1) {
            val activity = ServicesModel.instance().getCurrentActivity()
            val dialog = AlertDialogBuilder(
                activity,
                2
            )
            dialog.setMessage(resources.getString(R.string.cant_delete_address))
            dialog.show()
        } else {
            hideKeyboard(requireActivity())
            val dialog = AlertDialogBuilder(
                requireActivity(),
                2
            )
            dialog.setConfirmText(getString(R.string.yes))
            dialog.setCancelText(getString(R.string.nevermind))
            dialog.setTitle(getString(R.string.title_are_you_sure_to_delete_address))
            dialog.setConfirmListener {
                dialog.dismissDialog()
                // The action carries a new Address built from the edited state, so a missing
                // address fails here with a null assertion.
                addressViewModel.handleAction(FragmentActions.DeleteAddress(Address(viewModelState.address!!)))
            }
            dialog.show()
        }
    }



    /**
     * Screen name handed to the base class.
     */
    override fun screenName(): String = "Address Details"

    /**
     * called when the address type switched back to home
     */
    fun onDestroyViewSelectOther() {
        // Like the work and other handlers, a type change marks the form as changed and shows the
        // save button.
        selectHomeType()
        viewModelState.saveEnabled = true
        updateSaveButtonVisibility()
    }

    /**
     * called when the address type is changed to other.
     */
    fun selectOtherType() {
        selectOtherTypeFields()
        viewModelState.saveEnabled = true
        updateSaveButtonVisibility()
    }

    fun selectWorkType() {
        selectWorkTypeFields()
        viewModelState.saveEnabled = true
        updateSaveButtonVisibility()
    }


    /**
     * Request 7 and request 3 act only when the first result is granted; an empty or denied result
     * does nothing. Either path ends in the camera intent started with request code 0.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            3 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(
                        AppUtils.getCameraIntent(
                            requireActivity()
                        ), 0
                    )
                }
            }

            7 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If camera permission is still missing, it is requested under code 3, whose
                    // grant is handled by the branch above.
                    if (PermissionUtils.isPermissionDenied(Manifest.permission.CAMERA, requireActivity())) {
                        ActivityCompat.requestPermissions(
                            requireActivity(), arrayOf(Manifest.permission.CAMERA),
                            3
                        )
                    } else {
                        startActivityForResult(
                            AppUtils.getCameraIntent(
                                requireActivity()
                            ), 0
                        )
                    }


                }
            }
        }
    }

    /**
     * Switches to the interactive map: sets mapFullScreen so back collapses the map first, enables
     * scroll and zoom, hides the form, and moves mapView into mapLayout. hideFullScreenMap undoes
     * each step.
     */
    private fun showFullScreenMap() {

        viewModelState.mapFullScreen = true
        dravirelMap.uiSettings.setMapToolbarEnabled(true)
        dravirelMap.uiSettings.setScrollGesturesEnabled(true)
        dravirelMap.uiSettings.setZoomGesturesEnabled(true)
        binding.scrollView.visibility = View.GONE
        // Turning on the my-location layer without the permission would throw a SecurityException,
        // so it is guarded.
        if (PermissionUtils.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, requireActivity())) {
            dravirelMap.isMyLocationEnabled = true
        }
        if (this::mapFragment.isInitialized && mapFragment.view != null) {
            val params = mapFragment.requireView().getLayoutParams()
            params.height = AppUtils.screenHeight
        }
        binding.closeButton.visibility = View.VISIBLE
        // mapView must be removed from mapParent before it is added to mapLayout, because adding a
        // view that still has a parent throws IllegalStateException.
        binding.mapParent.removeView(binding.mapView)
        binding.mapLayout.addView(binding.mapView, 0)
        binding.updatePin.visibility = View.GONE
        binding.headerView.visibility = View.GONE
    }


    /**
     * Rewrites locality as the home label plus the area. When the text has a comma it keeps the
     * trimmed second piece ("Work, Camden" becomes "Home, Camden"); otherwise it prefixes the
     * whole trimmed text ("Camden" becomes "Home, Camden"). locality must be non-null. The home
     * circle is highlighted and the other two are greyed.
     */
    private fun selectHomeType() {
        var str = viewModelState.address!!.locality
        var arr = str!!.split(",")
        val home = resources.getString(R.string.home)
        if (arr.size > 1) {
            viewModelState.address!!.locality = home + ", " + arr[1].trim { it <= ' ' }
        } else {
            viewModelState.address!!.locality = home + ", " + str.trim { it <= ' ' }
        }
        viewModelState.address!!.addressType = Address.AddressType.HOME
        binding.addressOther.visibility = View.GONE
        binding.imageViewHome.setBackgroundResource(R.drawable.circle_secondary)
        binding.imageViewWork.setBackgroundResource(R.drawable.circle_grey)
        binding.imageViewOther.setBackgroundResource(R.drawable.circle_grey)
    }

    /**
     * Uses the current addressOther text as the prefix and also stores it as otherTypeAddress.
     * With "Gym" typed, "Home, Camden" becomes "Gym, Camden"; with the field empty it becomes ",
     * Camden".
     */
    private fun selectOtherTypeFields() {
        var str = viewModelState.address!!.locality
        val arr = str?.split(",")
        if (arr != null && arr.size > 1) {
            viewModelState.address!!.locality = binding.addressOther.getText().toString() + ", " + arr[1].trim { it <= ' ' }
        } else {
            viewModelState.address!!.locality = binding.addressOther.getText().toString() + ", " + viewModelState.address!!.locality!!
                .trim { it <= ' ' }
        }
        viewModelState.address!!.otherTypeAddress = binding.addressOther.getText().toString()
        viewModelState.address!!.addressType = Address.AddressType.OTHER
        binding.addressOther.visibility = View.VISIBLE
        binding.imageViewHome.setBackgroundResource(R.drawable.circle_grey)
        binding.imageViewWork.setBackgroundResource(R.drawable.circle_grey)
        binding.imageViewOther.setBackgroundResource(R.drawable.circle_secondary)
    }

    /**
     * Both branches set the WORK type and the same highlights; they differ only in how locality is
     * rebuilt, with the same comma rule as selectHomeType.
     */
    private fun selectWorkTypeFields() {
        val str = viewModelState.address!!.locality
        val arr = str?.split(",")
        if (arr != null && arr.size > 1) {
            val work = resources.getString(R.string.work)
            viewModelState.address!!.locality = work + ", " + arr[1].trim { it <= ' ' }
            viewModelState.address!!.addressType = Address.AddressType.WORK
            binding.addressOther.visibility = View.GONE
            binding.imageViewHome.setBackgroundResource(R.drawable.circle_grey)
            binding.imageViewWork.setBackgroundResource(R.drawable.circle_secondary)
            binding.imageViewOther.setBackgroundResource(R.drawable.circle_grey)
        } else {
            val work = resources.getString(R.string.work)
            viewModelState.address!!.locality = work + ", " + viewModelState.address!!.locality!!.trim { it <= ' ' }
            viewModelState.address!!.addressType = Address.AddressType.WORK
            binding.addressOther.visibility = View.GONE
            binding.imageViewHome.setBackgroundResource(R.drawable.circle_grey)
            binding.imageViewWork.setBackgroundResource(R.drawable.circle_secondary)
            binding.imageViewOther.setBackgroundResource(R.drawable.circle_grey)
        }
    }

    /**
     * hides a soft keyboard.
     *
     * @param activity [Activity]
     */
    private fun hideKeyboard(activity: Activity) {
        // hideSoftInputFromWindow needs a window token, which comes from the focused view; with no
        // focus nothing is hidden.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Returns false when it collapses the full-screen map or shows the dialog, and true when it
     * pops directly. The full-screen check comes first, so back closes the map even when there are
     * unsaved changes. Confirm runs saveAddress; the discard button pops without saving.
     */
    private fun onBackPressedByUser(): Boolean {
        if (viewModelState.mapFullScreen) {
            hideFullScreenMap()
            return false
        }
        return if (viewModelState.saveEnabled) {
            val dialog = AlertDialogBuilder(
                requireActivity(),
                2
            )
            dialog.setMessage("")
            dialog.setConfirmText(getString(R.string.save_address))
            dialog.setCancelText(getString(R.string.discard))
            dialog.setTitle(getString(R.string.are_you_sure_leave_no_save))
            dialog.setConfirmListener {
                dialog.dismissDialog()
                saveAddress()
            }
            dialog.setCancelListener {
                dialog.dismissDialog()
                navController.popBackStack()
            }
            dialog.show()
            false
        } else {
            navController.popBackStack()
            true
        }
    }

    /**
     * Fills one of two field sets chosen by R.bool.showMoreAddressDetails. unit goes to floorField
     * or, in the simple layout with postal codes on, to postalCodeField. During onViewCreated this
     * runs before the text watchers are attached; calls from the pin result reach FieldWatcher.
     */
    private fun showDetails() {
        if (resources.getBoolean(R.bool.showMoreAddressDetails)) {
            binding.zoneField.setText(viewModelState.address!!.locality)
            binding.buildingField.setText(viewModelState.address!!.building)
            binding.floorField.setText(viewModelState.address!!.unit)
            binding.streetField.setText(viewModelState.address!!.street)
        } else {
            binding.areaField.setText(viewModelState.address!!.locality)
            if (resources.getBoolean(R.bool.showPostalCode)) {
                binding.clPostalCode.visibility = View.VISIBLE
                binding.postalCodeField.setText(viewModelState.address!!.unit)
            }
            if (viewModelState.address!!.notes != null) {
                binding.moreInfoField.setText(viewModelState.address!!.notes)
            }
        }
    }

    /**
     * Reverses showFullScreenMap. The map height returns to mapHeight, set to 200 dp in
     * onViewCreated. The camera re-centres on the address at AppUtils.mapZoom, which discards any
     * panning done while full screen.
     */
    fun hideFullScreenMap() {
        viewModelState.mapFullScreen = false
        dravirelMap.uiSettings.setMapToolbarEnabled(false)
        dravirelMap.uiSettings.setScrollGesturesEnabled(false)
        dravirelMap.uiSettings.setZoomGesturesEnabled(false)
        binding.scrollView.visibility = View.VISIBLE
        // Mirrors the permission guard in showFullScreenMap.
        if (PermissionUtils.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, requireActivity())) {
            dravirelMap.isMyLocationEnabled = false
        }
        if (this::mapFragment.isInitialized && mapFragment.view != null) {
            val params = mapFragment.requireView().layoutParams
            params.height = viewModelState.mapHeight
        }
        binding.closeButton.visibility = View.GONE
        val latLng = LatLng(viewModelState.address!!.lat, viewModelState.address!!.lon)
        dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, AppUtils.mapZoom))
        binding.mapLayout.removeView(binding.mapView)
        binding.mapParent.addView(binding.mapView, 0)
        binding.updatePin.visibility = View.VISIBLE
        binding.headerView.visibility = View.VISIBLE
    }

    /**
     * Validates, rebuilds locality, then sends SaveAddress. For OTHER, the addressOther text is
     * required. Otherwise areaField is required and then address.validate supplies any message.
     * When additionalInfoIsRequired is set, an empty moreInfoField replaces any earlier message.
     * Any message shows an alert and returns before the address is touched.
     */
    fun saveAddress() {
        var message: String?
        if (viewModelState.address!!.addressType == Address.AddressType.OTHER) {
            message = if (binding.addressOther.text.toString().isEmpty()) {
                getString(R.string.msg_other_type_required)
            } else {
                null
            }
        } else {
            message = if (binding.areaField.text.toString().isEmpty()) {
                getString(R.string.area_is_required)
            } else {
                viewModelState.address!!.validate(requireActivity())
            }
        }
        if (resources.getBoolean(R.bool.additionalInfoIsRequired)) {
            if (binding.moreInfoField.text.toString().isEmpty()) {
                message = getString(R.string.msg_other_type_required)
            }
        }
        if (message != null) {
            AppUtils.showAlert(resources.getString(R.string.validation_error), message)
            return
        }
        // From here the shared address is changed before the request goes out. locality becomes
        // the areaField text, and then the type prefix is added.
        viewModelState.address!!.locality = binding.areaField.text.toString()
        // prefix the locality with the capitalized address type, e.g. "Home, ..."
        val typeName = viewModelState.address?.addressType?.name
        if (typeName != null) {
            // The enum name is title-cased in the default locale: HOME with area "Camden" gives
            // "Home, Camden", and OTHER gives "Other, Camden" rather than the custom label. With
            // no type, locality stays as the area text alone.
            viewModelState.address!!.locality = typeName.substring(0, 1).uppercase(model.getDefaultLocale()) +
                typeName.substring(1).lowercase(model.getDefaultLocale()) + ", " + viewModelState.address?.locality
        }
        val modifiedAddresses = Address(viewModelState.address!!)
        // The copy gets dravirelCode from the address's code before it is sent.
        modifiedAddresses.dravirelCode = viewModelState.address!!.code
        // Stays disabled until observeViewModel receives the next effect of any kind.
        binding.saveButton.isEnabled = false
        addressViewModel.handleAction(FragmentActions.SaveAddress(AddressSaveParam(modifiedAddresses)))
    }

    /**
     * Opens the create-address screen with the active service, editOrder=true and isHLS, then
     * listens for its result under CREATE_ADDRESS.name. A fragment result listener is delivered
     * once this fragment is started again, and registering under the same key replaces an earlier
     * listener.
     */
    fun updatePin() {
        NavHostFragment.findNavController(this).navigate(
            R.id.createDravirelFragment, bundleOf(
                "activeService" to viewModelState.activeService,
                "editOrder" to true,
                "isHLS" to viewModelState.isHLS
            ), null
        )
        setFragmentResultListener(
            FragmentTypes.CREATE_ADDRESS.name
        ) { key: String, bundle: Bundle ->
            val lat = bundle.getDouble("lat", 0.0)
            val lon = bundle.getDouble("lon", 0.0)
            // If both coordinates are unchanged, the whole bundle is ignored, including area,
            // street and postal code. Missing lat or lon read as 0.0.
            if (lat != viewModelState.address!!.lat || lon != viewModelState.address!!.lon) {
                // Area and street replace the stored values only when they have text, so an empty
                // result keeps the old ones.
                if (AppUtils.hasText(bundle.getString("area"))) {
                    viewModelState.address!!.locality = bundle.getString("area")
                }
                if (AppUtils.hasText(bundle.getString("street"))) {
                    viewModelState.address!!.street = bundle.getString("street")
                }
                showDetails()
                viewModelState.address!!.lat = lat
                viewModelState.address!!.lon = lon
                val postalCode = bundle.getString("postalCode")
                // A null or empty postal code clears the field instead of leaving the old text.
                if (resources.getBoolean(R.bool.showPostalCode)) {
                    viewModelState.address?.setPostalCode(postalCode)
                    if (!viewModelState.address?.getPostalCode().isNullOrEmpty()) {
                        binding.postalCodeField.setText(viewModelState.address?.getPostalCode())
                    } else {
                        binding.postalCodeField.setText("")
                    }
                }
                val latLng = LatLng(lat, lon)
                // Clearing first leaves exactly one marker on the map.
                dravirelMap.clear()
                val options = MarkerOptions()
                options.position(latLng)
                val marker = dravirelMap.addMarker(options)
                val bitmap = AppUtils.createMarkerBitmap(
                    context, R.color.secondaryColor, 0
                )
                // The custom icon is applied only when both the bitmap and the marker are
                // non-null; otherwise the default marker stays.
                if (bitmap != null && marker != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                }
                dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, AppUtils.mapZoom))
            }
        }
    }

    fun updateSaveButtonVisibility() {
        binding.saveButton.visibility =
            if (viewModelState.saveEnabled) View.VISIBLE else View.GONE
    }

    /**
     * The collection runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed. Each effect re-enables the save button before EditDravirelEffectHandler handles
     * it.
     */
    private fun observeViewModel() {
        addressViewModel.effects.onEach {
            binding.saveButton.isEnabled = true
            EditDravirelEffectHandler(this).invoke(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Proceeds only when isUnavailable() is false and an address was loaded in onViewCreated;
     * otherwise the dravirelMap field stays unset. The parameter shadows the field, hence the
     * this. assignment. Scroll and zoom gestures stay off until showFullScreenMap turns them on.
     */
    override fun onMapReady(dravirelMap: GoogleMap) {
        if (!isUnavailable()) {
            if (viewModelState.address != null) {
                this.dravirelMap = dravirelMap
                dravirelMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style))
                dravirelMap.uiSettings.setZoomGesturesEnabled(false)
                dravirelMap.uiSettings.setCompassEnabled(true)
                dravirelMap.uiSettings.setScrollGesturesEnabled(false)
                dravirelMap.uiSettings.setRotateGesturesEnabled(true)
                dravirelMap.uiSettings.setTiltGesturesEnabled(true)
                dravirelMap.uiSettings.setIndoorLevelPickerEnabled(true)
                dravirelMap.uiSettings.setMapToolbarEnabled(false)
                dravirelMap.uiSettings.setZoomControlsEnabled(true)
                dravirelMap.uiSettings.setMyLocationButtonEnabled(true)
                val latLng = LatLng(viewModelState.address!!.lat, viewModelState.address!!.lon)
                dravirelMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, AppUtils.mapZoom))
                val options = MarkerOptions()
                options.position(latLng)
                val marker = dravirelMap.addMarker(options)
                val bitmap = AppUtils.createMarkerBitmap(
                    context, R.color.secondaryColor, 0
                )
                if (bitmap != null && marker != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                }
            }
        }
    }


    /**
     * triggered by google location services.
     *
     * @param bundle
     */
    override fun onConnected(bundle: Bundle?) {
        // Without fine-location permission, no updates are requested.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // registers mLocationCallback for location updates on the activity's main looper
            // Updates are delivered on the activity's main looper. The current thread's looper is
            // only a fallback, and with neither available the call throws IllegalStateException.
            val looper = requireActivity().mainLooper ?: Looper.myLooper() ?: throw IllegalStateException()
            mFusedLocationClient.requestLocationUpdates(AppUtils.locationRequest, mLocationCallback, looper)
        }
    }

    /**
     * Suspension is ignored; updates already requested stay registered until onPause.
     */
    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.e("connection failed")
    }

    /**
     * isHLS defaults to false and activeService may be null when there are no arguments; updatePin
     * forwards both. The location client is created here, so the isInitialized check in onPause
     * passes from then on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelState = addressViewModel.viewState.value
        viewModelState.isHLS = arguments?.getBoolean("isHLS", false) ?: false
        viewModelState.activeService = arguments?.getString("activeService")
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_dravirel, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the activity's progress bar when this view goes away.
        mainActivity.setProgressBarState(ProgressBarState.Hidden)
    }

    override fun onPause() {
        if (this::mFusedLocationClient.isInitialized) {
            // Stops the updates that onConnected requested.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
        }
        super.onPause()
    }

    override fun onResume() {
        // When CONTINUE_FINISH is true in the "dravirel_preferences" file, the fragment removes
        // itself before super.onResume.
        if (ServicesModel.instance().getAppContext()
                .getSharedPreferences(
                    "dravirel_preferences", Context.MODE_PRIVATE
                )
                .getBoolean(PreferencesEnums.CONTINUE_FINISH.key, false)
        ) {
            removeSelf()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout expressions call back into this fragment, including the companion methods that
        // take it as a parameter; executePendingBindings applies them at once.
        binding.callback = this

        binding.executePendingBindings()
        navController = Navigation.findNavController(view)
        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedByUser()
                }
            })

        // The cast throws if R.id.dravirelMap is not a SupportMapFragment in the layout.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first location of each batch is stored as the model's last known
                // location.
                if (locationResult.locations.size > 0) {
                    val location = locationResult.locations[0]
                    model.setLastKnownLocation(
                        LatLng(
                            location.latitude, location.longitude
                        )
                    )
                }
            }
        }
        val address = AppUtils.selectedAddress
        // With no selected address it returns before cloning, filling fields or wiring listeners,
        // so the state address stays null and onMapReady skips the map.
        if (address == null) {
            return
        }
        // The form edits a clone, not AppUtils.selectedAddress itself.
        viewModelState.address = address.clone()
        binding.areaField.setSingleLine()
        showDetails()
        binding.imageViewHome.setOnClickListener { v: View -> this.onDestroyViewSelectOther() }
        binding.imageViewWork.setOnClickListener { v: View ->
            selectWorkType()

        }
        binding.imageViewOther.setOnClickListener { v: View -> this.selectOtherType() }
        binding.deleteDravirelButton.setOnClickListener {
            deleteDravirel()
        }

        if (resources.getBoolean(R.bool.showCustomHeaderInEditDravirelScreen)) {
            binding.titleBar.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener { b ->
                onBackPressedByUser()
            }
            // For Arabic, the navigation icon is auto-mirrored so it points the right way in
            // right-to-left layouts.
            if (model.getDefaultLocale().language == "ar") {
                val unwrappedDrawable = binding.toolbar.navigationIcon
                unwrappedDrawable?.isAutoMirrored = true
            }
        }
        // Starts unchanged. The type setup below calls selectHomeType and the other *Fields
        // helpers directly, not the click handlers, so it never sets saveEnabled back to true.
        viewModelState.saveEnabled = false
        updateSaveButtonVisibility()

        observeViewModel()

        // Returning false lets the scroll view keep handling the touch after the keyboard is
        // hidden on ACTION_DOWN.
        binding.scrollView.setOnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hideKeyboard(requireActivity())
                    false
                }
                else -> false
            }
        }
        // Map fragment and header share the same 200 dp height, and tapping the header opens the
        // full-screen map.
        viewModelState.mapHeight = AppUtils.dpToPx(200)
        var params = mapFragment.requireView().getLayoutParams()
        params.height = viewModelState.mapHeight
        params = binding.headerView.getLayoutParams()
        params.height = viewModelState.mapHeight
        binding.headerView.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                showFullScreenMap()
            }
        })


        // Attached after showDetails has filled the fields, so only later text changes reach these
        // watchers.
        binding.addressOther.addTextChangedListener(AddressOtherWatcher(this))
        binding.areaField.addTextChangedListener(FieldWatcher(this, "areaField"))
        binding.moreInfoField.addTextChangedListener(
            FieldWatcher(
                this,
                "moreInfoField"
            )
        )
        binding.zoneField.addTextChangedListener(FieldWatcher(this, "zoneField"))
        binding.streetField.addTextChangedListener(
            FieldWatcher(
                this,
                "streetField"
            )
        )
        binding.buildingField.addTextChangedListener(
            FieldWatcher(
                this,
                "buildingField"
            )
        )
        binding.floorField.addTextChangedListener(FieldWatcher(this, "floorField"))
        binding.postalCodeField.addTextChangedListener(
            FieldWatcher(
                this,
                "postalCodeField"
            )
        )

        if (resources.getBoolean(R.bool.additionalInfoIsRequired)) {
            // The asterisk matches the check in saveAddress that rejects an empty moreInfoField
            // under the same flag.
            binding.additionalInfoLabel.text = resources.getString(R.string.additional_info) + " *"
        }
        // Infers the type from the text before the first comma, compared without case: "Work,
        // Camden" gives WORK, "Home, Camden" gives HOME, and "Gym, Camden" gives OTHER with
        // otherTypeAddress "Gym". Text with no comma gives no type, and no circle is highlighted.
        // locality must be non-null here.
        if (resources.getBoolean(R.bool.showAddressString)) {
            binding.layoutAddressTypes.visibility = View.VISIBLE

            val address = viewModelState.address!!
            var arr = address.locality!!.split(",")

            if (arr.size > 1) {
                if (arr[0].equals(
                        resources.getString(R.string.work), true
                    )
                ) {
                    address.addressType = Address.AddressType.WORK
                } else if (arr[0].equals(
                        resources.getString(R.string.home), true
                    )
                ) {
                    address.addressType = Address.AddressType.HOME
                } else {
                    address.otherTypeAddress = arr[0]
                    address.addressType = Address.AddressType.OTHER
                }
            } else {
                address.addressType = null
            }

            if (address.locality != null) {
                arr = address.locality!!.split(",")
                if (arr.size > 1) {
                    // areaField shows only the trimmed second piece, "Camden" in the examples
                    // above.
                    binding.areaField.setText(arr[1].trim())
                }
            }
            if (viewModelState.address!!.addressType != null) {
                when (viewModelState.address!!.addressType) {
                    Address.AddressType.HOME -> selectHomeType()
                    Address.AddressType.WORK -> selectWorkTypeFields()
                    Address.AddressType.OTHER -> {
                        // This text must be set before selectOtherTypeFields runs, because that
                        // method builds the prefix from this field.
                        binding.addressOther.setText(viewModelState.address!!.otherTypeAddress)
                        selectOtherTypeFields()
                    }

                    else -> {}
                }
            }
        }

        // Switches to the detailed layout, hides the simple fields, and refills the detailed
        // fields from the address as rebuilt by the type setup above.
        if (resources.getBoolean(R.bool.showMoreAddressDetails)) {
            binding.layoutMoreAddressInfo.visibility = View.VISIBLE
            binding.areaField.visibility = View.GONE
            binding.moreInfoField.visibility = View.GONE
            binding.additionalInfoLabel.visibility = View.GONE
            binding.areaTitle.visibility = View.GONE
            if (resources.getBoolean(R.bool.showPostalCode)) {
                binding.clPostalCode.visibility = View.GONE
            }

            val addresses = viewModelState.address
            if (addresses != null) {
                binding.streetField.setText(addresses.street)
                binding.zoneField.setText(addresses.locality)
                binding.buildingField.setText(addresses.building)
                binding.floorField.setText(addresses.unit)
            }
        }
    }

}
