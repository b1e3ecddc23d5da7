package cz.garrolix.android.vast

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer

private const val ENABLE_BROADCAST_POSITION = true
private const val LOG = false

/**
 * Returns null unless the current window has a known wall-clock start time.
 */
fun ExoPlayer.getBroadcastPositionMs(): Long? {
    if(!ENABLE_BROADCAST_POSITION)
        return null

    // The player's own timeline and playback info are not public, so the current window of the
    // public timeline gives the wall-clock start of the broadcast.
    val timeline = currentTimeline
    if (timeline.isEmpty) return null
    val window = timeline.getWindow(currentMediaItemIndex, Timeline.Window())
    return getBroadcastPositionFromWindowParams(window.windowStartTimeMs)
}

/**
 * Adds the playback offset within the window to the window's wall-clock start.
 */
private fun ExoPlayer.getBroadcastPositionFromWindowParams(windowStartTimeMs: Long): Long? {
    if(windowStartTimeMs != C.TIME_UNSET) {
        // For example, a window start of 1000000 ms with playback 5000 ms into the window gives
        // 1005000 ms.
        return windowStartTimeMs + currentPosition
    }

    return null
}

/**
 * Wall-clock start of the current window and the window's offset in its first period, in
 * microseconds; null while the start is unknown. Read on the player's thread.
 */
fun ExoPlayer.getWindowStartInfo(): Pair<Long, Long>? {
    val timeline = currentTimeline
    if (timeline.isEmpty) return null
    val window = timeline.getWindow(currentMediaItemIndex, Timeline.Window())
    return if (window.windowStartTimeMs != C.TIME_UNSET) window.windowStartTimeMs to window.positionInFirstPeriodUs else null
}
