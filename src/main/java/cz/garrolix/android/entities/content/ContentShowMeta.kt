/*
 * Parcelable show details parsed by a Moshi-generated adapter. Every field defaults to null, so
 * keys missing from a reply stay null, and seasonId is the one field that can be changed after
 * parsing. The two helpers build display text from the genres and from the episode and season
 * numbers.
 */
package cz.garrolix.android.entities.content

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.common.translations.StringProvider
import kotlinx.parcelize.Parcelize

/**
 * Show metadata of a content item; durations are in seconds, ratingStars from 0 to 5.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ContentShowMeta(
    val watched: ContentWatched? = null,
    val year: String? = null,
    val ratingStars: Double? = null,
    val duration: Double? = null,
    val shortTitle: String? = null,
    val episodeNo: Long? = null,
    val seasonNo: Long? = null,
    val externalLinks: ContentShowExternalLink? = null,
    val origins: ContentList? = null,
    val genres: ContentList? = null,
    val actors: ContentList? = null,
    val directors: ContentList? = null,
    val screenwriters: ContentList? = null,
    val cameramen: ContentList? = null,
    val music: ContentList? = null,
    val keywords: ContentList? = null,
    val trailer: ContentStream? = null,
    val series: Content? = null,
    val bundleID: Double? = null,
    val mdbTitleID: Long? = null,
    var seasonId: Long? = null,
) : Parcelable {

    /**
     * Genre titles joined by " / ", or null when there are none.
     */
    val genresAsString: String?
        get() = genres?.nodes?.mapNotNull { it.title }?.takeIf { it.isNotEmpty() }?.joinToString(" / ")

    /**
     * Example: season 2, episode 3 gives "S2E3"; without a season "E3"; without an episode null.
     */
    @Suppress("UNUSED_PARAMETER")
    fun formatSeasonEpisodeNumber(stringProvider: StringProvider): String? {
        // Without an episode number the result is null, even when the season is known.
        val episode = episodeNo ?: return null
        // Numbers print unpadded: season 10, episode 5 gives S10E5, and an episode with no season
        // gives just the E part.
        return (seasonNo?.let { "S$it" } ?: "") + "E$episode"
    }
}
