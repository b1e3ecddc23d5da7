package cz.garrolix.android.entities.content

const val CONTENT_CHANNEL_EVENT_PREFIX = "channelEvent"
const val CONTENT_CHANNEL_EVENT_SERIES_PREFIX = "channelEventSeries"
const val CONTENT_PVR_RECORDING_PREFIX = "pvrRecording"
const val CONTENT_PVR_SERIES_PREFIX = "pvrSeries"
const val CONTENT_PVR_SEASON_PREFIX = "pvrSeason"
const val CONTENT_VOD_PREFIX = "vodEntry"
const val CONTENT_TV_CHANNEL_PREFIX = "tvChannel"
const val CONTENT_TV_CHANNELS_PREFIX = "tvChannels"
const val CONTENT_RADIO_CHANNEL_PREFIX = "radioChannel"

/**
 * Copies each item shallowly via the data class copy and carries legacyPlayable over, since copy
 * only sets constructor properties.
 */
fun List<Content>.copy(): List<Content> {
    return map {
        it.copy().apply { legacyPlayable = it.legacyPlayable }
    }
}
