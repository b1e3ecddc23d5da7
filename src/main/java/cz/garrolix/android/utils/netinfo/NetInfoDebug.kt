/*
 * Wraps the real network checks so that connectivity and mobile-data status can be forced for
 * debugging. Connection state comes from a manual override once one is set, and from the real
 * checker otherwise; no method here resets the override to null. Mobile data is faked only while
 * debug is on, and even then it needs an active network that is connected or connecting.
 */
package cz.garrolix.android.utils.netinfo

import android.net.ConnectivityManager
import android.net.NetworkInfo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetInfoDebug @Inject constructor(
    private val netInfoRelease: NetInfoRelease,
    private val cm: ConnectivityManager
) : NetInfo {

    var debug = false

    private var mIsConnected: Boolean? = null

    override val isConnected
        get() = mIsConnected ?: netInfoRelease.isConnected

    fun setConnected(connected: Boolean) {
        mIsConnected = connected
    }

    private var mIsOnMobileData = false

    override val isOnMobileData
        get() = if(!debug)
            netInfoRelease.isOnMobileData
        else
            cm.activeNetworkInfo?.let {
                mIsOnMobileData && listOf(NetworkInfo.State.CONNECTED, NetworkInfo.State.CONNECTING).contains(it.state)
            } ?: false

    val isFakeMobileDataActive: Boolean
        get() = debug && mIsOnMobileData

    fun setOnMobileData(onMobileData: Boolean) {
        mIsOnMobileData = onMobileData
    }
}
