package cz.garrolix.android.screens.channels

/**
 * Two minutes: 2 * 60 * 1000 = 120000 ms.
 */
private const val REFRESH_CHANNELS_DURATION = 2 * 60 * 1000L
private const val REFRESH_CHANNELS_EMPTY_DEBOUNCE = 1000L
private const val REFRESH_CHANNELS_DEBOUNCE = 500L
private const val CHANNEL_TIME_FORMAT = "HH:mm"
