/*
 * Status record whose first five fields are required, while cpuUsage, dvbSignal and temperature
 * may be null.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceStatus(
    val connectionType: String,
    val wifiSignal: Float,
    val uptime: Long,
    val ramTotal: Long,
    val ramFree: Long,
    val cpuUsage: String?,
    val dvbSignal: Int?,
    val temperature: Float?,
)
