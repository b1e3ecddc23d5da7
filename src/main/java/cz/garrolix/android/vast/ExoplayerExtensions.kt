package cz.garrolix.android.vast

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.PlaylistTimeline
import androidx.media3.exoplayer.source.MaskingMediaSource
import androidx.media3.exoplayer.source.SinglePeriodTimeline

private const val ENABLE_BROADCAST_POSITION = true
private const val LOG = false

/**
 * Returns null unless the player is ExoPlayerImpl with a broadcast-style timeline and a known
 * window start time.
 */
fun ExoPlayer.getBroadcastPositionMs(): Long? {
    if(!ENABLE_BROADCAST_POSITION)
        return null

    val player = this as? ExoPlayerImpl ?: return null
    val timeline = player.playbackInfo.timeline

    // Broadcasts are managed by PlaylistTimeline
    if(timeline is PlaylistTimeline) {
        val firstWindowTimeline = timeline.childTimelines.firstOrNull()

        if(firstWindowTimeline is MaskingMediaSource.MaskingTimeline) {
            val spTimeline = firstWindowTimeline.timeline as? SinglePeriodTimeline ?: return null
            return getBroadcastPositionFromWindowParams(spTimeline.windowStartTimeMs, spTimeline.windowPositionInPeriodUs)
        } else if (firstWindowTimeline != null) {
            // Otherwise take the start time and position from the last window of the first child timeline
            val lastWindowIndex = firstWindowTimeline.getLastWindowIndex(false).let { if(it>-1) it else null }

            if (lastWindowIndex != null) {
                val window = firstWindowTimeline.getWindow(lastWindowIndex, Timeline.Window())

                return getBroadcastPositionFromWindowParams(window.windowStartTimeMs, window.positionInFirstPeriodUs)
            }
        }

    }

    return null
}

/**
 * Adds the playback offset within the window to the window's wall-clock start.
 */
private fun ExoPlayer.getBroadcastPositionFromWindowParams(windowStartTimeMs: Long, windowPositionInPeriodUs: Long): Long? {
    val player = this as? ExoPlayerImpl ?: return null
    val playbackPos = player.playbackInfo

    if(windowStartTimeMs != C.TIME_UNSET) {
        // Positions are in microseconds, so the difference is divided by 1000. For example, a
        // start of 1000000 ms with playback 5000000 us past the window gives 1005000 ms.
        val broadcastPositionMs = windowStartTimeMs + (playbackPos.positionUs - windowPositionInPeriodUs) / 1000
        return broadcastPositionMs
    }

    return null
}
