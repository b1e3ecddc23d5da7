/*
 * Builds detail-screen responses for broadcast events, broadcast series and VOD entries by
 * chaining RxJava Singles over the channel, PVR, VOD, title-info and event repositories. The
 * broadcast path loads the event with its series, resolves the channel, then uses title info to
 * choose a series or movie response, falling back to a PVR record lookup. Every response finishes
 * by zipping backdrop and poster loads into the result, and the poster is only fetched when
 * loadPoster is true. The suspend variants await the Rx chains on Dispatchers.IO.
 */
package cz.garrolix.android.repository

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.eventdetail.response.EpgEventWithSeries
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.pvr.RecordInfo
import cz.garrolix.android.entities.series.BroadcastSeriesCreator
import cz.garrolix.android.entities.series.Series
import cz.garrolix.android.entities.vod.VodCategoryWithEntries
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.androidapi.exception.ErrorResponseException
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

private const val ERROR_RESPONSE_BAD_EVENT = "bad event"

@Reusable
class EventDetailRepository @Inject constructor(
        @ApplicationContext private val appContext: Context,
        private val channelRepository: ChannelRepository,
        private val pvrRepository: PvrRepository,
        private val vodRepository: VodRepository,
        private val mdbTitleRepository: MdbTitleRepository,
        private val eventRepository: EventRepository,
        private val broadcastSeriesCreator: BroadcastSeriesCreator
) : Repository {
    /**
     * Nothing is cleared here; clearCachesSync clears the PVR and title caches instead.
     */
    override fun clearCache() {
    }

    /**
     * Result of a broadcast detail load, carrying the channel and the optional images shared by
     * both kinds.
     */
    sealed class LoadBroadcastResponse(
            val channel: Channel,
            val backdrop: Drawable?,
            val poster: Drawable?
    ) {
        class MovieResponse(
                val program: Program,
                channel: Channel,
                backdrop: Drawable?,
                poster: Drawable?,
                val record: Record?) :
                LoadBroadcastResponse(channel = channel, backdrop = backdrop, poster = poster)

        /**
         * The channel is taken from the series. currentProgram is null when the series is loaded
         * from series info rather than from an event.
         */
        class SeriesResponse(
                val currentProgram: Program?,
                val series: Series.Broadcast,
                backdrop: Drawable?,
                poster: Drawable?) :
                LoadBroadcastResponse(channel = series.channel, backdrop = backdrop, poster = poster)
    }

    sealed class LoadVodResponse(
            val vodEntryFull: VodEntryFull,
            val backdrop: Drawable?,
            val poster: Drawable?) {

        /**
         * currentEpisode is set only when the requested entry was an episode;
         * categoriesWithEntries holds the resolved series categories.
         */
        class Series(
                vodEntryFull: VodEntryFull,
                val currentEpisode: VodEntry?,
                backdrop: Drawable?,
                poster: Drawable?,
                val categoriesWithEntries: List<VodCategoryWithEntries>) :

                LoadVodResponse(vodEntryFull = vodEntryFull, backdrop = backdrop, poster = poster)

        class Movie(vodEntryFull: VodEntryFull, backdrop: Drawable?, poster: Drawable?) :
                LoadVodResponse(vodEntryFull = vodEntryFull, backdrop = backdrop, poster = poster)
    }

    /**
     * A null URL yields None without any request. Otherwise Glide's submit().get() blocks
     * whichever thread subscribes, skipping the memory cache, and any load error becomes None
     * instead of failing the chain.
     */
    fun loadImage(imageUrl: String?): Single<Optional<Drawable>> = if (imageUrl == null) Single.just(Optional.None()) else Single.fromCallable { Glide.with(appContext).load(imageUrl).skipMemoryCache(true).submit().get().toOptional() }.onErrorReturnItem(Optional.None())

    fun loadEpgEvent(program: Program, loadPoster: Boolean, detailContext: DetailContext): Single<LoadBroadcastResponse> = eventRepository.getEventWithSeries(program.eventId)
            .flatMap { epgEventWithSeries ->
                // An empty channel id on the program falls back to the channel of the loaded event
                Single.zip(channelRepository.getChannelById(if (program.channelId == "") epgEventWithSeries.event.channelId else program.channelId), Single.just(epgEventWithSeries),
                        { channel, eventWithSeries -> channel to eventWithSeries })
            }
            .flatMap { (channel, epgEventWithSeries) ->
                val id = epgEventWithSeries.series?.id ?: epgEventWithSeries.event.mdbTitleId

                // The series id wins over the event's title id: with no series and mdbTitleId 42,
                // id is 42. If both are absent, the PVR fallback is used.
                if (id != null)
                    loadEpgEventWithMdbTitleId(id, channel, epgEventWithSeries, loadPoster, detailContext)
                else
                    loadEpgEventWithoutMdbTitleId(epgEventWithSeries.event, channel, loadPoster)
            }

    /**
     * Runs the Rx chain on Dispatchers.IO and suspends until its single result or error.
     */
    suspend fun loadEpgEventSuspend(program: Program, loadPoster: Boolean, detailContext: DetailContext): LoadBroadcastResponse =
            withContext(Dispatchers.IO) {
                loadEpgEvent(program, loadPoster, detailContext).await()
            }

    private fun loadEpgEventWithMdbTitleId(mdbTitleId: Long, channel: Channel, epgEventWithSeries: EpgEventWithSeries, loadPoster: Boolean, detailContext: DetailContext): Single<LoadBroadcastResponse> = mdbTitleRepository.getMdbTitleInfo(channel.id, mdbTitleId)
            .flatMap { mdbTitleInfo ->
                val series = mdbTitleInfo.series
                val single = mdbTitleInfo.single

                // Series data takes precedence over single-title data. If neither is present, the
                // code falls back to matching a PVR record by event equality.
                when {
                    series != null -> {
                        val programSeries = broadcastSeriesCreator.createFromMdbTitleInfo(channel, mdbTitleInfo, detailContext, epgEventWithSeries.event)
                        loadBroadcastSeries(epgEventWithSeries.event, programSeries, loadPoster)

                    }
                    single != null -> {
                        // With several recordings, which one is picked depends on the map's
                        // iteration order.
                        val recordInfo = mdbTitleInfo.recordings.values.firstOrNull()
                        loadBroadcastMovie(epgEventWithSeries.event, channel, recordInfo, loadPoster)
                    }
                    else -> loadEpgEventWithoutMdbTitleId(epgEventWithSeries.event, channel, loadPoster)
                }
            }

    /**
     * Looks for a recording whose program equals the event. With no match, the movie response has
     * no record.
     */
    private fun loadEpgEventWithoutMdbTitleId(event: Program, channel: Channel, loadPoster: Boolean): Single<LoadBroadcastResponse> = pvrRepository.findSingleRecord { it.program == event }
            .flatMap { record ->
                loadBroadcastMovie(event, channel, record.getOrNull()?.recordInfo, loadPoster)
            }

    /**
     * The channel and the title info are zipped together. Title info without a series fails the
     * Single with an ErrorResponseException; otherwise the series response has no current program.
     */
    private fun loadEpgSeries(seriesInfo: SeriesInfo, loadPoster: Boolean, detailContext: DetailContext): Single<LoadBroadcastResponse.SeriesResponse> =
            Single.zip(channelRepository.getChannelById(seriesInfo.channel),
                    mdbTitleRepository.getMdbTitleInfo(seriesInfo.channel, seriesInfo.id),
                    { a, b -> Pair(a, b) })
            .flatMap { (channel, mdbTitleInfo) ->
                if (mdbTitleInfo.series == null)
                    Single.error(ErrorResponseException("bad event"))
                else {
                    val series = broadcastSeriesCreator.createFromMdbTitleInfo(channel, mdbTitleInfo, detailContext)
                    loadBroadcastSeries(null, series, loadPoster)
                }
            }

    suspend fun loadEpgSeriesSuspend(seriesInfo: SeriesInfo, loadPoster: Boolean, detailContext: DetailContext): LoadBroadcastResponse.SeriesResponse =
            withContext(Dispatchers.IO) {
                loadEpgSeries(seriesInfo, loadPoster, detailContext).await()
            }

    /**
     * Passing a null poster URL when loadPoster is false makes loadImage skip the request.
     */
    private fun loadBroadcastSeries(currentProgram: Program?, series: Series.Broadcast, loadPoster: Boolean) =
            Single.zip(loadImage(series.backdrop), loadImage(series.poster?.takeIf { loadPoster }),
                    { backdrop, poster -> LoadBroadcastResponse.SeriesResponse(currentProgram, series, backdrop.getOrNull(), poster.getOrNull()) })

    /**
     * A Record is built only when recording info exists; missing images become null drawables.
     */
    private fun loadBroadcastMovie(program: Program, channel: Channel, recordInfo: RecordInfo?, loadPoster: Boolean) =
            Single.zip(loadImage(program.backdrop), loadImage(program.poster?.takeIf { loadPoster }),
                    { backdrop, poster -> LoadBroadcastResponse.MovieResponse(program, channel, backdrop.getOrNull(), poster.getOrNull(), recordInfo?.let { Record(program, it) } ) })

    fun loadVod(vodEntry: VodEntry, loadPoster: Boolean, overrideWithParent: Boolean = false): Single<LoadVodResponse> {
        // An entry with a parent is treated as an episode and is resolved to its series.
        val isEpisode = vodEntry.parent != null

        val single = if (isEpisode) vodRepository.getSeriesFromEpisode(vodEntry) else vodRepository.getEntryFull(vodEntry)

        return single
                .flatMap { vodEntryFull ->
                    vodEntryFull.vodEntry.sourceCategory = vodEntry.sourceCategory
                    val parent = vodEntryFull.vodEntry.parent

                    // With the override, the caller's vodEntry has its id replaced by the parent
                    // id before it is refetched. The caller sees that change, and so does
                    // currentEpisode below.
                    if (overrideWithParent && parent != null) {
                        vodEntry.id = parent
                        vodRepository.getEntryFull(vodEntry)
                    } else {
                        Single.just(vodEntryFull)
                    }
                }
                .flatMap { vodEntryFull ->
                    val vodEntryFullCopy = vodEntryFull
                    // hasCategories decides both whether series categories are fetched and whether
                    // a Series or a Movie response is built; without categories an empty list
                    // stands in.
                    val hasCategories = vodEntryFullCopy.vodEntry.hasCategories
                    val categories = if (hasCategories) vodRepository.getVodSeries(vodEntryFullCopy.vodEntry) else Single.just(listOf<VodCategoryWithEntries>())
                    val backdrop = loadImage(vodEntryFullCopy.vodEntry.backdrop)
                    val poster = loadImage(vodEntryFullCopy.vodEntry.poster?.takeIf { loadPoster })

                    Single.zip(categories, backdrop, poster,
                            { resolvedCategories, backdropDrawable, posterDrawable ->
                                if (hasCategories) LoadVodResponse.Series(vodEntryFullCopy, if (isEpisode) vodEntry else null, backdropDrawable.getOrNull(), posterDrawable.getOrNull(), resolvedCategories) else LoadVodResponse.Movie(vodEntryFullCopy, backdropDrawable.getOrNull(), posterDrawable.getOrNull())
                            })
                }
    }

    suspend fun loadVodSuspend(vodEntry: VodEntry, loadPoster: Boolean, overrideWithParent: Boolean = false): LoadVodResponse =
            withContext(Dispatchers.IO) {
                loadVod(vodEntry, loadPoster, overrideWithParent).await()
            }

    /**
     * Clears the PVR and title caches synchronously on the calling thread.
     */
    fun clearCachesSync() {
        pvrRepository.clearCache()
        mdbTitleRepository.clearCache()
    }

    /**
     * Favorite changes are keyed by the entry id only.
     */
    fun addToFavorites(entry: VodEntry): Completable = vodRepository.addToFavorites(entry.id)

    fun removeFromFavorites(entry: VodEntry): Completable = vodRepository.removeFromFavorites(entry.id)
}
