/*
 * Keeps each user's incoming and outgoing call volume as one row in a Room table. A single
 * insert-or-replace adapter writes the row in one transaction. Two reads return the row for the
 * user whose id is stored in AppPropertyDbData under the current-user key: one is a blocking call,
 * the other a Flow that queries again when either table changes. Both return null when there is no
 * such row.
 */
package com.talderen.smartptt.poc.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talderen.smartptt.poc.data.database.data.ProfileSettingsSoundDbData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSettingsSoundDao_Impl extends ProfileSettingsSoundDao {
  private final RoomDatabase __db;

  // Reused for every save; it holds the upsert SQL and the code that binds its three placeholders.
  private final EntityInsertionAdapter<ProfileSettingsSoundDbData> __insertionAdapterOfProfileSettingsSoundDbData;

  public ProfileSettingsSoundDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileSettingsSoundDbData = new EntityInsertionAdapter<ProfileSettingsSoundDbData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a conflicting insert into a replacement of the old row, so saving
        // settings again overwrites them instead of failing.
        return "INSERT OR REPLACE INTO `ProfileSettingsSoundDbData` (`userId`,`incomingCallVolume`,`outgoingCallVolume`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileSettingsSoundDbData value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // The float volumes are widened to double for binding and read back with getFloat;
        // widening is exact, so a value such as 0.75f comes back as 0.75f.
        stmt.bindDouble(2, value.getIncomingCallVolume());
        stmt.bindDouble(3, value.getOutgoingCallVolume());
      }
    };
  }

  @Override
  public ProfileSettingsSoundDbData getProfileSettingsSoundDbData() {
    // The current user id comes from the first AppPropertyDbData row with key
    // 'KEY_CURRENT_USER_ID'; with no such property, or no saved volumes for that id, the result is
    // null.
    final String _sql = "SELECT * FROM ProfileSettingsSoundDbData WHERE userId IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws instead of running this blocking query inside a suspending transaction on the same
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Name-based lookups throw at once if the table lacks an expected column, rather than
      // reading the wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIncomingCallVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingCallVolume");
      final int _cursorIndexOfOutgoingCallVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingCallVolume");
      final ProfileSettingsSoundDbData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final float _tmpIncomingCallVolume;
        _tmpIncomingCallVolume = _cursor.getFloat(_cursorIndexOfIncomingCallVolume);
        final float _tmpOutgoingCallVolume;
        _tmpOutgoingCallVolume = _cursor.getFloat(_cursorIndexOfOutgoingCallVolume);
        _result = new ProfileSettingsSoundDbData(_tmpUserId,_tmpIncomingCallVolume,_tmpOutgoingCallVolume);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<ProfileSettingsSoundDbData> getProfileSettingsSoundDbDataFlow() {
    final String _sql = "SELECT * FROM ProfileSettingsSoundDbData WHERE userId IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching both tables means a change of current user, not only a change of volumes, makes the
    // Flow query and emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ProfileSettingsSoundDbData",
        "AppPropertyDbData"}, new Callable<ProfileSettingsSoundDbData>() {
      @Override
      public ProfileSettingsSoundDbData call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIncomingCallVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingCallVolume");
          final int _cursorIndexOfOutgoingCallVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingCallVolume");
          final ProfileSettingsSoundDbData _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final float _tmpIncomingCallVolume;
            _tmpIncomingCallVolume = _cursor.getFloat(_cursorIndexOfIncomingCallVolume);
            final float _tmpOutgoingCallVolume;
            _tmpOutgoingCallVolume = _cursor.getFloat(_cursorIndexOfOutgoingCallVolume);
            _result = new ProfileSettingsSoundDbData(_tmpUserId,_tmpIncomingCallVolume,_tmpOutgoingCallVolume);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the shared statement is kept for later runs.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement outlives the individual runs and is returned to the pool only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void setProfileSettingsSoundDbData(final ProfileSettingsSoundDbData profileSettingsSoundDbData) {
    __db.assertNotSuspendingTransaction();
    // The write is committed only if insert returns normally; an exception skips
    // setTransactionSuccessful, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileSettingsSoundDbData.insert(profileSettingsSoundDbData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This class needs no type converters, since the volumes are plain numbers and the id a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
