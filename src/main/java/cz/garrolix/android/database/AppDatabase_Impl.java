/*
 * Creates the Room database at schema version 7 with four tables, and hands out one DAO per table
 * group. The anonymous open delegate creates the tables and the room_master_table row, drops the
 * tables named in TABLES, and starts invalidation tracking on every open. TABLES is shared by
 * dropAllTables, the invalidation tracker and clearAllTables, so a table added to createAllTables
 * must also be added there. Each DAO getter builds its implementation at most once, using
 * double-checked locking on a volatile field.
 */
package cz.garrolix.android.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import cz.garrolix.android.database.dao.ChannelIdDao;
import cz.garrolix.android.database.dao.ChannelIdDao_Impl;
import cz.garrolix.android.database.dao.EpgRangeDao;
import cz.garrolix.android.database.dao.EpgRangeDao_Impl;
import cz.garrolix.android.database.dao.ProgramDao;
import cz.garrolix.android.database.dao.ProgramDao_Impl;
import cz.garrolix.android.database.dao.TranslationCacheDao;
import cz.garrolix.android.database.dao.TranslationCacheDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase: the four tables of version 7 and their DAOs. The schema is
 * not validated on open; any version change drops and recreates the tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * room_master_table is not in this list, so dropAllTables and clearAllTables leave it alone, and
   * the invalidation tracker never reports it.
   */
  private static final String[] TABLES = {"IpProgram", "epg_ranges", "channels", "translations"};

  /**
   * Volatile so that the unlocked first read in programDao sees a fully built instance once
   * another thread has assigned it under the lock; the three fields below follow the same rule.
   */
  private volatile ProgramDao _programDao;

  private volatile EpgRangeDao _epgRangeDao;

  private volatile ChannelIdDao _channelIdDao;

  private volatile TranslationCacheDao _translationCacheDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash is the same value that createAllTables writes into room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(7, "a2f7c1e04b5d9e3f8c6a1b2d3e4f5a6b", "b3d17b202931539a9443aac1d65300ab") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // The composite key (ID, channel_id) lets one event id appear on several channels;
        // ProgramDao_Impl writes with INSERT OR REPLACE, so a row with both values equal is
        // overwritten rather than rejected.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `IpProgram` (`ID` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `title` TEXT, `start_time_millis` INTEGER NOT NULL, `end_time_millis` INTEGER NOT NULL, `available_to_millis` INTEGER NOT NULL, `duration_millis` INTEGER NOT NULL, `availability` TEXT NOT NULL, `description` TEXT, `mdb_title_id` INTEGER, `rule` TEXT, `poster` TEXT, `backdrop` TEXT, `record_id` INTEGER, `score` REAL, `score_percent` INTEGER, `genres` TEXT NOT NULL, `series_title` TEXT, `year` TEXT, `season` INTEGER, `episode_number` INTEGER, `season_number` INTEGER, `rating_age` INTEGER, `position_ms` INTEGER, `programStartLocalTime` INTEGER NOT NULL, `program_type` TEXT, PRIMARY KEY(`ID`, `channel_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `epg_ranges` (`start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `channelFrom` INTEGER NOT NULL, `channelTo` INTEGER NOT NULL, PRIMARY KEY(`start`, `end`, `channelFrom`, `channelTo`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `translations` (`id` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`, `languageCode`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, however often the tables are
        // created.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2f7c1e04b5d9e3f8c6a1b2d3e4f5a6b')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // The names are spliced into the SQL inside backticks, and they come only from the
        // constant TABLES.
        for (String _table : TABLES) {
          SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Runs on every open, not only after creation, so change observers work for databases
        // created earlier.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty and only the names in
    // TABLES are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of every table in TABLES and leaves the schema in place.
    super.performClear(false, TABLES);
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter list its implementation reports;
    // ProgramDao_Impl reports an empty list because it calls its converters directly.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgRangeDao.class, EpgRangeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelIdDao.class, ChannelIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslationCacheDao.class, TranslationCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are both empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ProgramDao programDao() {
    // Fast path without the lock once the DAO exists; the null check is repeated inside the lock
    // because two threads can both pass this first check.
    if (_programDao != null) {
      return _programDao;
    }
    synchronized (this) {
      if (_programDao == null) {
        _programDao = new ProgramDao_Impl(this);
      }
      return _programDao;
    }
  }

  @Override
  public EpgRangeDao epgRangeDao() {
    // Same double-checked construction as programDao.
    if (_epgRangeDao != null) {
      return _epgRangeDao;
    }
    synchronized (this) {
      if (_epgRangeDao == null) {
        _epgRangeDao = new EpgRangeDao_Impl(this);
      }
      return _epgRangeDao;
    }
  }

  @Override
  public ChannelIdDao channelIdDao() {
    // Same double-checked construction as programDao.
    if (_channelIdDao != null) {
      return _channelIdDao;
    }
    synchronized (this) {
      if (_channelIdDao == null) {
        _channelIdDao = new ChannelIdDao_Impl(this);
      }
      return _channelIdDao;
    }
  }

  @Override
  public TranslationCacheDao translationCacheDao() {
    // Same double-checked construction as programDao.
    if (_translationCacheDao != null) {
      return _translationCacheDao;
    }
    synchronized (this) {
      if (_translationCacheDao == null) {
        _translationCacheDao = new TranslationCacheDao_Impl(this);
      }
      return _translationCacheDao;
    }
  }
}
