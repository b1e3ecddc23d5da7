package cz.garrolix.android.screens.local_epg

/**
 * Delay in milliseconds applied to EPG day changes, so quick successive day switches settle before
 * acting.
 */
private const val DEBOUNCE_EPG_DAY_CHANGED = 200L

/**
 * 120,000 ms = 2 minutes.
 */
private const val UI_REFRESH_MS = 120000L // 2 min
