package cz.garrolix.android.repository.preferences

/**
 * Seconds, matching the _S suffix of the matching keys.
 */
private const val PREFERENCE_DEBUG_COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S = 60

private const val PREFERENCE_DEBUG_COLLECTOR_REPORT_PERIOD_S = 60
private const val DEFAULT_PROXY_PORT = 8080

/**
 * Values stored under ORIENTATION; they are saved on disk, so existing numbers must not be
 * reassigned.
 */
const val SCREEN_ORIENTATION_SYSTEM = 0
const val SCREEN_ORIENTATION_SENSOR = 1
const val SCREEN_ORIENTATION_LANDSCAPE = 2
const val SCREEN_ORIENTATION_PORTRAIT = 3

/**
 * Quality defaults are strings because these preferences are stored as text.
 */
const val MOBILE_DATA_QUALITY_DEFAULT = "10"
const val MOBILE_WIFI_QUALITY_DEFAULT = "40"
const val MOBILE_CHROMECAST_QUALITY_DEFAULT = "40"
const val TV_STREAM_QUALITY_DEFAULT = "10000"

const val VIDEO_FORMAT_DEFAULT = "HEVC"
