/*
 * Defines the common playback model: subclasses supply url, play base, duration and audio list,
 * while this class derives stream type from the url and DRM from the play base, and stores the url
 * suffix.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playbase.PlayBase
import cz.garrolix.android.entities.playbase.StreamType
import org.joda.time.DateTime

sealed class Playback(
        open val playable : Playable
){
    protected abstract val audioList : List<String>

    abstract fun getPlaybackUrl(deviceType: DeviceType = DeviceType.MAIN): String?

    abstract fun getPlayBase(): PlayBase

    abstract val durationMs : Long?

    open fun getStreamType() = getPlaybackUrl()?.let {

        // Order matters: a url containing both m3u8 and mpd counts as HLS; anything with neither
        // is PROGRESSIVE.
        when {
            it.contains("m3u8") -> StreamType.HLS
            it.contains("mpd")  -> StreamType.DASH
            else -> StreamType.PROGRESSIVE
        }
    }

    abstract fun getSecondaryPositionMs() : Long?

    abstract fun clone() : Playback

    protected abstract val positionForPlaybackUrl : Long

    abstract val timedDataUrl : String?

    abstract val vastUrl : String?

    // the stored value is the whole url parameter, not just the given value
    var urlSuffix :String = ""
        set(value)
        {
            // Setting abc stores &cache=abc; the initial empty value has no prefix.
            field = "$URL_SUFFIX_PREFIX$value"
        }

    fun hasDrm() = getPlayBase().hasDrm

    fun getAudioLanguageStringByIndex(audioLanguageIndex: Int) : String? = audioList.getOrNull(audioLanguageIndex)

    protected val now : DateTime get() = playable.now


    /**
     * No own state: reads and writes go straight to the playable.
     */
    var startPositionMs: Long
        get() = playable.startPositionMs
        set(value) { playable.startPositionMs = value }

    /**
     * Equality rests on the playable alone, matching hashCode, so playbacks of different
     * subclasses with equal playables are equal.
     */
    override fun equals(other: Any?) = when {

        this === other -> true

        other !is Playback -> false

        playable != other.playable -> false

        else -> true
    }

    override fun hashCode() = playable.hashCode()

    companion object {
        const val URL_SUFFIX_PREFIX = "&cache="
    }
}
