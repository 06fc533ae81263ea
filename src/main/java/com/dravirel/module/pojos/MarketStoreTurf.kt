package com.dravirel.module.pojos

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * A delivery area of a store: a polygon of points.
 */
class MarketStoreTurf : Serializable {
    var id: String? = null
    var label: String? = null
    var turfPoly: List<LatLng>? = null

    /** Ray-casting test: true when the point lies inside [turfPoly]. */
    fun contains(lat: Double, lon: Double): Boolean {
        val poly = turfPoly ?: return false
        if (poly.size < 3) return false
        var inside = false
        var j = poly.size - 1
        for (i in poly.indices) {
            val a = poly[i]
            val b = poly[j]
            if ((a.longitude > lon) != (b.longitude > lon) &&
                lat < (b.latitude - a.latitude) * (lon - a.longitude) / (b.longitude - a.longitude) + a.latitude
            ) inside = !inside
            j = i
        }
        return inside
    }
}
