/*
 * Stores and queries programs in the IpProgram table. insertAll binds every entity into an INSERT
 * OR REPLACE whose last column is looked up from channels in the same statement. clear and
 * clearOutsideRange run shared prepared deletes inside transactions. Every query builds a
 * RoomSQLiteQuery that __readPrograms turns into IpProgram objects through
 * __entityCursorConverter_IpProgram. The coroutine query releases its statement after one read;
 * the Single queries go through __single, which keeps the statement until the callable is
 * finalized.
 */
package cz.garrolix.android.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.garrolix.android.entities.adapter.room.DateTimeRoomConverter;
import cz.garrolix.android.entities.adapter.room.DurationRoomConverter;
import cz.garrolix.android.entities.adapter.room.GenresRoomConverter;
import cz.garrolix.android.entities.adapter.room.ProgramAvailabilityRoomConverter;
import cz.garrolix.android.entities.people.People;
import cz.garrolix.android.entities.playbase.IpProgram;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Room DAO over IpProgram. A program's rows are keyed by event and channel id; program_type is
 * the type of its channel as stored in the channels table when the program is written, and
 * programStartLocalTime its local start as the number yyyyMMddHHmmss.
 */
public final class ProgramDao_Impl implements ProgramDao {
  private final RoomDatabase __db;

  /**
   * Binds 26 parameters for each entity: 25 column values plus the channel id used by the
   * program_type subselect.
   */
  private final EntityInsertionAdapter<IpProgram> __insertionAdapterOfIpProgram;

  /**
   * SharedSQLiteStatement hands out one compiled statement per acquire and release, so the delete
   * is not compiled again on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClearOutsideRange;

  public ProgramDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIpProgram = new EntityInsertionAdapter<IpProgram>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final IpProgram entity) {
        statement.bindString(1, entity.getEventId());
        statement.bindString(2, entity.getChannelId());
        bindNullable(statement, 3, entity.getTitle());
        // Times are stored as the longs that DateTimeRoomConverter produces, and are read back
        // with toDateTime.
        statement.bindLong(4, DateTimeRoomConverter.fromDateTime(entity.getStartTime()));
        statement.bindLong(5, DateTimeRoomConverter.fromDateTime(entity.getEndTime()));
        statement.bindLong(6, DateTimeRoomConverter.fromDateTime(entity.getAvailableTo()));
        statement.bindLong(7, DurationRoomConverter.fromDuration(entity.getDuration()));
        statement.bindString(8, ProgramAvailabilityRoomConverter.fromProgramType(entity.getAvailability()));
        bindNullable(statement, 9, entity.getDescription());
        bindNullable(statement, 10, entity.getMdbTitleId());
        bindNullable(statement, 11, entity.getRule());
        bindNullable(statement, 12, entity.getPoster());
        bindNullable(statement, 13, entity.getBackdrop());
        bindNullable(statement, 14, entity.getRecordId());
        // score is bound as a REAL, or as NULL when absent; there is no Double overload of
        // bindNullable.
        if (entity.getScore() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getScore());
        }
        // The Integer is widened to Long so the Long overload applies; null stays null. rating_age
        // below is handled the same way.
        bindNullable(statement, 16, entity.getScorePercent() == null ? null : (long) entity.getScorePercent());
        // genres is a NOT NULL column and is bound with the string that
        // GenresRoomConverter.fromDateTime returns.
        statement.bindString(17, GenresRoomConverter.fromDateTime(entity.getGenres()));
        bindNullable(statement, 18, entity.getSeriesTitle());
        bindNullable(statement, 19, entity.getYear());
        bindNullable(statement, 20, entity.getSeason());
        bindNullable(statement, 21, entity.getEpisodeNumber());
        bindNullable(statement, 22, entity.getSeasonNumber());
        bindNullable(statement, 23, entity.getRatingAge() == null ? null : (long) entity.getRatingAge());
        bindNullable(statement, 24, entity.getPositionMs());
        // The start is formatted as 14 digits (year, month, day, hour, minute, second) in the
        // DateTime's own zone and parsed as a long, so larger values are later starts. A null
        // start time fails here with a NullPointerException.
        statement.bindLong(25, Long.parseLong(entity.getStartTime().toString("yyyyMMddHHmmss")));
        // The channel id is bound a second time for the subselect. If no channels row has this id,
        // the subselect yields NULL and program_type is stored as NULL.
        statement.bindString(26, entity.getChannelId());
      }

      @Override
      protected String createQuery() {
        // There are 25 plain placeholders, and the 26th sits inside the subselect that copies the
        // channel's type at write time.
        return "INSERT OR REPLACE INTO `IpProgram` (`ID`,`channel_id`,`title`,`start_time_millis`,`end_time_millis`,`available_to_millis`,`duration_millis`,`availability`,`description`,`mdb_title_id`,`rule`,`poster`,`backdrop`,`record_id`,`score`,`score_percent`,`genres`,`series_title`,`year`,`season`,`episode_number`,`season_number`,`rating_age`,`position_ms`,`programStartLocalTime`,`program_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,(SELECT `type` FROM `channels` WHERE `id` = ?))";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM IpProgram";
        return _query;
      }
    };
    this.__preparedStmtOfClearOutsideRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only rows overlapping the open interval (start, end): a row survives if it starts
        // before the end and ends after the start. With start 1000 and end 2000, a row from 500 to
        // 1500 is kept, while a row from 2000 to 2500 is deleted because 2000 < 2000 is false.
        final String _query = "DELETE FROM IpProgram WHERE NOT (start_time_millis < ? AND end_time_millis > ?)";
        return _query;
      }
    };
  }

  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void clearOutsideRange(final long startTimeMillis, final long endTimeMillis) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOutsideRange.acquire();
    int _argIndex = 1;
    // The first placeholder is compared with start_time_millis, so it takes the range end; the
    // second, compared with end_time_millis, takes the range start.
    _stmt.bindLong(_argIndex, endTimeMillis);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTimeMillis);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearOutsideRange.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<IpProgram> programs) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so either every row is stored or none are; an
    // empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIpProgram.insert(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getProgramsInRange(final long startTimeMillis, final long endTimeMillis,
      final List<String> channels, final Continuation<? super List<IpProgram>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both the column and the bounds are divided by 1000 using integer division, so the comparison
    // is in whole seconds. For example, a start bound of 1500 becomes 1, so a program starting at
    // 1000 ms (also 1) is included.
    _stringBuilder.append("SELECT * FROM IpProgram Where (start_time_millis/1000) BETWEEN (");
    _stringBuilder.append("?");
    _stringBuilder.append("/1000) AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("/1000) AND channel_id in (");
    final int _inputSize = channels.size();
    // One placeholder per channel; bounds take indexes 1 and 2, and channels take 3 onward in list
    // order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order By (start_time_millis/1000), channel_id");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSize);
    _statement.bindLong(1, startTimeMillis);
    _statement.bindLong(2, endTimeMillis);
    int _argIndex = 3;
    for (String _item : channels) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The statement is used for a single read, so __readPrograms is told to release it afterward.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpProgram>>() {
      @Override
      public List<IpProgram> call() throws Exception {
        return __readPrograms(_statement, true);
      }
    }, $completion);
  }

  @Override
  public Single<List<IpProgram>> getProgramsInRange(final long startTimeMillis, final long endTimeMillis) {
    // BETWEEN includes both bounds and compares raw milliseconds; there is no channel filter and
    // no ordering.
    final String _sql = "SELECT i1.* FROM IpProgram i1 WHERE i1.start_time_millis BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startTimeMillis);
    _statement.bindLong(2, endTimeMillis);
    return __single(_statement);
  }

  @Override
  public Single<List<IpProgram>> getProgramsInRange(final String channelType, final long startTimeMillis,
      final long endTimeMillis) {
    // program_type holds the channel type copied at insert time, so rows stored while their
    // channel was not in channels have NULL there and never match.
    final String _sql = "SELECT i1.* FROM IpProgram i1 WHERE i1.start_time_millis BETWEEN ? AND ? AND i1.program_type = ? Order By (start_time_millis/1000), channel_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, startTimeMillis);
    _statement.bindLong(2, endTimeMillis);
    _statement.bindString(3, channelType);
    return __single(_statement);
  }

  @Override
  public Single<List<IpProgram>> getPreviousPrograms(final String eventId, final String channelId, final int count) {
    // The window runs from the reference program's 14-digit local start minus count*80000 up to
    // that value minus 1, on the same channel. If the reference row does not exist, both
    // subselects are NULL and no rows match. With no ORDER BY, at most 100 rows come back in
    // SQLite's order.
    final String _sql = "SELECT i0.* FROM IpProgram i0 WHERE i0.channel_id = ? AND i0.programStartLocalTime BETWEEN (SELECT i1.programStartLocalTime - ?*80000 FROM IpProgram i1 WHERE i1.ID = ? AND i1.channel_id = ?) AND (SELECT i1.programStartLocalTime - 1 FROM IpProgram i1 WHERE i1.ID = ? AND i1.channel_id = ?) limit 100";
    // __neighbourStatement binds in this query's order: channel, count, event, channel, event,
    // channel.
    return __single(__neighbourStatement(_sql, eventId, channelId, count));
  }

  @Override
  public Single<List<IpProgram>> getNextPrograms(final String eventId, final String channelId, final int count) {
    final String _sql = "SELECT i0.* FROM IpProgram i0 WHERE i0.channel_id = ? AND i0.programStartLocalTime BETWEEN (SELECT i1.programStartLocalTime + 1 FROM IpProgram i1 WHERE i1.ID = ? AND i1.channel_id = ?) AND (SELECT i1.programStartLocalTime + ?*80000 FROM IpProgram i1 WHERE i1.ID = ? AND i1.channel_id = ?) limit 100";
    // Bound inline because here count is the fourth placeholder rather than the second, so
    // __neighbourStatement's order does not fit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    _statement.bindString(1, channelId);
    _statement.bindString(2, eventId);
    _statement.bindString(3, channelId);
    _statement.bindLong(4, count);
    _statement.bindString(5, eventId);
    _statement.bindString(6, channelId);
    return __single(_statement);
  }

  private static RoomSQLiteQuery __neighbourStatement(final String _sql, final String eventId,
      final String channelId, final int count) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    _statement.bindString(1, channelId);
    _statement.bindLong(2, count);
    _statement.bindString(3, eventId);
    _statement.bindString(4, channelId);
    _statement.bindString(5, eventId);
    _statement.bindString(6, channelId);
    return _statement;
  }

  private Single<List<IpProgram>> __single(final RoomSQLiteQuery _statement) {
    // The statement is not released after each call; it is released only in finalize, when the
    // callable is garbage collected.
    return RxRoom.createSingle(new Callable<List<IpProgram>>() {
      @Override
      public List<IpProgram> call() throws Exception {
        return __readPrograms(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * release is true only for the single-use coroutine query; Single queries keep their statement.
   */
  private List<IpProgram> __readPrograms(final RoomSQLiteQuery _statement, final boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the cursor's row count.
      final List<IpProgram> _result = new ArrayList<IpProgram>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_IpProgram(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  private static String __string(final Cursor _cursor, final String column) {
    // getColumnIndexOrThrow throws if the column is absent, so every query here selects whole
    // IpProgram rows.
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  private static Long __long(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  private static IpProgram __entityCursorConverter_IpProgram(final Cursor _cursor) {
    // score is read inline as a Double because neither helper handles floating-point values.
    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
    // score_percent and rating_age come back as Long and are narrowed to Integer below, keeping
    // null as null.
    final Long _tmpScorePercent = __long(_cursor, "score_percent");
    final Long _tmpRatingAge = __long(_cursor, "rating_age");
    final DateTime _tmpStart = DateTimeRoomConverter.toDateTime(__long(_cursor, "start_time_millis"));
    final DateTime _tmpEnd = DateTimeRoomConverter.toDateTime(__long(_cursor, "end_time_millis"));
    // program_type and programStartLocalTime are not read back. Every program gets a new empty
    // People and an empty string list, and the last constructor argument is always null.
    return new IpProgram(
        __string(_cursor, "ID"),
        __string(_cursor, "channel_id"),
        __string(_cursor, "title"),
        _tmpStart,
        _tmpEnd,
        DateTimeRoomConverter.toDateTime(__long(_cursor, "available_to_millis")),
        DurationRoomConverter.toDuration(__long(_cursor, "duration_millis")),
        ProgramAvailabilityRoomConverter.toProgramType(__string(_cursor, "availability")),
        __string(_cursor, "description"),
        __long(_cursor, "mdb_title_id"),
        __string(_cursor, "rule"),
        __string(_cursor, "poster"),
        __string(_cursor, "backdrop"),
        __long(_cursor, "record_id"),
        _cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getDouble(_cursorIndexOfScore),
        _tmpScorePercent == null ? null : _tmpScorePercent.intValue(),
        GenresRoomConverter.toGenres(__string(_cursor, "genres")),
        __string(_cursor, "series_title"),
        __string(_cursor, "year"),
        __long(_cursor, "season"),
        __long(_cursor, "episode_number"),
        __long(_cursor, "season_number"),
        new People(),
        Collections.<String>emptyList(),
        _tmpRatingAge == null ? null : _tmpRatingAge.intValue(),
        __long(_cursor, "position_ms"),
        null);
  }

  /**
   * Reports no converter classes because the converters are called statically above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
