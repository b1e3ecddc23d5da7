/*
 * Series and single-episode recording actions sent to the backend API, each followed by a cache
 * reset so later reads see the server's new state. Every mutation runs the API call, then
 * `deleteAndRebuildCache` (clear the PVR and title caches, then reload the PVR), and only then any
 * follow-up step. Overloads taking `SeriesInfo` just report completion or error. Overloads taking
 * `Series.Broadcast` or `Episode.Broadcast` also refetch the title info and change the passed
 * object in place, so the caller's object shows the new recording state.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.mdb.MdbTitleInfo
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.pvr.Pvr
import cz.garrolix.android.entities.series.BroadcastSeriesCreator
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Series
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.withContext
import timber.log.Timber

@Reusable
class SeriesRepository @Inject constructor(
        private val mdbTitleRepository: MdbTitleRepository,
        private val channelRepository: ChannelRepository,
        private val pvrRepository: PvrRepository,
        private val seriesCreator: BroadcastSeriesCreator,
        private val api: Api
) {

    fun getBroadcastSeries(seriesInfo: SeriesInfo, detailContext: DetailContext): Single<Series.Broadcast> {
        return getBroadcastSeries(seriesInfo.channel, seriesInfo.id, detailContext)
    }

    /**
     * Fetches the channel and the title info and combines them once both succeed; if either fails,
     * the whole result fails.
     */
    fun getBroadcastSeries(channelId: String, mdbTitleId: Long, detailContext: DetailContext): Single<Series.Broadcast> {
        val channelSingle = channelRepository.getChannelById(channelId)
        val mdbTitleSingle = mdbTitleRepository.getMdbTitleInfo(channelId, mdbTitleId)

        return Single
                .zip(channelSingle, mdbTitleSingle, BiFunction { channel: Channel, mdbTitleInfo: MdbTitleInfo ->
                    seriesCreator.createFromMdbTitleInfo(channel, mdbTitleInfo, detailContext)
                })
    }

    /**
     * The clears run inside `fromCallable`, so they happen at subscription time, not at call time,
     * and always before the PVR is reloaded. Because the callable emits one value, the PVR is
     * fetched once per cache rebuild.
     */
    private fun deleteAndRebuildCache(): Observable<Pvr> {
        return Observable.fromCallable {
                    Timber.d("#PvrMdbCache Deleting cache")
                    pvrRepository.clearCache()
                    mdbTitleRepository.clearCache()
                }
                .flatMap { pvrRepository.pvr.toObservable() }
    }

    // region - series record/delete

    fun record(seriesInfo: SeriesInfo): Completable {
        // `ignoreElements` drops the emitted PVR and passes on only completion or the error.
        return performRecord(seriesInfo).ignoreElements()
    }

    fun record(series: Series.Broadcast): Completable {
        return performRecord(series.seriesInfo)
                .flatMapSingle{ mdbTitleRepository.getMdbTitleInfo(series).map{
                    Timber.d("#PVR => Record series object modified")
                    val ruleId = it.series?.ruleId
                    if(ruleId != null) {
                        series.setRecorded(ruleId)
                        series.updateAllEpisodes(it)
                    }
                }
            }
                .ignoreElements()
    }

    // internal series record method (create or activate rule)
    private fun performRecord(seriesInfo: SeriesInfo): Observable<*> {
        // A missing rule id means no rule exists yet, so one is created from the channel and title
        // id. Otherwise the existing rule is activated.
        val seriesRuleId = seriesInfo.ruleId

        return (if (seriesRuleId == null) {
            api.createRuleByMdb(seriesInfo.channel, seriesInfo.id)
        } else {
            api.activateRule(seriesRuleId)
        }).flatMap {
            deleteAndRebuildCache()
        }
    }

    fun delete(seriesInfo: SeriesInfo): Completable {
        return performDelete(seriesInfo).ignoreElements()
    }

    /**
     * Episode data is refreshed after deletion, but the series' recorded flag is left unchanged
     * here.
     */
    fun delete(series: Series.Broadcast): Completable {
        return performDelete(series.seriesInfo)
                .flatMapSingle{mdbTitleRepository.getMdbTitleInfo(series).map{
                    series.updateAllEpisodes(it)
                }
        }
                .ignoreElements()
    }

    /**
     * Blocking-style variant that runs the delete on the IO dispatcher and updates nothing on the
     * series object. `awaitSingle` throws if the chain completes without emitting.
     */
    suspend fun deleteOnlySuspend(series: Series.Broadcast) {
        withContext(Dispatchers.IO) {
            performDelete(series.seriesInfo).awaitSingle()
        }
    }

    // internal series delete method
    private fun performDelete(seriesInfo: SeriesInfo): Observable<*> {
        return api.deleteMdbRecords(seriesInfo.channel, seriesInfo.id)
                .flatMap { deleteAndRebuildCache() }
    }

    // endregion

    // region - stop recording/delete series

    fun stopRecording(seriesInfo: SeriesInfo): Completable {
        return deleteRule(seriesInfo, false)
    }

    fun stopRecording(series: Series.Broadcast): Completable {
        return deleteRule(series, false)
    }

    fun stopRecordingAndDelete(series: SeriesInfo): Completable {
        return deleteRule(series, true)
    }

    fun stopRecordingAndDelete(series: Series.Broadcast): Completable {
        return deleteRule(series, true)
    }

    // internal series delete rule method
    private fun deleteRule(seriesInfo: SeriesInfo, cascadeDelete: Boolean): Completable {
        return performDeleteRule(seriesInfo, cascadeDelete).ignoreElements()
    }

    /**
     * Same flow as `record`, but after the refresh the series is always marked not recorded,
     * whatever the fetched info holds.
     */
    private fun deleteRule(series: Series.Broadcast, cascadeDelete: Boolean): Completable {
        return performDeleteRule(series.seriesInfo, cascadeDelete)
                .flatMapSingle { mdbTitleRepository.getMdbTitleInfo(series).map{
                   series.updateAllEpisodes(it)
                    series.setNotRecorded()
                }
            }
                .ignoreElements()
    }

    private fun performDeleteRule(seriesInfo: SeriesInfo, cascadeDelete: Boolean): Observable<*> {
        val seriesRuleId = seriesInfo.ruleId

        // Without a rule id, the error is emitted rather than thrown, so it reaches the subscriber
        // through `onError` and no API call is made.
        if (seriesRuleId != null) {
            return api.deleteRule(seriesRuleId, cascadeDelete)
                    .flatMap { deleteAndRebuildCache() }
        } else {
            return Observable.error<Any>(IllegalStateException("No rule ID given for series"))
        }
    }

    // endregion

    // region - prolong series

    fun prolong(seriesInfo: SeriesInfo): Completable {
        return performProlong(seriesInfo).ignoreElements()
    }

    fun prolong(series: Series.Broadcast): Completable {
        return performProlong(series.seriesInfo)
                .flatMapSingle { mdbTitleRepository.getMdbTitleInfo(series).map{
                    series.updateAllEpisodes(it)
                }
            }
                .ignoreElements()
    }

    // internal series prolong rule method
    private fun performProlong(seriesInfo: SeriesInfo): Observable<*> {
        val seriesRuleId = seriesInfo.ruleId

        // Same rule-id precondition as `performDeleteRule`: prolonging needs an existing rule,
        // otherwise the observable errors.
        if (seriesRuleId != null) {
            return api.prolongRule(seriesRuleId)
                    .flatMap { deleteAndRebuildCache() }
        } else {
            return Observable.error<Any>(IllegalStateException("No rule ID given for series"))
        }
    }

    // endregion

    // region - episode record/delete/prolong

    fun recordEpisode(episode: Episode.Broadcast): Completable {
        // An episode that is already recorded is skipped without any API call.
        if (episode.isRecorded()) {
            return Completable.complete()
        }

        // The event id may be null when the episode has no program; it is passed on to the API as
        // is.
        return api.recordEventAndGetId(episode.playable.program?.eventId)
                .flatMap { deleteAndRebuildCache()
                        .flatMapSingle{mdbTitleRepository.getMdbTitleInfo(episode).map{ mdbTitleInfo: MdbTitleInfo ->
                    mdbTitleInfo.episodes.firstOrNull{
                        program: Program -> program.mdbTitleId == episode.id }?.let{
                            episode.updateProgram(it)
                        }
                    // Recordings are keyed by the id's string form; for example, episode id 42 is
                    // looked up as "42". A null id gives a null key, so the lookup finds no
                    // recording.
                    mdbTitleInfo.recordings[episode.id?.toString()]?.let{
                        episode.setRecorded(it)}
                    // Returns `Unit` explicitly so the map yields `Unit` whichever branch ran.
                    Unit
                }
   
            }
        }.ignoreElements()
    }

    fun deleteEpisode(episode: Episode.Broadcast): Completable {
        // An episode with no record info has nothing to delete, so the call completes at once.
        if (episode.recordInfo != null) {
            return  api.deleteRecord(episode.recordInfo!!.id)
                    .flatMap{deleteAndRebuildCache()
                            .flatMapSingle{mdbTitleRepository.getMdbTitleInfo(episode).map {
                        mdbTitleInfo -> mdbTitleInfo.episodes.firstOrNull {
                            program -> program.mdbTitleId == episode.id
                        }?.let { episode.updateProgram(it) }
                        //NOTE: Even if there's no such episode, notRecorded is set
                        episode.setNotRecorded()}
                    }
                }.ignoreElements()
        } else {
            return Completable.complete()
        }
    }

    /**
     * Prolonging updates only the recorded state from the refreshed recordings map; the episode's
     * program is not refreshed.
     */
    fun prolongEpisode(episode: Episode.Broadcast): Completable {
        if (episode.recordInfo != null) {
            return api.prolongRecord(episode.recordInfo!!.id)
                    .flatMap{deleteAndRebuildCache()
                            .flatMapSingle {
                                mdbTitleRepository.getMdbTitleInfo(episode).map{
                                    mdbTitleInfo -> mdbTitleInfo.recordings[episode.id?.toString()]?.let{
                                    episode.setRecorded(it)}
                                    Unit
                                }
                            }
                }.ignoreElements()
        } else {
            // Without record info there is no recording to prolong, so the call completes with no
            // request.
            return Completable.complete()
        }
    }

}
