/*
 * Holds the mutable state of an address-creation flow: a Places autocomplete session token with a
 * geocoder and bounds, the search results and their adapter, mode flags, and the picked label,
 * slug, coordinates and address.
 */
package app.address.create

import android.location.Geocoder
import com.dravirel.module.pojos.Address
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import app.search.SearchResultAdapter

/**
 * Every field has a default, so the no-argument constructor works, and each instance gets a new
 * AutocompleteSessionToken. As a data class, copy() is shallow: a copy shares the same
 * searchResultItems list and adapter, so changing one's list changes the other's.
 */
data class CreateAddressDataState(
    var activeService: ServiceObject? = null,
    var token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance(),
    var geocoder: Geocoder? = null,
    var mBounds: RectangularBounds? = null,
    var googleResults: List<SearchResultItem>? = null,
    val searchResultItems: ArrayList<IListItem> = ArrayList(),
    var searchResultAdapter: SearchResultAdapter? = null,
    var returnToMainView: Boolean = false,
    var isPickup: Boolean = false,
    var isHLS: Boolean = false,
    var isEditOrder: Boolean = false,
    var setAsCurrent: Boolean = false,
    var shouldBeInsideTurf: Boolean = false,
    var showingResults: Boolean = false,
    var addressLabel: String? = null,
    var slug: String? = null,
    var latLng: LatLng? = null,
    var addressObject: AddressObject? = null,
    var address: Address? = null
)
