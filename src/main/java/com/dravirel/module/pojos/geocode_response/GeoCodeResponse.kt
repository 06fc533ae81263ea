package com.dravirel.module.pojos.geocode_response

/**
 * A reverse geocoding answer: the places found at a position.
 */
class GeoCodeResponse {
    var results: List<Result>? = null
    var status: String? = null
}
