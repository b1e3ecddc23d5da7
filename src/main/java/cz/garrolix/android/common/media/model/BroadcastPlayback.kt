/*
 * Shares broadcast playback logic: audio, duration and VAST come from the channel, stream and time
 * shift, and the url position depends on DRM and stream type.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playbase.StreamType
import cz.garrolix.android.entities.playbase.TimeShift
import org.joda.time.DateTime

sealed class BroadcastPlayback(
        override val playable : BroadcastPlayable,
        open val timeShift : TimeShift?
) : Playback(playable)
{
    /**
     * Computed once on first read, so later changes to the playable are not seen.
     */
    override val audioList by lazy {
        playable.channel.audioList
    }

    override val durationMs by lazy {
        playable.streamDuration?.millis
    }

    override val vastUrl by lazy {
        timeShift?.vastUrl
    }

    /**
     * DRM or HLS streams get 0; others get whole seconds, e.g. 90500 ms gives 90.
     */
    override val positionForPlaybackUrl: Long
        get() = if (playable.channel.hasDrm || playable.channel.streamType == StreamType.HLS) 0L else startPositionMs / 1000

    override val timedDataUrl: String?
        get() = timeShift?.timedataUrl

    /**
     * A TsPlayback measures against its time-shift window, others against the playable's stream
     * window; e.g. start 10:00, end 11:00 and actual start 10:05 give 300000, while a missing time
     * or an offset outside 0..duration gives null.
     */
    fun getBeginningOffsetMs() : Long?
    {
        this.timeShift?.actualStartTime?.let { actualTimeShiftStartTime ->

            val streamEndTime : DateTime = if (this is TsPlayback) timeShift.getEndTime()
                                           else playable.streamEndTime ?: return null

            val streamStartTime : DateTime = if (this is TsPlayback) timeShift.startTime
                                             else playable.streamStartTime ?: return null

            val streamDuration = streamEndTime.millis - streamStartTime.millis

            val beginningOffsetMs = actualTimeShiftStartTime.millis - streamStartTime.millis

            if (0L <= beginningOffsetMs && beginningOffsetMs <= streamDuration)
            {
                return beginningOffsetMs
            }
        }

        return null
    }
}
