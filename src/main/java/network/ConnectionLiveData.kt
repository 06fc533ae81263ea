package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * True while the device has a network with internet access, false otherwise. It listens to the
 * connectivity service only while observed.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val validNetworks = HashSet<Network>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                validNetworks.add(network)
            }
            postValue(validNetworks.isNotEmpty())
        }

        override fun onLost(network: Network) {
            validNetworks.remove(network)
            postValue(validNetworks.isNotEmpty())
        }
    }

    override fun onActive() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
