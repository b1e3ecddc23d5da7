package cz.garrolix.android.activity

/**
 * Milliseconds between network availability checks.
 */
private const val NETWORK_AVAILABILITY_CHECK_PERIOD = 1000L
/**
 * Milliseconds to wait before closing the drawer after a VOD category is chosen.
 */
private const val VOD_CATEGORY_DRAWER_CLOSE_DELAY = 300L
