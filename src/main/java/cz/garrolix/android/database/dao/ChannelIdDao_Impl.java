/*
 * Stores and reads channel ids and their types in the channels table through Room. The constructor
 * prepares an insertion adapter and a reusable DELETE against the one RoomDatabase it is given.
 * insertAll and clear run at once on the calling thread, each in its own transaction, while getAll
 * runs its query only when the returned Single is subscribed. Types pass through
 * ChannelTypeRoomConverter on the way in and out.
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

import cz.garrolix.android.entities.adapter.room.ChannelTypeRoomConverter;
import cz.garrolix.android.entities.epg.ChannelId;
import cz.garrolix.android.entities.playbase.Channel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelIdDao_Impl implements ChannelIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelId> __insertionAdapterOfChannelId;

  /**
   * Reused across clear() calls through acquire and release, so the DELETE is not compiled each
   * time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ChannelIdDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelId = new EntityInsertionAdapter<ChannelId>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChannelId entity) {
        // A null id is bound as SQL NULL, since bindString does not accept null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The enum is stored as the converter's string, and a null from the converter becomes SQL
        // NULL in column 2.
        final String _tmp = ChannelTypeRoomConverter.fromProgramType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        // A row that breaks a table constraint replaces the stored row, so re-inserting existing
        // channels overwrites the stored row.
        return "INSERT OR REPLACE INTO `channels` (`id`,`type`) VALUES (?,?)";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channels";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ChannelId> channels) {
    // Throws if called inside a suspending (coroutine) transaction, where this blocking write is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row throws, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelId.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // handed back whether the delete succeeds or throws.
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
  public Single<List<ChannelId>> getAll() {
    final String _sql = "SELECT * FROM channels";
    // There are no placeholders, so zero arguments. The pooled query is handed back only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ChannelId>>() {
      @Override
      public List<ChannelId> call() throws Exception {
        // Runs on every subscription, so each subscriber gets a fresh read of the table, and an
        // empty table yields an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on column order; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<ChannelId> _result = new ArrayList<ChannelId>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelId _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Channel.ChannelType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // A NULL type column reaches the converter as null, and the resulting value is
            // whatever ChannelTypeRoomConverter returns for it.
            _tmpType = ChannelTypeRoomConverter.toProgramType(_tmp);
            _item = new ChannelId(_tmpId,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this Callable is garbage-collected, because the Single
        // may be subscribed to more than once.
        _statement.release();
      }
    });
  }

  /**
   * Empty: this DAO lists no converter that has to be supplied at runtime.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
