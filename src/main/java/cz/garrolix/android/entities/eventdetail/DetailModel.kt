package cz.garrolix.android.entities.eventdetail

import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.people.People
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playable.VodTrailerPlayable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.entities.series.Series
import cz.garrolix.android.entities.vod.VodDatabase
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull

/**
 * Detail models. Differentiate movies (VOD/broadcast) and series (VOD/broadcast).
 */
sealed class DetailModel(
    protected val playableFactory: PlayableFactory,
    val detailContext: DetailContext
) {

    /**
     * Movie to display. Can be VOD or broadcast.
     */
    sealed class OfMovie(
        playableFactory: PlayableFactory,
        detailContext: DetailContext,
    ) : DetailModel(playableFactory, detailContext) {

        /** Playable that will be played for this movie. */
        abstract val playable: Playable

        class Broadcast(
            playableFactory: PlayableFactory,
            detailContext: DetailContext,
            val program: Program,
            val channel: Channel,
            record: Record?
        ) : OfMovie(playableFactory, detailContext) {

            /**
             * Assigned by the init block's first call to generatePlayable and reassigned on every
             * record change; reading playable before that would throw.
             */
            private lateinit var broadcastPlayable: BroadcastPlayable

            /**
             * Always returns the latest generated playable, so callers should re-read it after
             * setRecorded or setNotRecorded.
             */
            override val playable: BroadcastPlayable get() = broadcastPlayable

            /**
             * @return live playable object or null if it cannot be played or [program] is not live
             */
            fun getLivePlayable(): LivePlayable?
            = playableFactory.createLivePlayable(channel)
                    .takeIf { it.canBePlayed }
                    ?.takeIf { program.isLive(it.now) }

            /** Record information or null if program is not recorded. */
            var record: Record? = record
                private set

            /**
             * False when there is no record or no record info says otherwise.
             */
            val isProlongable: Boolean
                get() = record?.recordInfo?.isProlongable ?: false

            override val people: People
                get() = program.people

            override val origins: List<String>
                get() = program.origins

            /**
             * Must stay below the record property declaration, because initializers run in order
             * and generatePlayable reads record.
             */
            init {
                generatePlayable()
            }

            private fun generatePlayable() {
                // Null when there is no record; then only the TS playable is considered.
                val pvrPlayable: PvrPlayable? = record?.let {
                    playableFactory.createPvrPlayable(channel, it)
                }
                val tsPlayable: TsPlayable = playableFactory.createTsPlayable(
                    channel, program
                )

                // Playable choice: the preferred source wins only if it can be played, then the
                // other one, and when neither can be played the TS playable is kept, so the
                // playable is never null even without a record.
                broadcastPlayable = if (detailContext.prioritizePvr) {
                    // pvr > ts
                    pvrPlayable?.takeIf { it.canBePlayed }
                        ?: tsPlayable.takeIf { it.canBePlayed }
                        ?: tsPlayable
                } else {
                    // ts > pvr
                    tsPlayable.takeIf { it.canBePlayed }
                        ?: pvrPlayable?.takeIf { it.canBePlayed }
                        ?: tsPlayable
                }
            }

            /**
             * Call on this model when this program is successfully recorded. Marks this as
             * recorded and regenerates the playable.
             */
            fun setRecorded(record: Record) {
                // The record is updated before generatePlayable so the new PVR playable is built
                // from it.
                this.record = record

                // The shared Program is mutated as well, so other holders of the same instance see
                // it as recorded.
                program.recordId = record.recordInfo.id
                program.availability = Program.Availability.PVR

                generatePlayable()
            }

            /**
             * Call on this model when its record is successfully cancelled. Marks this as not
             * recorded and changes playable to TS.
             */
            fun setNotRecorded() {
                // Cleared first so generatePlayable builds no PVR playable and falls back to TS.
                this.record = null

                program.recordId = null
                program.availability = Program.Availability.TS

                generatePlayable()
            }

            val isRecorded: Boolean
                get() = record != null
        }

        /**
         * Model for a [Record] shown without its [Program].
         */
        class FallbackRecord(
            playableFactory: PlayableFactory,
            detailContext: DetailContext,
            val channel: Channel,
            val record: Record
        ) : OfMovie(playableFactory, detailContext) {

            /**
             * Built once from the given record; this model never regenerates it.
             */
            override val playable: PvrPlayable = playableFactory.createPvrPlayable(channel, record)

            override val people: People = People()

            override val origins: List<String> = listOf()
        }

        class Vod(
            playableFactory: PlayableFactory,
            detailContext: DetailContext,
            vodEntryFull: VodEntryFull
        ) : OfMovie(playableFactory, detailContext), OfFavorites {

            override val playable: VodPlayable = playableFactory.createVodPlayable(vodEntryFull)

            /**
             * The trailer playable is always created but kept only when the entry has a trailer
             * event, otherwise null.
             */
            val trailerPlayable: VodTrailerPlayable?
            = playableFactory.createVodTrailerPlayable(vodEntryFull)
                    .takeIf { vodEntryFull.vodEntry.trailerEvent != null }

            val hasTrailer: Boolean
            = trailerPlayable != null

            override val origins: List<String> = listOf()

            /**
             * Favorites can be changed only for entries from the VOD database.
             */
            override var canModifyFavorites: Boolean = vodEntryFull.vodEntry.database == VodDatabase.VOD

            override var isInFavorites: Boolean = vodEntryFull.vodEntry.favorite

            override val people: People
                get() = playable.vodEntry.people
        }
    }

    /**
     * This refers to either series on VOD catalogue or broadcast series.
     */
    sealed class OfSeries(
        playableFactory: PlayableFactory,
        detailContext: DetailContext,
        /** Attached series. */
        open val series: Series<*, *>
    ) : DetailModel(playableFactory, detailContext) {

        /**
         * Highlighted episode, or null if there's none.
         */
        abstract val currentEpisode: Episode?

        /**
         * Highlighted season, or null if there's none.
         */
        abstract val currentSeason: Season<*>?

        class Broadcast(
            playableFactory: PlayableFactory,
            detailContext: DetailContext,
            override val series: cz.garrolix.android.entities.series.Series.Broadcast,
            /**
             * Selected program of the series, if any.
             */
            val currentProgram: Program?,
        ) : OfSeries(playableFactory, detailContext, series) {

            override val people: People
                get() = series.people ?: People()

            override val origins: List<String>
                get() = series.origins.orEmpty()

            // Null when there is no current program or no episode matches its title ID.
            override val currentEpisode: Episode.Broadcast?
                get() = series.findEpisode(currentProgram?.mdbTitleId)

            // A TV show resolves to its first season regardless of the program; otherwise the
            // program's season number is matched as a string, and a missing program or season
            // gives null.
            override val currentSeason: Season.Broadcast?
                get() = if (series.isTvShow) series.seasons.firstOrNull()
                        else series.findSeason(currentProgram?.season?.toString())
        }

        class Vod(
            playableFactory: PlayableFactory,
            detailContext: DetailContext,
            override val series: cz.garrolix.android.entities.series.Series.Vod,
            private val vodEntryFull: VodEntryFull,
            /**
             * Selected episode entry, if any. Its season is looked up by season number or,
             * when that is missing, by the episode's ID.
             */
            private val episodeEntry: VodEntry?
        ) : OfSeries(playableFactory, detailContext, series), OfFavorites {

            val vodEntry: VodEntry = vodEntryFull.vodEntry

            val trailerPlayable: VodTrailerPlayable?
            = playableFactory.createVodTrailerPlayable(vodEntryFull)
                    .takeIf { vodEntryFull.vodEntry.trailerEvent != null }

            val hasTrailer: Boolean
            = trailerPlayable != null

            override val origins: List<String> = listOf()

            override var canModifyFavorites: Boolean = vodEntryFull.vodEntry.database == VodDatabase.VOD

            override var isInFavorites: Boolean = vodEntry.favorite

            override val people: People
                get() = vodEntry.people

            /**
             * Null when there is no episode entry or the series has no episode with that ID.
             */
            override val currentEpisode: Episode.Vod?
                get() = series.findEpisode(episodeEntry?.id)

            override val currentSeason: Season.Vod?
                get() {
                    val entry: VodEntry? = episodeEntry

                    val seasonNumber: Int? = episodeEntry?.seasonNumber

                    // The season number takes precedence; only when it is null is the season
                    // searched by episode ID, e.g. an entry with seasonNumber 2 resolves to season
                    // 2 even if its ID sits in another season.
                    return if (seasonNumber != null) {
                        series.seasons.firstOrNull {
                            it.number == seasonNumber
                        }
                    } else if (entry != null) {
                        series.seasons.firstOrNull {
                            it.episodes.any { it.id == entry.id }
                        }
                    } else {
                        // No episode entry means no highlighted season.
                        null
                    }
                }
        }
    }

    /**
     * For models that can be added to favorites.
     */
    interface OfFavorites {
        /**
         * Whether allows to alter favorites.
         */
        var canModifyFavorites: Boolean

        /**
         * If `true`, this detail model is included in user's favorite lists.
         */
        var isInFavorites: Boolean
    }

    /**
     * People involved in the event.
     */
    abstract val people: People

    /**
     * Origins of the event, e.g. USA, CZE.
     */
    abstract val origins: List<String>
}
