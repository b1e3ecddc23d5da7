package cz.garrolix.android.screens.login

/**
 * Two seconds, in milliseconds.
 */
private const val LONG_CLICK_DURATION = 2000L
