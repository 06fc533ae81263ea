package app.session

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Shake detector of the session tracker: registered on the accelerometer, it tells listener
 * when the acceleration (in g) goes above the threshold.
 */
class Helper : SensorEventListener {
    var listener: SensorListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (event.values.size < 3) return
        val x = event.values[0] / SensorManager.GRAVITY_EARTH
        val y = event.values[1] / SensorManager.GRAVITY_EARTH
        val z = event.values[2] / SensorManager.GRAVITY_EARTH
        if (sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD_GRAVITY) {
            listener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val SHAKE_THRESHOLD_GRAVITY = 2.3f
    }
}
