/*
 * Reads connectivity from the system's active network. It reports connected from that network's
 * flag, and reports mobile data only for a mobile-type network that is connected or connecting.
 * With no active network, both values are false.
 */
package cz.garrolix.android.utils.netinfo

import android.net.ConnectivityManager
import android.net.NetworkInfo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class  NetInfoRelease @Inject constructor(
    private val cm: ConnectivityManager
) : NetInfo {

    override val isConnected
        get() = cm.activeNetworkInfo?.isConnected ?: false

    override val isOnMobileData
        get() = cm.activeNetworkInfo?.let {
            it.type == ConnectivityManager.TYPE_MOBILE && listOf(NetworkInfo.State.CONNECTED, NetworkInfo.State.CONNECTING).contains(it.state)
        } ?: false
}
