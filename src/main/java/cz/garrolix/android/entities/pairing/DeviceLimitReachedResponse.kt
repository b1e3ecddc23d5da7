/*
 * A reply with optional error text, device id, device type and device list, any of which may be
 * null.
 */
package cz.garrolix.android.entities.pairing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceLimitReachedResponse(val error: String?, val errorMsg: String?, val deviceId: Long?, val deviceType: String?, val devices: List<Device>?)
