/*
 * Cache keys and the lifetime that PvrRepository uses.
 */
package cz.garrolix.android.repository

import org.joda.time.Duration

internal val TTL_PVR = Duration.standardMinutes(30)

internal const val KEY_PVR = "pvr"
internal const val KEY_PVR_INFO = "pvr_info"
