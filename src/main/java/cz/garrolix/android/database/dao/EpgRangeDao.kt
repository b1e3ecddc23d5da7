/*
 * Stores which time and channel rectangles of the EPG grid have been loaded. It can prune ranges
 * outside a time window and find the ranges that overlap the visible area by time and channel
 * index.
 */
package cz.garrolix.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.garrolix.android.entities.epg.EpgRange
import io.reactivex.Single

@Dao
interface EpgRangeDao {

    /**
     * Removes every stored range. clearOutsideRange instead keeps only rows that overlap the
     * window strictly, so a range ending exactly at startTimeMillis is deleted.
     */
    @Query("DELETE FROM EpgRange")
    fun clear()

    // delete entities that do not intersect with range <start, end>
    @Query("DELETE FROM EpgRange WHERE NOT (start_time_millis < :endTimeMillis AND end_time_millis > :startTimeMillis)")
    fun clearOutsideRange(startTimeMillis: Long, endTimeMillis: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(range: EpgRange)

    /**
     * The visible-area query uses strict bounds on time but inclusive bounds on channel indices,
     * so a range whose channel_end equals visibleChannelStart still matches.
     */
    @Query("SELECT * FROM EpgRange")
    fun getAll(): Single<List<EpgRange>>

    // range does not need to match
    @Query("SELECT * FROM EpgRange Where start_time_millis < :visibleEnd AND end_time_millis > :visibleStart AND channel_start <= :visibleChannelEnd AND channel_end >= :visibleChannelStart")
    fun getAllRangesInVisibleArea(visibleStart: Long, visibleEnd: Long, visibleChannelStart: Int, visibleChannelEnd: Int): Single<List<EpgRange>>

}
