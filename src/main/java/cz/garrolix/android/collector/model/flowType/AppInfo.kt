/*
 * Carries app and device details (versions, product, serial, customization, and root and
 * Bluetooth-remote flags) with a Moshi-generated JSON adapter; only serial may be null.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfo(val appVersion       : String,
                   val systemVersion    : String,
                   val product          : String,
                   val serial           : String?,
                   val customization    : String,
                   val isDeviceRooted   : Boolean,
                   val bluetoothRemote  : Boolean)
