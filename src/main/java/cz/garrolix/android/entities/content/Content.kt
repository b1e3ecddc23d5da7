/*
 * Models one item of the content API as an immutable data class that Moshi fills from JSON and
 * Android Parcels carry between components. Its getters turn the API's epoch-second doubles into
 * milliseconds, Joda DateTime values and Duration values, and pick titles through fallback chains.
 * The nullable constructor properties hold the JSON and parcel data. legacyPlayable is a mutable
 * body property kept outside both, so the list copy helper reattaches it by hand. writeToParcel
 * and the CREATOR companion must handle the same fields in the same order, and ContentList reuses
 * them for its nodes.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.common.extensions.printDaysHoursMinutesOrNull
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpGenre
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Values compared against type: isLiveChannel, isRecordingType and mapTypeToChannelType test type
 * against the TV channel, radio channel and PVR recording strings below.
 */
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
 * The data-class copy carries only constructor properties, so legacyPlayable is set again from the
 * source item. Nested objects and lists stay shared with the original.
 */
fun List<Content>.copy(): List<Content> {
    return map {
        it.copy().apply { legacyPlayable = it.legacyPlayable }
    }
}

/**
 * An item of the content API: a channel, an event, a recording, a VOD entry, a series, a season or
 * a category. Times in the API are epoch seconds.
 */
@JsonClass(generateAdapter = true)
data class Content(
    val id: String? = null,
    val type: String? = null,
    val view: ContentViewEnum? = null,
    val title: String? = null,
    val epgTitle: String? = null,
    val description: String? = null,
    val poster: ContentPicture? = null,
    val backdrop: ContentPicture? = null,
    val availability: ContentAvailability? = null,
    val adultRating: ContentAdultRating? = null,
    val actions: List<ContentAction>? = null,
    val shortActions: List<ContentAction>? = null,
    val subItems: ContentList? = null,
    val recommendationMeta: ContentRecommendationMeta? = null,
    val events: ContentList? = null,
    val start: Double? = null,
    val end: Double? = null,
    val stream: ContentPlayable? = null,
    val showMeta: ContentShowMeta? = null,
    val channel: Content? = null,
    val recordingMeta: ContentRecordingMeta? = null,
    val watched: ContentWatched? = null,
) : Parcelable {

    /**
     * The playable the legacy player uses for this content; set by the repository after loading.
     */
    var legacyPlayable: Playable? = null

    val isLiveChannel: Boolean
        get() = type == CONTENT_TV_CHANNEL_PREFIX || type == CONTENT_RADIO_CHANNEL_PREFIX

    val isRecordingType: Boolean
        get() = type == CONTENT_PVR_RECORDING_PREFIX

    fun isSeries(): Boolean = view == ContentViewEnum.SERIES

    /**
     * False when adultRating is missing or its flag is null; only an explicit true counts.
     */
    val isErotic: Boolean
        get() = adultRating?.obsolete_forAdult == true

    /**
     * Takes the first non-null of title, epgTitle and the show's short title, so an empty title
     * still wins over the fallbacks.
     */
    val anyTitle: String?
        get() = title ?: epgTitle ?: showMeta?.shortTitle

    /**
     * Title of the channel this content belongs to; a live channel is its own channel.
     */
    val channelTitle: String?
        get() = recordingMeta?.channel?.title ?: channel?.title ?: title.takeIf { isLiveChannel }

    /**
     * Null for every other type, including a null type.
     */
    fun mapTypeToChannelType(): Channel.ChannelType? = when (type) {
        CONTENT_TV_CHANNEL_PREFIX -> Channel.ChannelType.TV
        CONTENT_RADIO_CHANNEL_PREFIX -> Channel.ChannelType.RADIO
        else -> null
    }

    val streamPositionMs: Long?
        get() = stream?.position?.let { secondsToMs(it) }

    /**
     * Uses the stream's own duration when present, otherwise its time span: timeFrom 1000.0 and
     * timeTo 1090.5 give 90500 ms. Null if the stream or either bound is missing.
     */
    val streamDurationMs: Long?
        get() = stream?.duration?.let { secondsToMs(it) }
            ?: stream?.timeTo?.let { to -> stream.timeFrom?.let { from -> secondsToMs(to - from) } }

    /**
     * Builds a DateTime in the default time zone from the stream's timeFrom, falling back to the
     * content's start when the stream has none.
     */
    val streamStartDateTimeMs: DateTime?
        get() = (stream?.timeFrom ?: start)?.let { DateTime(secondsToMs(it)) }

    /**
     * Mirrors the start getter, with timeTo preferred over end.
     */
    val streamEndDateTimeMs: DateTime?
        get() = (stream?.timeTo ?: end)?.let { DateTime(secondsToMs(it)) }

    /**
     * Reads only the content's own start and ignores the stream's times.
     */
    val metaStartDate: DateTime?
        get() = start?.let { DateTime(secondsToMs(it)) }

    /**
     * Day and month without leading zeros and a four-digit year, in the default time zone; null
     * when start is missing.
     */
    fun getStartDateFormatted(): String? = metaStartDate?.toString("d.M.yyyy")

    /**
     * Stars from 0 to 5.
     */
    val rating: Double?
        get() = showMeta?.ratingStars

    /**
     * Watched part, from 0 to 1.
     */
    val positionRelative: Float?
        get() = watched?.position

    /**
     * The show metadata's duration, in seconds, takes priority; the stream-derived milliseconds
     * are used only when it is absent.
     */
    val duration: Duration?
        get() = showMeta?.duration?.let { Duration.standardSeconds(it.toLong()) }
            ?: streamDurationMs?.let { Duration(it) }

    /**
     * A zero duration yields null instead of a formatted string, as does a missing one.
     */
    fun getDurationAsString(stringProvider: StringProvider, includeDays: Boolean): String? =
        duration?.takeIf { it != Duration.ZERO }?.printDaysHoursMinutesOrNull(stringProvider, includeDays)

    val genres: ContentList?
        get() = showMeta?.genres

    val genresAsString: String?
        get() = showMeta?.genresAsString

    /**
     * Missing genre ids or titles become empty strings, and missing metadata gives an empty list
     * rather than null.
     */
    val ipGenres: List<IpGenre>
        get() = showMeta?.genres?.nodes?.map { IpGenre(it.id.orEmpty(), it.title.orEmpty()) } ?: listOf()

    override fun describeContents(): Int = 0

    /**
     * The parcel carries no field names, so this order must match createFromParcel exactly.
     * legacyPlayable is not written, so it is null after a round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        // The enum is stored by name so createFromParcel can restore it with valueOf.
        out.writeString(view?.name)
        out.writeString(title)
        out.writeString(epgTitle)
        out.writeString(description)
        out.writeParcelable(poster, flags)
        out.writeParcelable(backdrop, flags)
        out.writeParcelable(availability, flags)
        out.writeParcelable(adultRating, flags)
        // writeValue tags each value with its type, which lets null lists and null Doubles come
        // back as null.
        out.writeValue(actions)
        out.writeValue(shortActions)
        out.writeParcelable(subItems, flags)
        out.writeParcelable(recommendationMeta, flags)
        out.writeParcelable(events, flags)
        out.writeValue(start)
        out.writeValue(end)
        out.writeParcelable(stream, flags)
        out.writeParcelable(showMeta, flags)
        out.writeParcelable(channel, flags)
        out.writeParcelable(recordingMeta, flags)
        out.writeParcelable(watched, flags)
    }

    /**
     * Naming the companion CREATOR gives Content the static CREATOR field that Parcelable
     * unmarshalling looks up. It also holds the seconds conversion the getters share.
     */
    companion object CREATOR : Parcelable.Creator<Content> {

        /**
         * Multiplies by 1000 and truncates toward zero, so 1.9995 seconds becomes 1999 ms.
         */
        private fun secondsToMs(seconds: Double): Long = (seconds * TimeUnit.SECONDS.toMillis(1)).toLong()

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): Content {
            // Class loader used to instantiate the nested Parcelable and list element classes read
            // below.
            val loader = Content::class.java.classLoader
            return Content(
                id = parcel.readString(),
                type = parcel.readString(),
                view = parcel.readString()?.let { ContentViewEnum.valueOf(it) },
                title = parcel.readString(),
                epgTitle = parcel.readString(),
                description = parcel.readString(),
                poster = parcel.readParcelable(loader),
                backdrop = parcel.readParcelable(loader),
                availability = parcel.readParcelable(loader),
                adultRating = parcel.readParcelable(loader),
                actions = parcel.readValue(loader) as List<ContentAction>?,
                shortActions = parcel.readValue(loader) as List<ContentAction>?,
                subItems = parcel.readParcelable(loader),
                recommendationMeta = parcel.readParcelable(loader),
                events = parcel.readParcelable(loader),
                start = parcel.readValue(loader) as Double?,
                end = parcel.readValue(loader) as Double?,
                stream = parcel.readParcelable(loader),
                showMeta = parcel.readParcelable(loader),
                channel = parcel.readParcelable(loader),
                recordingMeta = parcel.readParcelable(loader),
                watched = parcel.readParcelable(loader),
            )
        }

        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
    }
}
