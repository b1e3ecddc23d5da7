/*
 * On-demand playback that takes its URL, timed data URL and VAST URL from vodEventStream.stream,
 * and its duration from vodEventStream.event.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playable.VodTrailerPlayable
import cz.garrolix.android.entities.playbase.PlayBase
import cz.garrolix.android.entities.vod.VodEventStream

class VodPlayback(
    override val playable: VodPlayable,
    private val vodEventStream: VodEventStream,
) : Playback(playable) {

    override fun getPlayBase(): PlayBase =
        vodEventStream

    /**
     * Yields an empty list when vodEvent or its audioList is null.
     */
    override val audioList = playable.vodEvent?.audioList.orEmpty()

    override fun getPlaybackUrl(deviceType: DeviceType) = vodEventStream.stream.url

    /**
     * Zero, so no start position is derived for this URL.
     */
    override val positionForPlaybackUrl: Long
        get() = 0L

    /**
     * The event duration is multiplied by 1000, e.g. 90 becomes 90000, or stays null when the
     * event has none.
     */
    override val durationMs: Long? = vodEventStream.event.duration?.let { it * 1000L }

    /**
     * Trailers report the event's scaled duration, while other playables report their own
     * duration.
     */
    override fun getSecondaryPositionMs() = if (playable is VodTrailerPlayable)
        vodEventStream.event.duration?.let { it * 1000L }
    else
        playable.duration?.millis

    override val timedDataUrl get() = vodEventStream.stream.timedataUrl

    override val vastUrl get() = vodEventStream.stream.vastUrl

    override fun clone() = VodPlayback(playable.clone(), vodEventStream)
}
