package cz.garrolix.android.screens.video

private const val MODERN_TV_FLAVOR = "lanteTix"

/**
 * Intervals in milliseconds.
 */
private const val LIVE_PROGRAM_CHANGE_DETECTION_TICK = 200L
private const val UI_UPDATE_INTERVAL = 1_000L
/**
 * Faster UI refresh while a client-side ad plays.
 */
private const val UI_UPDATE_INTERVAL_CLIENT_AD = 50L
private const val PIN_LOCK_TICKLE_INTERVAL_WHILE_PLAYING = 5_000L
private const val LOCK_HIDE_DELAY = 300L
