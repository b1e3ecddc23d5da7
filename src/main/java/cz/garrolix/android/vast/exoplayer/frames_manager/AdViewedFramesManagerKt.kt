/*
 * Declares a private file-level flag set to false.
 */
package cz.garrolix.android.vast.exoplayer.frames_manager

private const val EXTRA_LOGS = false
