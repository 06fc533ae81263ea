package com.dravirel.module.pojos

import android.content.Context
import java.io.Serializable

/**
 * An address being created or edited (pin position and the details the user types); saved with
 * `saveAddress`.
 */
class Address() : Serializable {
    var lat: Double = 0.0
    var lon: Double = 0.0
    var locality: String? = null
    var street: String? = null
    var building: String? = null
    var unit: String? = null
    var notes: String? = null
    var postalCode: String? = null
    var country: String? = null
    var city: String? = null
    var addressType: AddressType? = null
    /** Code of the saved address this one edits; null for a new address. */
    var dravirelCode: String? = null

    enum class AddressType {
        HOME,
        WORK,
        OTHER
    }

    constructor(lat: Double, lon: Double) : this() {
        this.lat = lat
        this.lon = lon
    }

    /** An address at the pin with the details a geocoder found there. */
    constructor(location: android.location.Address?, lat: Double, lon: Double) : this(lat, lon) {
        if (location != null) {
            locality = location.subLocality ?: location.locality
            street = location.thoroughfare
            building = location.subThoroughfare
            postalCode = location.postalCode
            country = location.countryName
            city = location.locality
        }
    }

    /** An editable copy of a saved address. */
    constructor(address: AddressObject) : this(address.lat, address.lon) {
        locality = address.locality
        street = address.street
        building = address.building
        unit = address.unit
        notes = address.notes
        postalCode = address.postalCode
        country = address.country
        city = address.city
        addressType = address.addressType
        dravirelCode = address.code
    }

    /** Null when the address can be saved, else the reason it cannot. */
    fun validate(context: Context): String? {
        if (lat == 0.0 && lon == 0.0) return "Please pick the location on the map"
        if (locality.isNullOrBlank()) return "Please enter the area"
        return null
    }
}
