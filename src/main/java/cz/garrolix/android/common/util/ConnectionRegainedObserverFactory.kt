/*
 * Builds connection-regained observers backed by ConnectivityManager network callbacks. create
 * returns an inner Api21 instance that uses the factory's manager. start registers a callback for
 * a default NetworkRequest and stop unregisters it. A flag makes repeated start or stop calls do
 * nothing.
 */
package cz.garrolix.android.common.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import javax.inject.Inject

class ConnectionRegainedObserverFactory @Inject constructor(
    private val connectivityManager: ConnectivityManager
) {

    fun create(stopOnTrigger: Boolean, onNetworkAvailable: () -> Unit): ConnectionRegainedObserver =
        Api21(stopOnTrigger, onNetworkAvailable)

    inner class Api21(
        stopOnTrigger: Boolean,
        onNetworkAvailable: () -> Unit
    ) : ConnectionRegainedObserver(stopOnTrigger, onNetworkAvailable) {

        // Prevents registering the same callback twice and unregistering one that is not
        // registered, both of which ConnectivityManager rejects with an exception.
        private var isNetworkCallbackRegistered: Boolean = false

        private val networkCallback = object : ConnectivityManager.NetworkCallback() {

            // Runs for each network that becomes available while registered, unless stopOnTrigger
            // unregisters after the first.
            override fun onAvailable(network: Network) {
                fireOnNetworkAvailableCallback()
            }
        }

        override fun start() {
            if (!isNetworkCallbackRegistered) {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
                isNetworkCallbackRegistered = true
            }
        }

        override fun stop() {
            if (isNetworkCallbackRegistered) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                isNetworkCallbackRegistered = false
            }
        }
    }

}
