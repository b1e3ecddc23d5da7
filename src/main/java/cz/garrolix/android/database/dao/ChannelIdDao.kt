/*
 * Room DAO for cached channel ids: it can wipe the table, bulk insert rows, or read every row once
 * as a Single.
 */
package cz.garrolix.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.garrolix.android.entities.epg.ChannelId
import io.reactivex.Single

@Dao
interface ChannelIdDao {

    @Query("DELETE FROM ChannelId")
    fun clear()
    /**
     * A row whose primary key already exists is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(channels: List<ChannelId>)

    @Query("SELECT * FROM ChannelId")
    fun getAll(): Single<List<ChannelId>>

}
