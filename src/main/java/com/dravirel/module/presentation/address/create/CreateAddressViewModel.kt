/*
 * Turns each PlacesCall event into a use-case flow from the interactor and folds its Resource
 * results into two StateFlows. state holds the screen's data (chosen LatLng, search results,
 * search bounds, saved address), and effect holds the ViewState the screen reacts to. Only the
 * save path replaces the state value with a copy; the other branches assign fields on the state
 * object already held. Autocomplete searches are limited to a box from createBoundsAround, or else
 * to the active service's country. Saving an address also updates the shared ServicesModel and the
 * AppUtils globals.
 */
package com.dravirel.module.presentation.address.create

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.create.CreateAddressDataState
import app.address.create.PlacesCall
import app.address.create.ViewState
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import interactors.CreateAddressInteractor
import javax.inject.Inject
import kotlin.math.cos
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource

/**
 * Hilt builds this view model with the interactor, which supplies the four use cases, and a
 * ServicesModel that other screens also read and write.
 */
@HiltViewModel
class CreateAddressViewModel @Inject constructor(
    private val interactor: CreateAddressInteractor,
    val servicesModel: ServicesModel
) : ViewModel() {

    // region CreateAddressState
    private val _state: MutableStateFlow<CreateAddressDataState> =
        MutableStateFlow(CreateAddressDataState())
    /**
     * Read-only view of the screen data; every change goes through _state.
     */
    val state: StateFlow<CreateAddressDataState>
        get() = _state

    /**
     * The effect starts as Content and is overwritten by each Resource handled below.
     */
    private val _effect: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Content.INSTANCE)
    val effect: StateFlow<ViewState>
        get() = _effect

    /**
     * Keeps the collection of the latest autocomplete search so that the next search can cancel
     * it. The other branches keep no handle, so repeated FetchPlace or SaveAddress calls run side
     * by side.
     */
    private var predictionsJob: Job? = null
    // endregion

    //region Handling Events
    fun handleEvent(placesCall: PlacesCall) {
        // Each branch collects its flow in viewModelScope, so collection stops when the view model
        // is cleared.
        when (placesCall) {
            is PlacesCall.FetchPlace -> {
                // Only the ID, NAME and LAT_LNG fields are requested; the success path reads only
                // latLng.
                val request: FetchPlaceRequest = FetchPlaceRequest.builder(
                    placesCall.placeId,
                    listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
                ).build()
                interactor.fetchPlaceUseCase.execute(
                    fetchPlaceRequest = request
                ).onEach { dataState ->
                    when (dataState) {
                        is Resource.Success -> {
                            // Success must carry data, or the !! throws. The coordinates are
                            // stored and the effect is set to Dismissed.
                            _state.value.latLng =
                                dataState._data!!.place.latLng
                            _effect.value =
                                ViewState.Dismissed.INSTANCE
                        }
                        is Resource.Failure -> {
                            // A Failure is shown as Loading with its progress bar state. The
                            // autocomplete branch is the one branch that ignores Failure.
                            _effect.value =
                                ViewState.Loading(
                                    dataState._progressBarState
                                )
                        }
                        is Resource.Loading -> _effect.value = ViewState.Loading(dataState.progressBarState)
                        is Resource.Error -> {
                            _effect.value =
                                ViewState.Error(
                                    dataState._uiComponent,
                                    dataState._type
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }
            is PlacesCall.FindAutocompletePredictions -> {
                // The query text comes from the event; the session token comes from state.
                val search: String = placesCall.search
                // Old results are cleared before the new query runs.
                _state.value.googleResults = null
                val request: FindAutocompletePredictionsRequest.Builder =
                    FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(_state.value.token)
                        .setQuery(search)

                // Picks the box centre in priority order. The current address is used only when an
                // active service is also set; then the first default location; then the device's
                // current location. If none exist, the result is null. For example, with no
                // current address and default locations [A, B], the box is built around A.
                _state.value.mBounds =
                    if (servicesModel.currentAddress != null && servicesModel.activeService != null) {
                        val address: AddressObject = servicesModel.currentAddress!!
                        createBoundsAround(address.location)
                    } else if (servicesModel.defaultLocations.isNotEmpty()) {
                        // A bare Location is built only to carry the coordinates into
                        // createBoundsAround.
                        val location = Location("")
                        location.latitude = servicesModel.defaultLocations[0].lat
                        location.longitude = servicesModel.defaultLocations[0].lon
                        createBoundsAround(location)
                    } else if (servicesModel.currentLocation != null) {
                        val location = Location("")
                        location.latitude = servicesModel.currentLocation!!.latitude
                        location.longitude = servicesModel.currentLocation!!.longitude
                        createBoundsAround(location)
                    } else {
                        null
                    }
                (_state.value.mBounds)?.let { locationRestriction ->
                    request.setLocationRestriction(locationRestriction)
                } ?: run {
                    (_state.value.activeService)?.let { activeService ->
                        request.setCountry(activeService.countryIso)
                    }
                }
                // Cancelling the earlier search stops its late results from overwriting the
                // results of a newer query.
                predictionsJob?.cancel()
                predictionsJob = interactor.findAutoCompletePredictionsUseCase.execute(
                    request.build()
                ).onEach { dataState ->
                    when (dataState) {
                        is Resource.Success -> {
                            // Success must carry data. The effect then goes to Idle.
                            _state.value.googleResults = dataState._data!!
                            _effect.value = ViewState.Idle.INSTANCE
                        }
                        is Resource.Failure -> {}
                        is Resource.Loading -> _effect.value = ViewState.Loading(dataState.progressBarState)
                        is Resource.Error -> {
                            _effect.value =
                                ViewState.Error(
                                    dataState._uiComponent,
                                    dataState._type
                                )
                            // Error is set and then replaced at once by Done, so Done is the
                            // effect that stays.
                            _effect.value = ViewState.Done.INSTANCE
                        }
                    }
                }.launchIn(viewModelScope)
            }
            is PlacesCall.SaveAddress -> {
                interactor.saveAddressUseCase.execute(
                    address = placesCall.address
                ).onEach { dataState ->
                    when (dataState) {
                        is Resource.Success -> {
                            // If the data or its address is null, the save succeeds without
                            // changing anything.
                            dataState._data?.address?.let { address ->
                                _state.value = _state.value.copy(address = address)
                                // addressType is copied onto the AddressObject explicitly after it
                                // is built from the saved address.
                                val addressObject = AddressObject(address)
                                addressObject.addressType = address.addressType
                                AppUtils.newAddress = addressObject
                                // servicesInitialized is cleared before the new location is added
                                // to the ServicesModel.
                                servicesModel.servicesInitialized = false
                                servicesModel.addLocation(addressObject)
                                // For HLS, the saved address is looked up again by its code, which
                                // must be non-null, and stored as the pickup or delivery dravirel.
                                // newAddress is cleared on both paths.
                                if (_state.value.isHLS) {
                                    AppUtils.dravirel =
                                        servicesModel.findAddress(AppUtils.newAddress!!.code!!)
                                    if (_state.value.isPickup) {
                                        servicesModel.pickupDravirel = AppUtils.dravirel
                                    } else {
                                        servicesModel.deliveryDravirel = AppUtils.dravirel
                                    }
                                    AppUtils.newAddress = null
                                } else {
                                    AppUtils.newAddress = null
                                }
                                // The analytics event is sent for every saved address, HLS or not.
                                Segment.addressCreated(addressObject)
                                _state.value.addressLabel = null
                                // setAsCurrent is honoured only for a pickup. The checks below may
                                // assign the same address again.
                                if (_state.value.setAsCurrent && _state.value.isPickup) {
                                    servicesModel.setAsCurrentAddress = addressObject
                                }
                                // With returnToMainView, the address always becomes current.
                                // Otherwise it becomes current only when the active service
                                // delivers to its lat/lon. With no active service, it is not set
                                // here.
                                if (_state.value.returnToMainView) {
                                    servicesModel.setAsCurrentAddress = addressObject
                                } else {
                                    (_state.value.activeService)?.let { activeService: ServiceObject ->
                                        if (activeService.deliversTo(addressObject.lat, addressObject.lon)) {
                                            servicesModel.setAsCurrentAddress = addressObject
                                        }
                                    }
                                }
                                // Initial signals that the save finished.
                                _effect.value = ViewState.Initial.INSTANCE
                            }
                        }
                        is Resource.Failure -> {
                            _effect.value =
                                ViewState.Loading(
                                    dataState._progressBarState
                                )
                        }
                        is Resource.Loading -> _effect.value = ViewState.Loading(dataState.progressBarState)
                        is Resource.Error -> {
                            _effect.value =
                                ViewState.Error(
                                    dataState._uiComponent,
                                    dataState._type
                                )
                            // After an Error, the effect settles on Content.
                            _effect.value = ViewState.Content.INSTANCE
                        }
                    }
                }.launchIn(viewModelScope)
            }
            is PlacesCall.Idle -> {
                // Requests the device's last known location to seed lastKnownLocation.
                interactor.lastLocationUseCase.execute()
                    .onEach { dataState ->
                        when (dataState) {
                            is Resource.Success -> {
                                // A null location falls back first to the first default location,
                                // then to the first entry of servicesMap. If both are empty,
                                // neither lastKnownLocation nor the effect is changed.
                                val location: Location? = dataState._data
                                location?.apply {
                                    servicesModel.lastKnownLocation =
                                        LatLng(location.latitude, location.longitude)
                                    _effect.value = ViewState.Empty.INSTANCE
                                } ?: run {
                                    if (servicesModel.defaultLocations.isNotEmpty()) {
                                        servicesModel.lastKnownLocation = LatLng(
                                            servicesModel.defaultLocations[0].lat,
                                            servicesModel.defaultLocations[0].lon
                                        )
                                        _effect.value = ViewState.Empty.INSTANCE
                                    } else if (servicesModel.servicesMap.isNotEmpty()) {
                                        // Which service counts as first depends on the map's
                                        // iteration order.
                                        servicesModel.servicesMap.entries.iterator().next().value.apply {
                                            servicesModel.lastKnownLocation =
                                                LatLng(this.lat, this.lon)
                                            _effect.value = ViewState.Empty.INSTANCE
                                        }
                                    }
                                }
                            }
                            is Resource.Failure -> {
                                _effect.value =
                                    ViewState.Loading(
                                        dataState._progressBarState
                                    )
                            }
                            is Resource.Loading -> _effect.value = ViewState.Loading(dataState.progressBarState)
                            is Resource.Error -> {
                                _effect.value =
                                    ViewState.Error(
                                        dataState._uiComponent,
                                        dataState._type
                                    )
                                // The Error effect is replaced at once by Done.
                                _effect.value = ViewState.Done.INSTANCE
                            }
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Create bounds reaching 100km from [location] in each direction to narrow the search.
     * This uses a flat-earth approximation.
     */
    fun createBoundsAround(location: Location): RectangularBounds {

        // This is the half-width of the box in kilometres, used for both latitude and longitude.
        val distance: Double = 100.0 // 100km
        // The latitude is converted to radians because cos expects radians.
        val latRadian: Double = Math.toRadians(location.latitude)

        // Kilometres per degree of latitude, treated as constant. For 100 km, deltaLat = 100 /
        // 110.574235 ≈ 0.904°.
        val degLatKm: Double = 110.574235
        // A degree of longitude shrinks with cos(latitude). At 60°, cos = 0.5, so degLongKm ≈
        // 55.29 and deltaLong ≈ 1.809°. Near ±90° the cosine approaches zero, so deltaLong grows
        // very large.
        val degLongKm: Double = 110.572833 * cos(latRadian)
        val deltaLat: Double = distance / degLatKm
        val deltaLong: Double = distance / degLongKm

        // The corners are the centre ± the deltas. At latitude 60°, the box spans about 59.10° to
        // 60.90° in latitude and ±1.81° in longitude around the centre.
        val minLat: Double = location.latitude - deltaLat
        val minLong: Double = location.longitude - deltaLong
        val maxLat: Double = location.latitude + deltaLat
        val maxLong: Double = location.longitude + deltaLong

        // RectangularBounds takes the south-west corner first, then the north-east corner.
        return RectangularBounds.newInstance(
            LatLng(minLat, minLong),
            LatLng(maxLat, maxLong)
        )
    }
    //endregion
}
