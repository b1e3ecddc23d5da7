/*
 * Heartbeat target URL with its interval, checked positive by getHeartbeatInfo.
 */
package cz.garrolix.android.drm

data class HeartbeatInfo(
    val heartbeatUrl: String,
    val heartbeatInterval: Int
)
