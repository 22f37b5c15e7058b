/*
 * Stores and loads the emergency-timeout settings row for the user whose id is saved as the
 * current-user property, using a Room database. Each read finds that user id with a subquery on
 * AppPropertyDbData, so the result depends on both tables. The blocking read runs once on the
 * caller's thread. The Flow read runs the same query again whenever either table changes. Writes
 * use one insertion adapter, built in the constructor, and run inside a transaction.
 */
package com.talderen.smartptt.poc.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talderen.smartptt.poc.data.database.data.ProfileSettingsEmergencyDbData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSettingsEmergencyDao_Impl extends ProfileSettingsEmergencyDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save; the order of the bind calls must
  // match the column list in the INSERT statement.
  private final EntityInsertionAdapter<ProfileSettingsEmergencyDbData> __insertionAdapterOfProfileSettingsEmergencyDbData;

  public ProfileSettingsEmergencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileSettingsEmergencyDbData = new EntityInsertionAdapter<ProfileSettingsEmergencyDbData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that conflicts with an existing one on a unique or primary
        // key takes its place, so saving again for the same key overwrites the row instead of
        // failing.
        return "INSERT OR REPLACE INTO `ProfileSettingsEmergencyDbData` (`userId`,`enableTimeout`,`timeoutValue`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileSettingsEmergencyDbData value) {
        // Placeholders are numbered from 1; a null user id is written as SQL NULL instead of being
        // passed to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.getEnableTimeout() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getTimeoutValue());
      }
    };
  }

  @Override
  public ProfileSettingsEmergencyDbData getProfileSettingsEmergencyDbData() {
    // The subquery picks at most one propertyValue for the key 'KEY_CURRENT_USER_ID'; if that
    // property row is missing, IN matches nothing and the method returns null.
    final String _sql = "SELECT * FROM profileSettingsEmergencyDbData WHERE userId  IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Columns are looked up by name, so a missing column throws here instead of silently reading
      // the wrong index.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEnableTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTimeout");
      final int _cursorIndexOfTimeoutValue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeoutValue");
      final ProfileSettingsEmergencyDbData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpEnableTimeout;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableTimeout);
        // Any non-zero value reads as true, for example stored 1 or 2 gives true and 0 gives
        // false.
        _tmpEnableTimeout = _tmp != 0;
        final int _tmpTimeoutValue;
        _tmpTimeoutValue = _cursor.getInt(_cursorIndexOfTimeoutValue);
        _result = new ProfileSettingsEmergencyDbData(_tmpUserId,_tmpEnableTimeout,_tmpTimeoutValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when an
      // exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<ProfileSettingsEmergencyDbData> getProfileSettingsEmergencyDbDataFlow() {
    final String _sql = "SELECT * FROM profileSettingsEmergencyDbData WHERE userId  IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching both tables means a change to the settings row or to the stored current-user id
    // makes the flow emit a fresh value; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"profileSettingsEmergencyDbData","AppPropertyDbData"}, new Callable<ProfileSettingsEmergencyDbData>() {
      @Override
      public ProfileSettingsEmergencyDbData call() throws Exception {
        // The same statement is reused on every run of the query, so only the cursor is closed
        // after each run.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEnableTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTimeout");
          final int _cursorIndexOfTimeoutValue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeoutValue");
          final ProfileSettingsEmergencyDbData _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpEnableTimeout;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableTimeout);
            _tmpEnableTimeout = _tmp != 0;
            final int _tmpTimeoutValue;
            _tmpTimeoutValue = _cursor.getInt(_cursorIndexOfTimeoutValue);
            _result = new ProfileSettingsEmergencyDbData(_tmpUserId,_tmpEnableTimeout,_tmpTimeoutValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released here, when the callable is finalized, because call() may run
        // many times during the flow's life.
        _statement.release();
      }
    });
  }

  @Override
  public void setProfileSettingsEmergencyDbData(
      final ProfileSettingsEmergencyDbData profileSettingsEmergencyDbData) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileSettingsEmergencyDbData.insert(profileSettingsEmergencyDbData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps directly to a String, boolean or int, so no
    // type converters are needed.
    return Collections.emptyList();
  }
}
