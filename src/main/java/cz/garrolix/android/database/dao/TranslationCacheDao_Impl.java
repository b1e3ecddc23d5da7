/*
 * Stores and reads cached translation strings in the `translations` table of a RoomDatabase,
 * grouped by language code. Writes go through a reusable insert adapter and a shared delete
 * statement. Each write is wrapped in a transaction and runs on the calling thread. Reads return
 * RxJava Singles whose query runs only when subscribed. Every query binds the language code as its
 * one parameter, so a null code compares `languageCode = NULL`, which SQL never treats as true,
 * and matches no rows.
 */
package cz.garrolix.android.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.garrolix.android.entities.personigo.TranslationCacheItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationCacheDao_Impl implements TranslationCacheDao {
  private final RoomDatabase __db;

  // Turns each TranslationCacheItem into one row insert; it is built once in the constructor and
  // reused by every insertAll call.
  private final EntityInsertionAdapter<TranslationCacheItem> __insertionAdapterOfTranslationCacheItem;

  private final SharedSQLiteStatement __preparedStmtOfClearLanguageTranslations;

  public TranslationCacheDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationCacheItem = new EntityInsertionAdapter<TranslationCacheItem>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TranslationCacheItem value) {
        // Values bind in the order id, languageCode, value to match the three placeholders of the
        // insert query; a null getter result stores SQL NULL rather than reaching bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLanguageCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLanguageCode());
        }
        if (value.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getValue());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes an item that clashes with an existing row on a unique constraint
        // overwrite that row instead of aborting the batch.
        return "INSERT OR REPLACE INTO `translations` (`id`,`languageCode`,`value`) VALUES (?,?,?)";
      }
    };
    this.__preparedStmtOfClearLanguageTranslations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM translations WHERE languageCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TranslationCacheItem> items) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so if any insert throws, endTransaction runs without
    // the success mark and none of the items are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslationCacheItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearLanguageTranslations(final String lang) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement goes back through release in the outer finally even when the delete
    // throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLanguageTranslations.acquire();
    int _argIndex = 1;
    // With a null lang the WHERE clause matches nothing, so clearLanguageTranslations(null)
    // deletes no rows.
    if (lang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lang);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLanguageTranslations.release(_stmt);
    }
  }

  @Override
  public Single<List<TranslationCacheItem>> getAll(final String languageCode) {
    final String _sql = "SELECT * FROM translations WHERE languageCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    // The query is bound now but runs inside the callable on each subscription; releasing it in
    // finalize rather than after the read keeps it usable if the Single is subscribed again.
    return RxRoom.createSingle(new Callable<List<TranslationCacheItem>>() {
      @Override
      public List<TranslationCacheItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // No matching rows gives an empty list, not an error; for example, getAll("de") on a
          // table holding only "en" rows emits [].
          final List<TranslationCacheItem> _result = new ArrayList<TranslationCacheItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslationCacheItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new TranslationCacheItem(_tmpId,_tmpLanguageCode,_tmpValue);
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
  public Single<Integer> getLanguageTranslationsCount(final String languageCode) {
    final String _sql = "SELECT COUNT(languageCode) FROM translations WHERE languageCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns one non-null row even when nothing matches, so a language with no rows
          // yields 0 here rather than the EmptyResultSetException below.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
