/*
 * LiveData reporting connectivity: true when a network becomes available and false when one is
 * lost. The callback is registered only while the LiveData has active observers and is
 * unregistered when the last one goes away.
 */
package cz.garrolix.android.common.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build

import javax.inject.Inject

class ConnectivityLiveDataInternalApi21 @Inject constructor(private val connectivityManager: ConnectivityManager)
    : ConnectivityObservable() {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            // postValue lets the callback thread update the LiveData, which delivers on the main
            // thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActive() {
        // From API 24 it tracks the system default network; older versions listen to any network
        // matching an empty request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        }
    }

    override fun onInactive() = connectivityManager.unregisterNetworkCallback(networkCallback)
}
