package cz.garrolix.android.screens.home

/**
 * Favorite channels are refreshed once a minute: 60 * 1000 = 60,000 ms.
 */
private const val REFRESH_FAVORITE_CHANNELS_DURATION = 60 * 1000L

/**
 * The home screen is refreshed hourly: 60 * 60 * 1000 = 3,600,000 ms.
 */
private const val REFRESH_HOME_SCREEN_DURATION = 60 * 60 * 1000L
