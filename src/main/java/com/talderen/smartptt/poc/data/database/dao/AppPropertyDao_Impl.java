/*
 * Room implementation of a key-value property table. setProperty writes one row with INSERT OR
 * REPLACE inside a transaction. getProperty reads the row whose propertyKey equals the given key
 * back into an AppPropertyDbData. Both run synchronously on the calling thread against the same
 * RoomDatabase.
 */
package com.talderen.smartptt.poc.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talderen.smartptt.poc.data.database.data.AppPropertyDbData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppPropertyDao_Impl extends AppPropertyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppPropertyDbData> __insertionAdapterOfAppPropertyDbData;

  public AppPropertyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Compiled insert reused by every setProperty call. With OR REPLACE, a row that conflicts on a
    // unique or primary-key column is deleted and the new row is written in its place.
    this.__insertionAdapterOfAppPropertyDbData = new EntityInsertionAdapter<AppPropertyDbData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppPropertyDbData` (`propertyKey`,`propertyValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPropertyDbData value) {
        // A null key or value binds SQL NULL instead of throwing.
        if (value.getPropertyKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPropertyKey());
        }
        if (value.getPropertyValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPropertyValue());
        }
      }
    };
  }

  @Override
  public void setProperty(final AppPropertyDbData appProperty) {
    // Rejects use inside a coroutine transaction, then writes in its own transaction. If the
    // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppPropertyDbData.insert(appProperty);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppPropertyDbData getProperty(final String key) {
    final String _sql = "SELECT * FROM AppPropertyDbData WHERE propertyKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and propertyKey = NULL is never true in SQL, so a null key always
    // yields null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfPropertyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyKey");
      final int _cursorIndexOfPropertyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyValue");
      final AppPropertyDbData _result;
      // Only the first row is read; when no row matches, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpPropertyKey;
        if (_cursor.isNull(_cursorIndexOfPropertyKey)) {
          _tmpPropertyKey = null;
        } else {
          _tmpPropertyKey = _cursor.getString(_cursorIndexOfPropertyKey);
        }
        final String _tmpPropertyValue;
        if (_cursor.isNull(_cursorIndexOfPropertyValue)) {
          _tmpPropertyValue = null;
        } else {
          _tmpPropertyValue = _cursor.getString(_cursorIndexOfPropertyValue);
        }
        _result = new AppPropertyDbData(_tmpPropertyKey,_tmpPropertyValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
