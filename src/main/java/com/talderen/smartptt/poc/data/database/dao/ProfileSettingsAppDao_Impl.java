/*
 * Saves and loads per-user app settings in the ProfileSettingsAppDbData table. Each row holds a
 * user id, a language, four on/off switches and an integer reconnect timeout. The language is the
 * only column that needs conversion: a Converter owned by this DAO turns the
 * ProfileLanguageEnumData into text when writing and back into the enum when reading. Writes go
 * through an upsert adapter built in the constructor. The blocking readers map at most one row and
 * return null when none exists. The Flow reader repeats the same mapping whenever Room reports a
 * change to the table.
 */
package com.talderen.smartptt.poc.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talderen.smartptt.poc.data.database.Converter;
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsAppDbData;
import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSettingsAppDao_Impl extends ProfileSettingsAppDao {
  // Database shared by the insertion adapter, the readers and the write transaction.
  private final RoomDatabase __db;

  // Reused for every save; its statement text comes from createQuery and its values from bind.
  private final EntityInsertionAdapter<ProfileSettingsAppDbData> __insertionAdapterOfProfileSettingsAppDbData;

  // One Converter serves both bind and every reader, so the string written by fromProfileLanguage
  // must be one that toProfileLanguage can read back.
  private final Converter __converter = new Converter();

  public ProfileSettingsAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileSettingsAppDbData = new EntityInsertionAdapter<ProfileSettingsAppDbData>(__db) {
      @Override
      public String createQuery() {
        // An upsert: a row that conflicts with an existing key replaces it. The seven placeholders
        // match the seven listed columns in order.
        return "INSERT OR REPLACE INTO `ProfileSettingsAppDbData` (`userId`,`language`,`backgroundMode`,`vibration`,`silentMode`,`togglePtt`,`reconnectTimeout`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileSettingsAppDbData value) {
        // Placeholders are 1-based; a null userId is stored as SQL NULL instead of being passed to
        // bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final String _tmp;
        // The result of fromProfileLanguage decides the column: a null result is bound as NULL,
        // and anything else as text.
        _tmp = __converter.fromProfileLanguage(value.getLanguage());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Each of the four switches is stored as 1 or 0. For example, vibration on and silent mode
        // off bind 1 at placeholder 4 and 0 at placeholder 5.
        final int _tmp_1;
        _tmp_1 = value.getBackgroundMode() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getVibration() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getSilentMode() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getTogglePtt() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        // The int timeout is widened to long for binding and read back with getInt, so any int
        // value round-trips unchanged.
        stmt.bindLong(7, value.getReconnectTimeout());
      }
    };
  }

  @Override
  public ProfileSettingsAppDbData getProfileSettingsAppDbData() {
    // Returns one row; without ORDER BY, SQLite picks which one when several exist.
    final String _sql = "SELECT * FROM ProfileSettingsAppDbData limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking read when it is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // All seven indexes are resolved by name before reading; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfBackgroundMode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundMode");
      final int _cursorIndexOfVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "vibration");
      final int _cursorIndexOfSilentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "silentMode");
      final int _cursorIndexOfTogglePtt = CursorUtil.getColumnIndexOrThrow(_cursor, "togglePtt");
      final int _cursorIndexOfReconnectTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "reconnectTimeout");
      final ProfileSettingsAppDbData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final ProfileLanguageEnumData _tmpLanguage;
        final String _tmp;
        // A NULL language column reaches the converter as null, so toProfileLanguage alone decides
        // what a missing or unrecognised value becomes.
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLanguage);
        }
        _tmpLanguage = __converter.toProfileLanguage(_tmp);
        final boolean _tmpBackgroundMode;
        final int _tmp_1;
        // Reverses the bind mapping: any nonzero integer reads as true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackgroundMode);
        _tmpBackgroundMode = _tmp_1 != 0;
        final boolean _tmpVibration;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVibration);
        _tmpVibration = _tmp_2 != 0;
        final boolean _tmpSilentMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSilentMode);
        _tmpSilentMode = _tmp_3 != 0;
        final boolean _tmpTogglePtt;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTogglePtt);
        _tmpTogglePtt = _tmp_4 != 0;
        final int _tmpReconnectTimeout;
        _tmpReconnectTimeout = _cursor.getInt(_cursorIndexOfReconnectTimeout);
        _result = new ProfileSettingsAppDbData(_tmpUserId,_tmpLanguage,_tmpBackgroundMode,_tmpVibration,_tmpSilentMode,_tmpTogglePtt,_tmpReconnectTimeout);
      } else {
        // An empty table yields null rather than a settings object with default values.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping or conversion throws. The cursor is closed before the pooled query is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProfileSettingsAppDbData getProfileSettingsAppDbData(final String userId) {
    // A null userId binds NULL, and "userId = NULL" matches no row, so the method then returns
    // null.
    final String _sql = "SELECT * FROM ProfileSettingsAppDbData WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfBackgroundMode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundMode");
      final int _cursorIndexOfVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "vibration");
      final int _cursorIndexOfSilentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "silentMode");
      final int _cursorIndexOfTogglePtt = CursorUtil.getColumnIndexOrThrow(_cursor, "togglePtt");
      final int _cursorIndexOfReconnectTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "reconnectTimeout");
      final ProfileSettingsAppDbData _result;
      // When several rows share the userId, only the first one returned is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final ProfileLanguageEnumData _tmpLanguage;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLanguage);
        }
        _tmpLanguage = __converter.toProfileLanguage(_tmp);
        final boolean _tmpBackgroundMode;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackgroundMode);
        _tmpBackgroundMode = _tmp_1 != 0;
        final boolean _tmpVibration;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVibration);
        _tmpVibration = _tmp_2 != 0;
        final boolean _tmpSilentMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSilentMode);
        _tmpSilentMode = _tmp_3 != 0;
        final boolean _tmpTogglePtt;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTogglePtt);
        _tmpTogglePtt = _tmp_4 != 0;
        final int _tmpReconnectTimeout;
        _tmpReconnectTimeout = _cursor.getInt(_cursorIndexOfReconnectTimeout);
        _result = new ProfileSettingsAppDbData(_tmpUserId,_tmpLanguage,_tmpBackgroundMode,_tmpVibration,_tmpSilentMode,_tmpTogglePtt,_tmpReconnectTimeout);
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
  public Flow<ProfileSettingsAppDbData> getProfileSettingsAppDbDataFlow() {
    final String _sql = "SELECT * FROM ProfileSettingsAppDbData limit 1";
    // Acquired once for the lifetime of the Flow; each re-query reuses it, and it is released only
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable whenever ProfileSettingsAppDbData changes, for example after
    // setProfileSettingsAppDbData, and emits each result, including null for an empty table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ProfileSettingsAppDbData"}, new Callable<ProfileSettingsAppDbData>() {
      @Override
      public ProfileSettingsAppDbData call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfBackgroundMode = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundMode");
          final int _cursorIndexOfVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "vibration");
          final int _cursorIndexOfSilentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "silentMode");
          final int _cursorIndexOfTogglePtt = CursorUtil.getColumnIndexOrThrow(_cursor, "togglePtt");
          final int _cursorIndexOfReconnectTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "reconnectTimeout");
          final ProfileSettingsAppDbData _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final ProfileLanguageEnumData _tmpLanguage;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLanguage);
            }
            // Same mapping as the blocking readers; any column change has to be made in all three
            // places and in bind.
            _tmpLanguage = __converter.toProfileLanguage(_tmp);
            final boolean _tmpBackgroundMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBackgroundMode);
            _tmpBackgroundMode = _tmp_1 != 0;
            final boolean _tmpVibration;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVibration);
            _tmpVibration = _tmp_2 != 0;
            final boolean _tmpSilentMode;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSilentMode);
            _tmpSilentMode = _tmp_3 != 0;
            final boolean _tmpTogglePtt;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTogglePtt);
            _tmpTogglePtt = _tmp_4 != 0;
            final int _tmpReconnectTimeout;
            _tmpReconnectTimeout = _cursor.getInt(_cursorIndexOfReconnectTimeout);
            _result = new ProfileSettingsAppDbData(_tmpUserId,_tmpLanguage,_tmpBackgroundMode,_tmpVibration,_tmpSilentMode,_tmpTogglePtt,_tmpReconnectTimeout);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the per-run cursor is closed here; the statement stays acquired for later
          // emissions.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared query to the pool once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void setProfileSettingsAppDbData(final ProfileSettingsAppDbData profileSettingsAppDbData) {
    // Wraps the insert in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileSettingsAppDbData.insert(profileSettingsAppDbData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because the DAO constructs its own Converter, so no converter instance has to be
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
