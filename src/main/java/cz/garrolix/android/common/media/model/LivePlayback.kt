/*
 * Plays a live channel: the stream url is picked per device and gets the suffix, the time shift is
 * attached after construction, and the playback can become a TsPlayback that keeps position,
 * broadcast time difference and suffix.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.containers.ChromecastStreamContainer
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.PlayableConverter
import cz.garrolix.android.entities.playbase.PlayBase
import cz.garrolix.android.entities.playbase.StreamType
import cz.garrolix.android.entities.playbase.TimeShift
import kotlin.math.abs

class LivePlayback(
        override val playable : LivePlayable
) : BroadcastPlayback(playable , null)
{
    /**
     * Starts null; the VAST fallback and conversion to TsPlayback depend on it being set.
     */
    override var timeShift: TimeShift? = null

    var isTimeShiftInitialized = false

    override fun getPlayBase(): PlayBase = playable.channel

    override fun getPlaybackUrl(deviceType: DeviceType) : String?
    {
        // the udp address is read, but multicast streams are not played
        playable.channel.udp

        val stream = when(deviceType)
        {
            DeviceType.MAIN       -> playable.channel.stream
            // Chromecast prefers its own stream for the channel id and falls back to the main
            // stream.
            DeviceType.CHROMECAST -> ChromecastStreamContainer.getChromecastStream(playable.channel.id) ?: playable.channel.stream
        }

        // A missing stream gives null rather than a bare suffix.
        return stream?.let { "$it$urlSuffix" }
    }

    override fun getStreamType() = getPlaybackUrl()?.let {

        // A udp url is reported as OTHER, whatever the channel's type says.
        if(it.startsWith("udp")) StreamType.OTHER else playable.channel.streamType

    }

    override val vastUrl: String? get() = playable.channel.vastUrl ?: timeShift?.vastUrl

    override fun getSecondaryPositionMs() = playable.streamStartTime?.let {

        // Distance from the stream start to now, corrected by the broadcast time difference, e.g.
        // start 10:00, now 10:10 and difference 0 give 600000; abs keeps it non-negative.
        abs(now.millis - it.millis - playable.broadcastTimeDiffMs)

    }

    override val positionForPlaybackUrl get() = -1L

    fun convertToTsPlayback(playableConverter: PlayableConverter, positionMs: Long = playable.startPositionMs) : TsPlayback?
    {
        val program = playable.program
        val timeShift = timeShift

        // Needs both a program and a time shift, and the converter may still give null.
        return if(program != null && timeShift != null)
        {
            playableConverter.convertLivePlayableToTsPlayable(playable)?.let {

                it.startPositionMs = positionMs

                it.broadcastTimeDiffMs = playable.broadcastTimeDiffMs

                // The setter adds the prefix itself, so the stored one is removed first; an unset
                // suffix stays unset.
                TsPlayback(it, timeShift).also { tsPlayback ->
                    if (urlSuffix.isNotEmpty()) tsPlayback.urlSuffix = urlSuffix.removePrefix(URL_SUFFIX_PREFIX)
                }
            }
        }
        else null
    }

    override fun clone() = LivePlayback(playable.clone()).also {

        it.timeShift = timeShift

        it.isTimeShiftInitialized = isTimeShiftInitialized
    }
}
