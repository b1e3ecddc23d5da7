/*
 * Wraps an ad playable in the Playback contract, taking the url and duration from the ad while
 * audio, timed data, VAST and url position stay empty, null or zero.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.entities.ad.AdPlayBase
import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playbase.PlayBase

class AdPlayback(
        override val playable : AdPlayable
) : Playback(playable)
{
    override val audioList = emptyList<String>()

    /**
     * The device type is ignored, so every target gets the same ad url.
     */
    override fun getPlaybackUrl(deviceType: DeviceType) = playable.url

    override fun getPlayBase(): PlayBase = AdPlayBase()

    override val durationMs get() = playable.duration.millis

    override fun getSecondaryPositionMs() = 0L

    override fun clone() = AdPlayback(playable.clone())

    override val positionForPlaybackUrl get() = 0L

    override val timedDataUrl: String? get() = null

    override val vastUrl: String? get() = null
}
