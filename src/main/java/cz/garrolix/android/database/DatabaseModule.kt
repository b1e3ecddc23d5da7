/*
 * Hilt module that creates one AppDatabase per component and exposes its four DAOs for injection,
 * so consumers receive DAOs without touching the database object.
 */
package cz.garrolix.android.database

import android.content.Context
import cz.garrolix.android.database.dao.ChannelIdDao
import cz.garrolix.android.database.dao.EpgRangeDao
import cz.garrolix.android.database.dao.ProgramDao
import cz.garrolix.android.database.dao.TranslationCacheDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Singleton scope matters because each call to createAppDatabase builds a separate Room
     * instance over the same database file.
     */
    @Provides
    @Singleton
    fun provideRoom(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.createAppDatabase(context)
    }

    /**
     * The DAO providers are unscoped, so each injection point calls the accessor again on the
     * shared database.
     */
    @Provides
    fun provideProgramDao(appDatabase: AppDatabase): ProgramDao {
        return appDatabase.programDao()
    }

    @Provides
    fun provideEpgRangeDao(appDatabase: AppDatabase): EpgRangeDao {
        return appDatabase.epgRangeDao()
    }

    @Provides
    fun provideChannelIdDao(appDatabase: AppDatabase): ChannelIdDao {
        return appDatabase.channelIdDao()
    }

    @Provides
    fun provideTranslationCacheDao(appDatabase: AppDatabase): TranslationCacheDao {
        return appDatabase.translationCacheDao()
    }

}
