package cz.garrolix.android.screens.epg

/**
 * One minute in milliseconds: 60 * 1000 = 60,000.
 */
private const val REFRESH_INTERVAL_MS = 60 * 1000L // 60 seconds
