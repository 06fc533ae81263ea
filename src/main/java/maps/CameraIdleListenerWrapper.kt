package maps

import com.google.android.gms.maps.GoogleMap

/**
 * Passes the map's camera-idle event to a camera listener.
 */
class CameraIdleListenerWrapper(private val listener: EddressMap.CameraListener) :
    GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        listener.onCameraIdle()
    }
}
