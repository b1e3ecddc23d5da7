/*
 * Models a series as a list of seasons over one of two concrete sources: Vod reads its metadata
 * from a VodEntry, and Broadcast reads it from a SeriesInfo plus a channel. Shared lookups and the
 * total duration run across every season's episodes. Broadcast also carries a recording rule and
 * can refresh its episodes from an MdbTitleInfo. Its recording state sits on the wrapped
 * SeriesInfo and is changed in place.
 */
package cz.garrolix.android.entities.series

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.mdb.MdbTitleInfo
import cz.garrolix.android.entities.people.People
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Genre
import cz.garrolix.android.entities.vod.VodEntry
import org.joda.time.Duration

sealed class Series<out S : Season<E>, E : Episode>(open val seasons: List<S>) {
    abstract val id: Long?

    abstract val title: String?
    abstract val description: String?

    abstract val year: Int?
    abstract val score: Float?
    abstract val poster: String?
    abstract val backdrop: String?
    abstract val ratingAge: Int?
    abstract val genres: List<Genre>
    abstract val people: People?
    abstract val origins: List<String>?

    abstract val isTvShow: Boolean

    /**
     * Joins genre names with " / ", and yields null rather than an empty string when there are no
     * genres.
     */
    val genresAsString: String?
        get() = if (genres.isEmpty()) null else genres.joinToString(" / ") { it.name }

    /**
     * A null id matches no season, so the result is then null.
     */
    fun findSeason(id: String?): S? = seasons.firstOrNull { id != null && it.id == id }
    /**
     * Returns the match from the first season, in list order, whose own lookup finds the id.
     */
    fun findEpisode(id: Long?): E? {
        seasons.forEach { season ->
            season.findEpisode(id)?.let { return it }
        }
        return null
    }

    fun getAllEpisodes() = seasons.flatMap { it.episodes }

    /**
     * Adds up whole seconds as an Int, and an episode with no duration adds 0. For example, 90 s,
     * none and 30 s give 120 s.
     */
    fun getDuration(): Duration = getAllEpisodes().fold(0) { acc, episode ->
        acc + (episode.playable.duration?.standardSeconds?.toInt() ?: 0)
    }.let { Duration.standardSeconds(it.toLong()) }

    /**
     * Two series are equal when their runtime class and id match. Two series of the same class
     * that both have a null id are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Series<*,*>

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes only the id, with 0 for null, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    class Vod(
            private val seriesInfo: VodEntry,
            seasons: List<Season.Vod>
    ): Series<Season.Vod, Episode.Vod>(seasons) {
        override val id: Long?
            get() = seriesInfo.id

        /**
         * Falls back to "???", so this title is never null.
         */
        override val title: String?
            get() = seriesInfo.name ?: "???"
        override val description: String?
            get() = seriesInfo.description

        override val year: Int?
            get() = seriesInfo.year
        /**
         * Divides the raw score by 20, so 80 becomes 4.0.
         */
        override val score: Float?
            get() = seriesInfo.score?.let { it/20f }
        override val poster: String?
            get() = seriesInfo.poster
        override val backdrop: String?
            get() = seriesInfo.backdrop
        override val ratingAge: Int?
            get() = seriesInfo.ratingAge
        override val genres: List<Genre>
            get() = seriesInfo.genres
        override val people: People?
            get() = seriesInfo.people
        override val origins: List<String>?
            get() = emptyList()

        override val isTvShow: Boolean
            get() = false
    }

    class Broadcast(
            val seriesInfo: SeriesInfo,
            val channel: Channel,
            seasons: List<Season.Broadcast>
    ): Series<Season.Broadcast, Episode.Broadcast>(seasons) {

        override val id: Long?
            get() = seriesInfo.id

        override val title: String?
            get() = seriesInfo.title
        override val description: String?
            get() = seriesInfo.description

        override val year: Int?
            get() = seriesInfo.year
        override val score: Float?
            get() = seriesInfo.score
        override val poster: String?
            get() = seriesInfo.poster
        override val backdrop: String?
            get() = seriesInfo.backdrop
        override val ratingAge: Int?
            get() = seriesInfo.ratingAge
        override val genres: List<Genre>
            get() = seriesInfo.genres
        override val people: People?
            get() = seriesInfo.people
        override val origins: List<String>?
            get() = seriesInfo.origins

        override val isTvShow: Boolean
            get() = seriesInfo.type == TitleType.TV_SHOW

        val ruleId: Long?
            get() = seriesInfo.ruleId

        fun isRecorded(): Boolean = seriesInfo.ruleActive

        fun isProlongable(): Boolean = getAllEpisodes().any { it.isProlongable() }

        /**
         * Writes the rule onto the shared SeriesInfo, which isRecorded and ruleId then read.
         */
        fun setRecorded(ruleId: Long) {
            seriesInfo.ruleId = ruleId
            seriesInfo.ruleActive = true
        }

        fun setNotRecorded() {
            seriesInfo.ruleActive = false
            seriesInfo.ruleId = null
        }

        /**
         * Indexes the MDB episodes by mdbTitleId and matches each local episode by its id.
         * Episodes with no match keep their current program and recording state.
         */
        fun updateAllEpisodes(mdbTitleInfo: MdbTitleInfo) {
            val programsInfo = mdbTitleInfo.episodes
            val episodesMap = programsInfo.associateBy { it.mdbTitleId }

            getAllEpisodes().forEach { episode ->
                (episodesMap[episode.id] ?: return@forEach).let {
                    episode.updateProgram(it)

                    // Recordings are keyed by the episode id as text, so id 42 is looked up as
                    // "42". A missing entry clears the recording.
                    val recorded = mdbTitleInfo.recordings[episode.id?.toString()]
                    if (recorded != null) episode.setRecorded(recorded) else episode.setNotRecorded()
                }
            }
        }

        /**
         * An episode counts only if it is recorded and has a start time before now. A null start
         * time counts as not past.
         */
        fun hasPastRecordedEpisodes(timeInfo: TimeInfo) = getAllEpisodes().any {
            if (it.isRecorded()) {
                it.playable.startTime?.isBefore(timeInfo.now) == true
            } else {
                false
            }
        }

        fun hasRecordedEpisodes() = getAllEpisodes().any { it.isRecorded() }
    }
}
