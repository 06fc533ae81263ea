/*
 * Permission checks built on ContextCompat.checkSelfPermission, plus a point-in-polygon test by
 * ray casting.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng

/**
 * Runtime permission checks.
 */
object PermissionUtils {
    @JvmStatic
    fun isPermissionGranted(permission: String, context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasPermission(permission: String, context: Context): Boolean = isPermissionGranted(permission, context)

    @JvmStatic
    fun isGranted(permission: String, context: Context): Boolean = isPermissionGranted(permission, context)

    /** Not granted (yet, or refused). */
    @JvmStatic
    fun isPermissionDenied(permission: String, context: Context): Boolean = !isPermissionGranted(permission, context)

    /**
     * Either fine or coarse location is enough.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, context) ||
            isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION, context)

    /** Whether the point lies inside the polygon (ray casting over its edges). */
    @JvmStatic
    fun isInsidePolygon(point: LatLng, polygon: List<LatLng>): Boolean {
        var inside = false
        // j trails i by one vertex, starting at the last, so the first edge checked is the closing
        // edge from the last vertex back to the first.
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            // Longitude is the x axis; an edge counts when it straddles the point's longitude and
            // crosses it north of the point. That straddle also rules out division by zero. Each
            // crossing toggles the result. For the square (0,0),(0,2),(2,2),(2,0) and the point
            // (1,1), only the edge at latitude 2 counts, so the point is inside.
            if ((a.longitude > point.longitude) != (b.longitude > point.longitude) &&
                point.latitude < (b.latitude - a.latitude) * (point.longitude - a.longitude) / (b.longitude - a.longitude) + a.latitude
            ) inside = !inside
            j = i
        }
        // An empty polygon never enters the loop and gives false.
        return inside
    }
}
