/*
 * Wraps the API's record, prolong and delete calls. After each successful call it clears the PVR
 * and title caches and resubscribes to the PVR data through deleteAndRebuildCache, so later
 * lookups see the change. Variants that return a Record look it up after the rebuild, first among
 * PVR records and then through title info. Null inputs complete or stay empty without any API
 * call.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.rx.EMPTY_SINGLE
import cz.garrolix.android.entities.eventdetail.response.EpgEventWithSeries
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.BackdropSize
import cz.garrolix.androidapi.model.PosterSize

import dagger.Reusable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

@Reusable
class EventRepository @Inject constructor(
        private val pvrRepository: PvrRepository,
        private val mdbTitleRepository: MdbTitleRepository,
        private val api: Api
) {

    /**
     * Takes the API's first emission; an empty stream fails with NoSuchElementException.
     */
    fun getEventWithSeries(eventId: String): Single<EpgEventWithSeries> {
        return api.getEpgEventWithSeriesInfo(eventId, BackdropSize.HIGH, PosterSize.HIGH)
            .firstOrError()
    }

    /**
     * Lookup order: a matching PVR record first. If there is none and the program has a title id,
     * title info supplies the single program and its first recording; otherwise the result is
     * None.
     */
    private fun Program?.getRecordWithMdb(): Single<Optional<Record>> {
        if (this == null || channelId == null) {
            return EMPTY_SINGLE()
        }

        val mdbTitleId = mdbTitleId
        return findSingleRecord(this).flatMap { record ->
            when (record) {
                is Optional.Some -> Single.just(record)
                is Optional.None -> {
                    if (mdbTitleId == null) {
                        Single.just(Optional.None())
                    } else {
                        mdbTitleRepository.getMdbTitleInfo(channelId, mdbTitleId.toLong())
                                .map { mdbTitleInfo ->
                                    val single = mdbTitleInfo.single
                                    val recordInfo = mdbTitleInfo.recordings.values.firstOrNull()
                                    if (single == null || recordInfo == null) {
                                        Optional.None()
                                    } else {
                                        Record(single, recordInfo).toOptional()
                                    }
                                }
                    }
                }
            }
        }
    }

    /**
     * With a title id, any recording of that title on the same channel matches; without one, the
     * whole program must be equal.
     */
    private fun findSingleRecord(program: Program): Single<Optional<Record>> {
        return pvrRepository.findSingleRecord {
            if (program.mdbTitleId != null) {
                it.program?.channelId == program.channelId
                        && it.program?.mdbTitleId == program.mdbTitleId
            } else {
                it.program == program
            }
        }
    }

    /**
     * fromCallable defers the cache clears until subscription. The PVR stream is subscribed only
     * after both clears, so it cannot see stale cache entries.
     */
    fun deleteAndRebuildCache(): Observable<*> {
        return Observable.fromCallable {
            Timber.d("#PvrMdbCache Deleting cache")
            pvrRepository.clearCache()
            mdbTitleRepository.clearCache()
        }
                .flatMap { pvrRepository.pvr.toObservable() }
    }

    fun record(program: Program?): Completable {
        return performRecord(program).ignoreElements()
    }

    fun delete(record: Record?): Completable {
        if (record == null) {
            return Completable.complete()
        }
        return api.deleteRecord(record.recordInfo.id)
                .flatMap { deleteAndRebuildCache() }
                .ignoreElements()
    }

    fun prolong(record: Record?): Completable {
        return performProlong(record).ignoreElements()
    }

    /**
     * A null program gives an empty stream, which makes firstOrError fail with
     * NoSuchElementException; otherwise the first post-rebuild lookup result is returned.
     */
    fun recordAndGetRecord(program: Program?): Single<Optional<Record>> {
        return performRecord(program)
            .flatMapSingle { program.getRecordWithMdb() }
            .firstOrError()
    }

    fun recordAndGetRecordId(eventId: String): Single<String> {
        return performRecordGetRecordId(eventId).firstOrError()
    }

    fun prolongAndGetRecord(record: Record?): Single<Optional<Record>> {
        return performProlong(record)
            .flatMapSingle { record?.program.getRecordWithMdb() }
            .firstOrError()
    }

    private fun performRecordGetRecordId(eventId: String?): Observable<String> {
        return if (eventId == null) {
            Observable.empty<String>()
        } else {
            // Re-emits the recording id once for each rebuild emission, after the caches are
            // rebuilt; the caller takes the first.
            api.recordEventAndGetId(eventId)
                .flatMap { recordId -> deleteAndRebuildCache().flatMap { Observable.just(recordId) } }
        }
    }

    private fun performRecord(program: Program?): Observable<*> {
        return if (program == null) {
            Observable.empty<Any>()
        } else {
            api.recordEventAndGetId(program.eventId)
                .flatMap { deleteAndRebuildCache() }
        }
    }

    private fun performProlong(record: Record?): Observable<*> {
        return if (record == null) {
            Observable.empty<Any>()
        } else {
            api.prolongRecord(record.recordInfo.id)
                    .flatMap { deleteAndRebuildCache() }
        }
    }

    /**
     * A null id completes immediately without calling the API; otherwise the caches are rebuilt
     * after deletion.
     */
    fun deleteRecordById(recordId: Long?): Completable {
        if (recordId == null) {
            return Completable.complete()
        }
        return api.deleteRecord(recordId)
                .flatMap { deleteAndRebuildCache() }
                .ignoreElements()
    }

}
