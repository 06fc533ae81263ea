package maps

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

/**
 * The app's map: a Google map with the calls the address and pick and drop screens use. delegate
 * is the Google map itself, for the calls not wrapped here.
 */
class EddressMap(val delegate: GoogleMap) {

    /** Camera events of a screen that follows the map centre (the address pin). */
    interface CameraListener {
        /** isFromUser is true when a gesture moved the camera. */
        fun onCameraMoveStarted(isFromUser: Boolean, reason: Int)

        fun onCameraIdle()
    }

    val cameraPosition: CameraPosition
        get() = delegate.cameraPosition

    val uiSettings: UiSettings
        get() = delegate.uiSettings

    fun addMarker(options: MarkerOptions): Marker? = delegate.addMarker(options)

    fun addPolygon(options: PolygonOptions): Polygon = delegate.addPolygon(options)

    fun moveCamera(update: CameraUpdate) = delegate.moveCamera(update)

    fun animateCamera(update: CameraUpdate) = delegate.animateCamera(update)

    fun clear() = delegate.clear()

    fun setMapStyle(style: MapStyleOptions?): Boolean = delegate.setMapStyle(style)

    @Suppress("MissingPermission")
    fun setMyLocationEnabled(enabled: Boolean) {
        delegate.isMyLocationEnabled = enabled
    }

    /** Sends the map's camera moves to listener. */
    fun setCameraListener(listener: CameraListener) {
        delegate.setOnCameraMoveStartedListener { reason ->
            listener.onCameraMoveStarted(reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, reason)
        }
        delegate.setOnCameraIdleListener { listener.onCameraIdle() }
    }
}
