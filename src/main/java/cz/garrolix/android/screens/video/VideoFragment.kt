package cz.garrolix.android.screens.video

/**
 * Index at which the surface view sits among its parent's children.
 */
private const val SURFACE_VIEW_LAYOUT_POSITION = 0
/**
 * Delay in milliseconds, here 4 seconds.
 */
private const val DELAY_WHILE_FULLSCREEN_INACTIVE = 4000L
private const val AUDIO_SUBTITLE_FRAGMENT_TAG = "audio_subtitle_tag"
