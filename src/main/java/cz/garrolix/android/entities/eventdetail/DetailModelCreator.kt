/*
 * Builds every kind of DetailModel, handing each one the same DetailContext and PlayableFactory
 * that this creator holds. Callers get a creator through the assisted Factory, which supplies the
 * DetailContext, while Dagger injects the PlayableFactory. Most methods just forward their
 * arguments to a model constructor. The VOD series path first assembles a Series.Vod from the
 * category-grouped entries.
 */
package cz.garrolix.android.entities.eventdetail

import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.entities.series.Series
import cz.garrolix.android.entities.vod.VodCategoryWithEntries
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Creates models from event entities.
 */
class DetailModelCreator @AssistedInject constructor(
    @Assisted private val detailContext: DetailContext,
    private val playableFactory: PlayableFactory
) {

    /**
     * The Broadcast constructor picks its playable right away, so the record passed here decides
     * whether a PVR playable is available.
     */
    fun createBroadcastMovieModel(
        program: Program, channel: Channel, record: Record?
    ): DetailModel.OfMovie.Broadcast
    = DetailModel.OfMovie.Broadcast(
        playableFactory,
        detailContext,
        program,
        channel,
        record
    )

    fun createBroadcastSeriesModel(
        series: Series.Broadcast, currentProgram: Program?
    ): DetailModel.OfSeries.Broadcast
    = DetailModel.OfSeries.Broadcast(
        playableFactory,
        detailContext,
        series,
        currentProgram
    )

    fun createFallbackRecordModel(
        channel: Channel, record: Record
    ): DetailModel.OfMovie.FallbackRecord
    = DetailModel.OfMovie.FallbackRecord(
        playableFactory,
        detailContext,
        channel,
        record
    )

    fun createVodMovieModel(
        vodEntryFull: VodEntryFull
    ): DetailModel.OfMovie.Vod
    = DetailModel.OfMovie.Vod(
        playableFactory,
        detailContext,
        vodEntryFull
    )

    /**
     * createVodSeries runs before takeIf checks hasCategories, so the entries are built and
     * modified even when the call then throws IllegalArgumentException.
     */
    fun createVodSeriesModel(
        vodEntryFull: VodEntryFull,
        seasons: List<VodCategoryWithEntries>,
        currentEpisode: VodEntry?
    ): DetailModel.OfSeries.Vod
    = DetailModel.OfSeries.Vod(
        playableFactory,
        detailContext,
        createVodSeries(vodEntryFull.vodEntry, seasons)
                .takeIf { vodEntryFull.vodEntry.hasCategories }
                ?: throw IllegalArgumentException("Cannot create series from non-series model"),
        vodEntryFull,
        currentEpisode
    )

    private fun createVodSeries(
        seriesInfo: VodEntry, seasons: List<VodCategoryWithEntries>
    ): Series.Vod
    = Series.Vod(
        seriesInfo,
        seasons.map {
            // This overwrites each episode entry's sourceCategory with the series entry's,
            // changing the caller's entries in place.
            val episodes = it.entries.map { episodeEntry ->
                episodeEntry.sourceCategory = seriesInfo.sourceCategory

                // The series entry's id goes to every episode, next to that episode's own number.
                Episode.Vod(
                    playableFactory,
                    episodeEntry,
                    episodeEntry.episodeNumber,
                    seriesInfo.id
                )
            }

            // The season number comes from the first episode's entry; an empty category yields a
            // null number.
            Season.Vod(
                it.category,
                episodes.firstOrNull()?.playable?.vodEntry?.seasonNumber,
                episodes
            )
        }
    )

    /**
     * Dagger generates this factory, and each create call returns a creator bound to one
     * DetailContext.
     */
    @AssistedFactory
    interface Factory {
        fun create(detailContext: DetailContext): DetailModelCreator
    }
}
