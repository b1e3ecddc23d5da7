/*
 * File-private constants for the seek bar time pattern, its zeroed text and the seek button alpha
 * levels.
 */
package cz.garrolix.android.screens.video

private const val SEEK_BAR_TIME_FORMAT = "HH:mm:ss"

private const val SEEK_BAR_ZERO_TIME = "00:00:00"

private const val SEEK_BUTTON_DISABLED_ALPHA = 96

private const val SEEK_BUTTON_ENABLED_ALPHA = 255
