package com.dravirel.module.pojos

import com.google.android.gms.maps.model.LatLng
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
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

    /** LatLng is not Serializable: the points are written as latitude/longitude pairs. */
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(id)
        out.writeObject(label)
        out.writeObject(turfPoly?.map { doubleArrayOf(it.latitude, it.longitude) }?.let { ArrayList(it) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun readObject(input: ObjectInputStream) {
        id = input.readObject() as String?
        label = input.readObject() as String?
        turfPoly = (input.readObject() as List<DoubleArray>?)?.map { LatLng(it[0], it[1]) }
    }
}
