/*
 * Exposes whether the device is online and whether that connection uses mobile data.
 */
package cz.garrolix.android.utils.netinfo

interface NetInfo {
    val isConnected: Boolean
    val isOnMobileData: Boolean
}
