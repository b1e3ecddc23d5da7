/*
 * Stores and queries rows holding a start and end time and a from–to channel span in the
 * epg_ranges table. insert, clear and clearOutsideRange run at once on the calling thread, each in
 * its own transaction, while the two reads return a Single that runs its query on subscription.
 * Times are stored as the longs DateTimeRoomConverter makes from DateTime and are turned back on
 * read. clearOutsideRange and getAllRangesInVisibleArea take raw longs, so callers must pass
 * values on the same scale as that converter.
 */
package cz.garrolix.android.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.garrolix.android.entities.adapter.room.DateTimeRoomConverter;
import cz.garrolix.android.entities.epg.EpgRange;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class EpgRangeDao_Impl implements EpgRangeDao {
  private final RoomDatabase __db;

  /**
   * Binds start, end, channelFrom and channelTo to the four placeholders in that order.
   */
  private final EntityInsertionAdapter<EpgRange> __insertionAdapterOfEpgRange;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClearOutsideRange;

  public EpgRangeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpgRange = new EntityInsertionAdapter<EpgRange>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final EpgRange entity) {
        // Each DateTime becomes a long through the converter, and the range queries compare those
        // stored longs.
        statement.bindLong(1, DateTimeRoomConverter.fromDateTime(entity.getStart()));
        statement.bindLong(2, DateTimeRoomConverter.fromDateTime(entity.getEnd()));
        // The int channel bounds are widened to long for binding.
        statement.bindLong(3, entity.getChannelFrom());
        statement.bindLong(4, entity.getChannelTo());
      }

      @Override
      protected String createQuery() {
        // OR IGNORE: a row that breaks a table constraint is dropped and the stored row is kept,
        // so inserting an existing range leaves it unchanged.
        return "INSERT OR IGNORE INTO `epg_ranges` (`start`,`end`,`channelFrom`,`channelTo`) VALUES (?,?,?,?)";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM epg_ranges";
        return _query;
      }
    };
    this.__preparedStmtOfClearOutsideRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows that end before the first bound or start after the second. With bounds 100
        // and 200, ranges 50–99 and 201–300 are removed, while 50–100, 150–300 and 200–300 stay.
        // Exactly the rows that getAllRangesInVisibleArea would match in time are kept.
        final String _query = "DELETE FROM epg_ranges WHERE `end`<? OR start>?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EpgRange range) {
    __db.assertNotSuspendingTransaction();
    // The single row gets its own transaction. An ignored conflicting row still commits normally
    // and raises no error.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpgRange.insert(range);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Deletes every row, using the same acquire, transaction and release order as
    // clearOutsideRange.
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
    // Arguments are bound before the transaction. The outer finally returns the statement for
    // reuse once the delete has run or thrown.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOutsideRange.acquire();
    int _argIndex = 1;
    // startTimeMillis fills the end< placeholder and endTimeMillis the start> one. Swapped, bounds
    // 200 and 100 would delete every range except those touching 100–200 from both sides.
    _stmt.bindLong(_argIndex, startTimeMillis);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, endTimeMillis);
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
  public Single<List<EpgRange>> getAll() {
    final String _sql = "SELECT * FROM epg_ranges";
    // There are no placeholders; the pooled query is returned only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<EpgRange>>() {
      @Override
      public List<EpgRange> call() throws Exception {
        // Runs on each subscription, so every subscriber reads the current rows; an empty table
        // gives an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfChannelFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "channelFrom");
          final int _cursorIndexOfChannelTo = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTo");
          final List<EpgRange> _result = new ArrayList<EpgRange>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EpgRange _item;
            final DateTime _tmpStart;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            // Each stored long is turned back into a DateTime through the same converter used on
            // insert.
            _tmpStart = DateTimeRoomConverter.toDateTime(_tmp);
            final DateTime _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = DateTimeRoomConverter.toDateTime(_tmp_1);
            final int _tmpChannelFrom;
            // The channel columns are read as int, matching EpgRange's int channel bounds.
            _tmpChannelFrom = _cursor.getInt(_cursorIndexOfChannelFrom);
            final int _tmpChannelTo;
            _tmpChannelTo = _cursor.getInt(_cursorIndexOfChannelTo);
            _item = new EpgRange(_tmpStart,_tmpEnd,_tmpChannelFrom,_tmpChannelTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EpgRange>> getAllRangesInVisibleArea(final long visibleStart, final long visibleEnd,
      final int visibleChannelStart, final int visibleChannelEnd) {
    // Matches every range that overlaps the visible window in time and the visible channels;
    // bounds are inclusive: with a window of 100–200, the ranges 50–300, 150–300 and 200–300 are
    // found, while 50–99 is not.
    final String _sql = "SELECT * FROM epg_ranges WHERE (? <= `end` AND ? >= start) AND (? <= channelTo AND ? >= channelFrom)";
    // The four placeholders take the bounds in the order start, end, then channel start, end.
    // Reordering the bindings changes which column each bound is compared with.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The values are bound once, when this method is called, so every subscription to the returned
    // Single reuses these four bounds.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, visibleStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, visibleEnd);
    _argIndex = 3;
    // The int channel bounds are bound as longs and compared numerically with the stored integers.
    _statement.bindLong(_argIndex, visibleChannelStart);
    _argIndex = 4;
    _statement.bindLong(_argIndex, visibleChannelEnd);
    return RxRoom.createSingle(new Callable<List<EpgRange>>() {
      @Override
      public List<EpgRange> call() throws Exception {
        // Same row mapping as getAll; no matching rows gives an empty list, not an error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfChannelFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "channelFrom");
          final int _cursorIndexOfChannelTo = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTo");
          final List<EpgRange> _result = new ArrayList<EpgRange>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EpgRange _item;
            final DateTime _tmpStart;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            _tmpStart = DateTimeRoomConverter.toDateTime(_tmp);
            final DateTime _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = DateTimeRoomConverter.toDateTime(_tmp_1);
            final int _tmpChannelFrom;
            _tmpChannelFrom = _cursor.getInt(_cursorIndexOfChannelFrom);
            final int _tmpChannelTo;
            _tmpChannelTo = _cursor.getInt(_cursorIndexOfChannelTo);
            _item = new EpgRange(_tmpStart,_tmpEnd,_tmpChannelFrom,_tmpChannelTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query and its bound values are released only when this Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Empty: no converter has to be supplied to this DAO at runtime.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
