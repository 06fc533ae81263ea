package listeners

/**
 * Told when the device's network connection comes or goes.
 */
interface ConnectivityListener {
    fun onNetworkStateChanged(isConnected: Boolean, status: Int)
}
