package cz.garrolix.android.screens.pvr

/**
 * A movie or episode title may take two lines; a series title takes one to leave room for its
 * episode count.
 */
private const val TITLE_MAX_LINES_MOVIE = 2
private const val TITLE_MAX_LINES_SERIES = 1
private const val SHADOW_OVERLAY_FONT_SCALE = 0.3f
private const val SHADOW_OVERLAY_ICON_SCALE = 0.5f
