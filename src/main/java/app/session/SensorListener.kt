package app.session

/** Told when the shake detector of the session tracker sees the device shaken. */
fun interface SensorListener {
    fun onShake()
}
