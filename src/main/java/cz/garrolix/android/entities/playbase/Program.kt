/*
 * Describes a scheduled channel event that is comparable, parcelable, and keyed by eventId within
 * channelId. Most of it is abstract properties, plus a few derived members computed from them.
 */
package cz.garrolix.android.entities.playbase

import android.os.Parcelable

import com.squareup.moshi.Json

import cz.garrolix.android.entities.adapter.moshi.FallbackEnum
import cz.garrolix.android.entities.content.ContentViewEnum
import cz.garrolix.android.entities.people.People

import org.joda.time.DateTime
import org.joda.time.Duration

interface Program : Comparable<Program>, Parcelable {
    /**
     * Derived from eventId, for example "42" gives "channelEvent:42".
     */
    val contentId get() = "channelEvent:$eventId"

    val eventId: String
    /**
     * Maps an empty eventId to null and returns any other value unchanged.
     */
    val eventIdNullable: String? get() = if(eventId == "") null else eventId
    val channelId: String
    val title: String?

    val year: String?

    val startTime: DateTime
    fun hasStartTime(): Boolean

    val endTime: DateTime
    fun hasEndTime(): Boolean

    /** Total event duration. */
    val duration: Duration
    val availableTo: DateTime?

    var availability: Availability
    val hasId: Boolean

    /**
     * True only for SERIES or EPISODE; a null contentView gives false.
     */
    fun isAppApiSeriesDetail() = contentView == ContentViewEnum.SERIES ||
            contentView == ContentViewEnum.EPISODE

    @FallbackEnum(name = "NONE")
    enum class Availability {
        @Json(name = "pvr") PVR,
        @Json(name = "timeshift") TS,
        @Json(name = "pvrAllowed") PVR_ALLOWED,
        @Json(name = "order") ORDER,
        @Json(name = "none") NONE;
    }

    val description: String?
    val mdbTitleId: Long?
    val rule: String?
    val poster: String?
    val backdrop: String?
    var recordId: Long?
    val score: Double?
    val scorePercent: Int?
    val genres: List<Genre>
    val genresStr: String
    val seriesTitle: String?
    val season: Long?
    val episodeNumber: Long?
    val seasonNumber: Long?
    val people: People
    /**
     * Non-null, unlike most optional details here; IpProgramJsonAdapter rejects a JSON null for
     * it.
     */
    val origins: List<String>
    var ratingAge: Int?
    val positionMs: Long?
    val contentView: ContentViewEnum?
}
