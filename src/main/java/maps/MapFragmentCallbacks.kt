package maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * A screen holding a map: it gets the map wrapped as an EddressMap once it is ready. A screen that
 * is also an EddressMap.CameraListener gets the map's camera moves.
 */
interface MapFragmentCallbacks : OnMapReadyCallback {
    fun onMapReady(map: EddressMap)

    override fun onMapReady(googleMap: GoogleMap) {
        val map = EddressMap(googleMap)
        (this as? EddressMap.CameraListener)?.let { map.setCameraListener(it) }
        onMapReady(map)
    }
}
