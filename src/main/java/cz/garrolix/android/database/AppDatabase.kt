/*
 * Declares the Room database that holds programs, EPG ranges, channel ids and translation cache
 * items, and builds it from the application context. Room's generated code implements each
 * abstract DAO accessor, and the accessors all share one underlying database.
 */
package cz.garrolix.android.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cz.garrolix.android.database.dao.ChannelIdDao
import cz.garrolix.android.database.dao.EpgRangeDao
import cz.garrolix.android.database.dao.ProgramDao
import cz.garrolix.android.database.dao.TranslationCacheDao
import cz.garrolix.android.entities.epg.ChannelId
import cz.garrolix.android.entities.epg.EpgRange
import cz.garrolix.android.entities.personigo.TranslationCacheItem
import cz.garrolix.android.entities.playbase.IpProgram

/**
 * Raising this version without a matching migration makes the builder below drop and recreate
 * every table, because destructive fallback is enabled.
 */
@Database(entities = [(IpProgram::class), (EpgRange::class), (ChannelId::class), (TranslationCacheItem::class)], version = 7, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun programDao(): ProgramDao

    abstract fun epgRangeDao(): EpgRangeDao

    abstract fun channelIdDao(): ChannelIdDao

    abstract fun translationCacheDao(): TranslationCacheDao

    companion object {

        @JvmStatic
        fun createAppDatabase(context : Context) : AppDatabase {
            // Passing the application context keeps the database from holding on to an activity.
            // Each call builds a new instance on the same file, so callers must share one.
            return Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, "app-database").fallbackToDestructiveMigration().build()
        }
    }

}
