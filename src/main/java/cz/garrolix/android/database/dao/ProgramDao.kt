/*
 * Room DAO for the cached program guide. It bulk-inserts programs, prunes them by time window, and
 * reads time ranges filtered by a channel list or by program type. It also finds the neighbours of
 * one program on its channel, using that program's programStartLocalTime as the reference.
 */
package cz.garrolix.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.garrolix.android.entities.playbase.IpProgram
import io.reactivex.Single

@Dao
interface ProgramDao {

    @Query("DELETE FROM IpProgram")
    fun clear()

    // delete entities that do not intersect with range <start, end>
    @Query("DELETE FROM IpProgram WHERE NOT (start_time_millis < :endTimeMillis AND end_time_millis > :startTimeMillis)")
    fun clearOutsideRange(startTimeMillis: Long, endTimeMillis: Long)

    /**
     * On conflict, a refreshed batch overwrites rows that have the same key instead of aborting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(programs: List<IpProgram>)

    // range needs to match because of sorting
    @Query("SELECT * FROM IpProgram Where (start_time_millis/1000) BETWEEN (:startTimeMillis/1000) AND (:endTimeMillis/1000) AND channel_id in (:channels) Order By (start_time_millis/1000), channel_id")
    suspend fun getProgramsInRange(startTimeMillis: Long, endTimeMillis: Long, channels: List<String>): List<IpProgram>

    /**
     * The suspend overload above compares whole seconds through integer division (a start of 1999
     * ms counts as second 1) and sorts its rows. This overload compares raw milliseconds
     * inclusively and has no ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT i1.* FROM IpProgram i1 WHERE i1.start_time_millis BETWEEN :startTimeMillis AND :endTimeMillis")
    fun getProgramsInRange(startTimeMillis: Long, endTimeMillis: Long): Single<List<IpProgram>>


    /**
     * Filters by program_type and sorts by start second, then channel id, so programs that start
     * within the same second are grouped by channel.
     */
    @Query("SELECT i1.* FROM IpProgram i1 WHERE i1.start_time_millis BETWEEN :startTimeMillis AND :endTimeMillis AND i1.program_type = :channelType Order By (start_time_millis/1000), channel_id")
    fun getProgramsInRange(channelType: String, startTimeMillis: Long, endTimeMillis: Long): Single<List<IpProgram>>

    /**
     * The window runs from the reference program's programStartLocalTime minus count*80000 up to
     * one less than that start. With count 2 and a start of 500000, that is 340000..499999. If no
     * row has the given eventId and channelId, the subqueries yield NULL and nothing matches. The
     * result is capped at 100 rows with no ORDER BY.
     */
    @Query("SELECT i0.* FROM IpProgram i0 WHERE i0.channel_id = :channelId AND i0.programStartLocalTime BETWEEN (SELECT i1.programStartLocalTime - :count*80000 FROM IpProgram i1 WHERE i1.ID = :eventId AND i1.channel_id = :channelId) AND (SELECT i1.programStartLocalTime - 1 FROM IpProgram i1 WHERE i1.ID = :eventId AND i1.channel_id = :channelId) limit 100")
    fun getPreviousPrograms(eventId:String, channelId:String, count:Int): Single<List<IpProgram>>

    /**
     * Mirrors getPreviousPrograms in the other direction: from one after the reference start up to
     * count*80000 later, for example 500001..660000 for count 2 and a start of 500000, capped at
     * 100 rows.
     */
    @Query("SELECT i0.* FROM IpProgram i0 WHERE i0.channel_id = :channelId AND i0.programStartLocalTime BETWEEN (SELECT i1.programStartLocalTime + 1 FROM IpProgram i1 WHERE i1.ID = :eventId AND i1.channel_id = :channelId) AND (SELECT i1.programStartLocalTime + :count*80000 FROM IpProgram i1 WHERE i1.ID = :eventId AND i1.channel_id = :channelId) limit 100")
    fun getNextPrograms(eventId:String, channelId:String, count:Int): Single<List<IpProgram>>

}
