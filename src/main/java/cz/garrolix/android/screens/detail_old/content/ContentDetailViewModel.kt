package cz.garrolix.android.screens.detail_old.content

/**
 * Ten seconds in milliseconds: 1000 × 10 = 10000.
 */
private const val PLAY_BUTTON_UPDATE_INTERVAL = 1000L * 10
