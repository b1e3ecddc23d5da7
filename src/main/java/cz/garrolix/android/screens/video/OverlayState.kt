/*
 * Immutable overlay flags; showControls defaults to false, so OverlayState(true) shows the overlay
 * without controls.
 */
package cz.garrolix.android.screens.video

data class OverlayState(val isVisible: Boolean, val showControls: Boolean = false)
