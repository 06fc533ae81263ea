package com.dravirel.module.pojos.geocode_response

import com.google.gson.annotations.SerializedName

/**
 * A place of a geocoding answer: its address text and its kinds ("route", "locality"...).
 */
class Result {
    @SerializedName("formatted_address")
    var formattedAddress: String = ""
    var types: List<String> = emptyList()
}
