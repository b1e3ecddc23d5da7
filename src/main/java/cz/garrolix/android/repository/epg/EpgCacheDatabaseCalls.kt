/*
 * Wraps the EPG cache DAOs for saved ranges, programs and channel ids, exposing reads as Single or
 * suspend calls and writes as Completable. Writes that touch several tables, or that insert
 * programs, go through rxRoomTransaction.run so those DAO calls run together in one transaction
 * block. Range queries pass the range start and end as epoch milliseconds. Neighbour lookups are
 * keyed by a program's eventId and channelId and return results wrapped in a TreeSet.
 */
package cz.garrolix.android.repository.epg

import cz.garrolix.android.common.model.AdjacentItems
import cz.garrolix.android.database.RxRoomTransaction
import cz.garrolix.android.database.dao.ChannelIdDao
import cz.garrolix.android.database.dao.EpgRangeDao
import cz.garrolix.android.database.dao.ProgramDao
import cz.garrolix.android.entities.epg.ChannelId
import cz.garrolix.android.entities.epg.EpgRange
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.TreeSet
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EpgCacheDatabaseCalls @Inject constructor(
        private val rxRoomTransaction: RxRoomTransaction,
        private val epgRangeDao: EpgRangeDao,
        private val programDao: ProgramDao,
        private val channelIdDao: ChannelIdDao
) {

    /**
     * Empties all three tables and then reseeds the channel ids, so afterwards the saved ids are
     * exactly the given channels.
     */
    fun purge(channels: List<ChannelId>) = rxRoomTransaction.run {
        epgRangeDao.clear()
        programDao.clear()
        channelIdDao.clear()
        channelIdDao.insertAll(channels)
    }

    /**
     * Only the time bounds of the range are passed; its channelFrom and channelTo are not used for
     * this purge.
     */
    fun purgeOutsideRange(range: EpgRange) = rxRoomTransaction.run {
            epgRangeDao.clearOutsideRange(range.start.millis, range.end.millis)
            programDao.clearOutsideRange(range.start.millis, range.end.millis)
        }

    fun getSavedRanges(): Single<List<EpgRange>> =
            epgRangeDao.getAll()

    /**
     * Unlike the purge, this query also passes the channel bounds, so it matches both the time
     * window and the channel interval.
     */
    fun getAllRangesInVisibleArea(extendedRangeData: EpgRange): Single<List<EpgRange>> {
        return epgRangeDao.getAllRangesInVisibleArea(
                extendedRangeData.start.millis,
                extendedRangeData.end.millis,
                extendedRangeData.channelFrom,
                extendedRangeData.channelTo)
    }

    fun getSavedChannelIds(): Single<List<String>> =
            channelIdDao.getAll().map {
                // Each ChannelId row is reduced to its id string.
                it.map { it.id }
            }

    /**
     * The programs and the range row are written in the same transaction run, so the range is
     * recorded together with its programs.
     */
    fun insertPrograms(range: EpgRange, programs: List<Program>): Completable = rxRoomTransaction.run {
        programDao.insertAll(programs as List<IpProgram>)
        epgRangeDao.insert(range)
    }

    /**
     * No range row is written, so these programs are not counted as a covered range.
     */
    fun rawInsertPrograms(programs: Collection<Program>): Completable =
            rxRoomTransaction.run {
                programDao.insertAll(programs.toList() as List<IpProgram>)
            }

    fun getProgramsInRangeSingle(type: Channel.ChannelType, range: EpgRange): Single<List<Program>> =
            programDao.getProgramsInRange(type.toString(), range.start.millis, range.end.millis)
                    .map { it }

    suspend fun getProgramsInRange(range: EpgRange, channels: List<String>): List<Program> = run {
        programDao.getProgramsInRange(range.start.millis, range.end.millis, channels)
                .map { it }
    }

    fun getPreviousPrograms(program: Program, count: Int): Single<TreeSet<Program>> {
        Timber.d("#ChannelEpg DB getPreviousPrograms -> ${program.startTime.toString("d. HH:mm")}, count: $count")
        // A count of zero returns an empty set without querying the DAO; otherwise the results are
        // ordered by Program's natural ordering in the TreeSet.
        return if (count == 0) {
            Single.just(sortedSetOf())
        } else {
            programDao.getPreviousPrograms(program.eventId, program.channelId, count)
                    .map { TreeSet(it) }
        }
    }

    fun getNextPrograms(program: Program, count: Int): Single<TreeSet<Program>> {
        Timber.d("#ChannelEpg DB getNextPrograms -> ${program.startTime.toString("d. HH:mm")}, count: $count")
        // This mirrors getPreviousPrograms, with the same zero-count shortcut.
        return if (count == 0) {
            Single.just(sortedSetOf())
        } else {
            programDao.getNextPrograms(program.eventId, program.channelId, count)
                    .map { TreeSet(it) }
        }
    }

    /**
     * Finds the programs directly before and after the given one
     */
    fun getAdjacentPrograms(program: Program):
            Single<AdjacentItems<Program>> =
    Single.zip(programDao.getPreviousPrograms(program.eventId, program.channelId, 1),
            programDao.getNextPrograms(program.eventId, program.channelId, 1),
                    { prev, next ->
                        AdjacentItems(
                                prev.firstOrNull()?.takeIf { it.endTime == program.startTime },
                                next.firstOrNull()?.takeIf { it.startTime == program.endTime }
                        )
                    })

}
