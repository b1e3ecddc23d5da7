/*
 * Builds a broadcast series (series, seasons, episodes) for one channel from an MDB title record.
 * createFromMdbTitleInfo picks the season list by series type, then for each season createEpisodes
 * picks that season's programs. It may swap in the program currently being viewed, attaches
 * recording info matched by record ID, and wraps each program in an Episode.Broadcast whose
 * preferred playable follows the detail context. Both methods throw JSONException when the series
 * type is neither TV_SHOW nor SERIES, including when the series itself is null.
 */
package cz.garrolix.android.entities.series

import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.eventdetail.response.SeasonInfo
import cz.garrolix.android.entities.mdb.MdbTitleInfo
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program
import org.json.JSONException
import javax.inject.Inject

class BroadcastSeriesCreator @Inject constructor(
        private val playableFactory: PlayableFactory
) {
    fun createFromMdbTitleInfo(
            channel: Channel, 
            mdbTitleInfo: MdbTitleInfo,
            detailContext: DetailContext,
            currentEpisodeProgram: Program? = null
    ): Series.Broadcast {
        // For a series, seasons are ordered by their number; sortedBy places seasons with a null
        // number first.
        val seasonInfos = when (mdbTitleInfo.series?.type) {
            // in case of tv show, there will be only one fake season, where the episodes will go to.
            TitleType.TV_SHOW -> listOf(SeasonInfo(-1L, null, null, null, false))
            TitleType.SERIES -> mdbTitleInfo.seasons
                    .entries
                    .sortedBy { it.value.number }
                    .map { it.value }
            else -> throw JSONException("Series type must be either series or tvshow, but is ${mdbTitleInfo.series?.type}")
        }

        val seasons = seasonInfos.map { seasonInfo ->
            Season.Broadcast(
                    seasonInfo = seasonInfo,
                    episodes = createEpisodes(seasonInfo, channel, mdbTitleInfo, detailContext, mdbTitleInfo.series!!.id, currentEpisodeProgram)
            )
        }

        return Series.Broadcast(mdbTitleInfo.series, channel, seasons)
    }

    private fun createEpisodes(
            seasonInfo: SeasonInfo,
            channel: Channel, 
            mdbTitleInfo: MdbTitleInfo, 
            detailContext: DetailContext,
            seriesId: Long,
            currentEpisodeProgram: Program? = null
    ): List<Episode.Broadcast> {
        // In a series, an episode whose season ID matches none of the season infos is left out of
        // every season.
        val episodes = when (mdbTitleInfo.series?.type) {
            // in case of tv show, all episodes will go to the single season
            TitleType.TV_SHOW -> mdbTitleInfo.episodes
            TitleType.SERIES -> mdbTitleInfo.episodes.filter { it.season == seasonInfo.id } 
            else -> throw JSONException("Series must be either series or tvshow title type, but is ${mdbTitleInfo.series?.type}")
        }

        // Recordings are keyed by their own ID, and if two share an ID the later one wins. A
        // program with a null or unknown recordId gets a null recordInfo below.
        val map = mdbTitleInfo.recordings.values
                .map { it.id to it }
                .toMap()

        // The viewed program replaces a schedule entry with the same MDB title but a different
        // event, and the episode and season numbers are copied onto it. For example, with a
        // schedule entry of title 7 and event 100 and a current program of title 7 and event 200,
        // the current program takes its place. A non-IP program, or one with the same event ID,
        // leaves the schedule entry in place.
        val episodesWithCurrent = episodes.map { episode -> 
            if (currentEpisodeProgram is IpProgram && episode.mdbTitleId == currentEpisodeProgram.mdbTitleId && episode.eventId != currentEpisodeProgram.eventId) {
                // the current episode will be part of this series, but won't be part of loaded schedule
                // we need to set its season/episode number
                currentEpisodeProgram.episodeNumber = episode.episodeNumber
                currentEpisodeProgram.seasonNumber = episode.seasonNumber
                currentEpisodeProgram
            } else episode
        }
        
        return episodesWithCurrent.map { program ->
            Episode.Broadcast(
                    playableFactory = playableFactory,
                    preferredPlayable = getPreferredPlayable(detailContext),
                    channel = channel,
                    program = program,
                    seriesId = seriesId,
                    recordInfo = map[program.recordId]
            )
        }
    }

    /**
     * Every episode built in one call gets the same preference, because it depends only on the
     * context flag.
     */
    private fun getPreferredPlayable(detailContext: DetailContext) : Episode.PreferredPlayable {
        return if (detailContext.prioritizePvr) {
            Episode.PreferredPlayable.PVR
        } else Episode.PreferredPlayable.TS
    }
}
