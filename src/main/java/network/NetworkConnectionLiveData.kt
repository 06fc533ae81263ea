/*
 * A LiveData that tracks internet-capable networks while it has active observers. On activation it
 * sets an initial value from the active network, then registers a callback. The callback adds and
 * removes networks in a shared set and posts updates. On deactivation it unregisters the callback
 * and empties the set.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import z4.c_2

/**
 * Whether the device has a network with internet access ([c_2.a_2]) or not ([c_2.b_2]); updates
 * while observed.
 */
class NetworkConnectionLiveData(context: Context) : LiveData<c_2>() {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Networks currently reported available; the callback thread and onInactive both touch it,
     * hence the locking.
     */
    private val networks = HashSet<Network>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(networks) { networks.add(network) }
            // postValue rather than setValue, because the callback does not run on the main thread
            // and postValue may be called from any thread.
            postValue(c_2.a_2)
        }

        override fun onLost(network: Network) {
            // Only the loss of the last tracked network flips the value; with Wi-Fi and cellular
            // both up, losing Wi-Fi keeps c_2.a_2.
            val empty = synchronized(networks) {
                networks.remove(network)
                networks.isEmpty()
            }
            if (empty) postValue(c_2.b_2)
        }
    }

    override fun onActive() {
        val active = connectivityManager.activeNetwork
        val caps = active?.let { connectivityManager.getNetworkCapabilities(it) }
        // Set synchronously so a new observer gets a value at once, before any callback arrives;
        // no active network or no capabilities gives c_2.b_2.
        value = if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) c_2.a_2 else c_2.b_2
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
        // Cleared so the next activation rebuilds the set from fresh callbacks.
        synchronized(networks) { networks.clear() }
    }
}
