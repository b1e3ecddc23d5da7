/*
 * A parcelable, Moshi-parsed VOD entry in which every field has a default, so a reply carrying
 * only some keys still parses. Lists default to empty and people to a People with no one in any
 * role. id and sourceCategory are the only mutable fields, and the two derived properties read
 * them.
 */
package cz.garrolix.android.entities.vod

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.FallbackEnum
import cz.garrolix.android.entities.content.CONTENT_VOD_PREFIX
import cz.garrolix.android.entities.people.People
import cz.garrolix.android.entities.playbase.IpGenre
import kotlinx.parcelize.Parcelize

/**
 * A VOD catalogue entry: a movie, a series, an episode (parent is its series) or an audio item.
 * score is a percentage, scoreContent the content API's stars from 0 to 5.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VodEntry(
    var id: Long = 0,
    val hasCategories: Boolean = false,
    val name: String? = null,
    val type: Type? = null,
    val parentalRating: Int? = null,
    val isAccessible: Boolean = false,
    val parentLock: Boolean = false,
    val watched: Float? = null,
    val favorite: Boolean = false,
    val trailerEvent: Int? = null,
    val year: Int? = null,
    val score: Float? = null,
    val poster: String? = null,
    val backdrop: String? = null,
    val description: String? = null,
    val ratingAge: Int? = null,
    val duration: Int? = null,
    val genres: List<IpGenre> = listOf(),
    val people: People = People(),
    val order: List<VodOrder> = listOf(),
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val database: VodDatabase = VodDatabase.VOD,
    val parent: Long? = null,
    val scoreContent: Double? = null,
    /**
     * The category the entry was opened from, if any.
     */
    var sourceCategory: VodCategory? = null,
) : Parcelable {

    /**
     * Holds at most one name, that of the source category, and is empty when there is none.
     */
    val catalogNames: List<String>
        get() = listOfNotNull(sourceCategory?.name)

    /**
     * Id of the entry in the content API.
     */
    val contentId: String
        get() = "$CONTENT_VOD_PREFIX:$id"

    /**
     * The annotation names UNKNOWN as the fallback constant for any type string not listed below.
     */
    @FallbackEnum(name = "UNKNOWN")
    enum class Type {
        @Json(name = "movie") MOVIE,
        @Json(name = "series") SERIES,
        @Json(name = "episode") EPISODE,
        @Json(name = "audio") AUDIO,
        UNKNOWN
    }
}
