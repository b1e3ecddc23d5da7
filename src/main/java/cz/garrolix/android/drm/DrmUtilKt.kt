/*
 * Builds heartbeat settings from registration info; a missing URL or interval, or an interval of
 * zero or less, gives null.
 */
@file:JvmName("DrmUtilKt")

package cz.garrolix.android.drm

import cz.garrolix.android.entities.drm.DrmRegistrationInfo

fun DrmRegistrationInfo.getHeartbeatInfo(): HeartbeatInfo? {
        val url = heartbeatUrl ?: return null
        val interval = heartbeatInterval ?: return null
        if (interval <= 0) return null
        return HeartbeatInfo(url, interval)
    }
