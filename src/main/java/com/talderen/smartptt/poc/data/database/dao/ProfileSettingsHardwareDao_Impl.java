/*
 * Stores and loads the hardware-button and Bluetooth settings row for a user, using a Room
 * database. Two reads find the user through the current-user property in AppPropertyDbData: one
 * blocks the caller, and one is a Flow that runs again when either table changes. A third read
 * takes an explicit user id instead. All three reads turn the first row of a cursor into a
 * ProfileSettingsHardwareDbData the same way. Writes use one insertion adapter, built in the
 * constructor, inside a transaction.
 */
package com.talderen.smartptt.poc.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talderen.smartptt.poc.data.database.data.ProfileSettingsHardwareDbData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSettingsHardwareDao_Impl extends ProfileSettingsHardwareDao {
  private final RoomDatabase __db;

  // One adapter is reused for all saves; its bind method must fill the seven placeholders in the
  // same order as the columns in the INSERT statement.
  private final EntityInsertionAdapter<ProfileSettingsHardwareDbData> __insertionAdapterOfProfileSettingsHardwareDbData;

  public ProfileSettingsHardwareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileSettingsHardwareDbData = new EntityInsertionAdapter<ProfileSettingsHardwareDbData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique or primary key, so saving again
        // for an existing key updates it instead of throwing.
        return "INSERT OR REPLACE INTO `ProfileSettingsHardwareDbData` (`userId`,`useHardwareButtons`,`useBluetooth`,`pttHardwareButtons`,`emergencyHardwareButtons`,`nextPersonalityButtons`,`previousPersonalityButtons`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileSettingsHardwareDbData value) {
        // Each nullable String column is checked first and written as SQL NULL when absent;
        // placeholder indexes start at 1.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final int _tmp;
        // The two boolean flags are stored as integers, true as 1 and false as 0, because SQLite
        // has no boolean type.
        _tmp = value.getUseHardwareButtons() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUseBluetooth() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // The four button columns are plain Strings stored as they are; no encoding or splitting
        // happens here.
        if (value.getPttHardwareButtons() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPttHardwareButtons());
        }
        if (value.getEmergencyHardwareButtons() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmergencyHardwareButtons());
        }
        if (value.getNextPersonalityButtons() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNextPersonalityButtons());
        }
        if (value.getPreviousPersonalityButtons() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviousPersonalityButtons());
        }
      }
    };
  }

  @Override
  public ProfileSettingsHardwareDbData getProfileSettingsHardwareDbData() {
    // The subquery returns at most one propertyValue for 'KEY_CURRENT_USER_ID'; when that property
    // is absent, nothing matches and null is returned. The outer LIMIT 1 keeps at most one
    // settings row.
    final String _sql = "SELECT * FROM profileSettingsHardwareDbData WHERE userId IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query blocks the calling thread until the cursor is ready.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Looking columns up by name makes the read independent of column order in the table, and a
      // missing column throws at once.
      final int _cursorIndexOfUseHardwareButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "useHardwareButtons");
      final int _cursorIndexOfUseBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "useBluetooth");
      final int _cursorIndexOfPttHardwareButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "pttHardwareButtons");
      final int _cursorIndexOfEmergencyHardwareButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyHardwareButtons");
      final int _cursorIndexOfNextPersonalityButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPersonalityButtons");
      final int _cursorIndexOfPreviousPersonalityButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "previousPersonalityButtons");
      final ProfileSettingsHardwareDbData _result;
      // moveToFirst returns false for an empty result, which leads to the null branch below
      // instead of an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpUseHardwareButtons;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseHardwareButtons);
        // Any non-zero integer reads as true, for example 1 gives true and 0 gives false; the
        // Bluetooth flag below is decoded the same way.
        _tmpUseHardwareButtons = _tmp != 0;
        final boolean _tmpUseBluetooth;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseBluetooth);
        _tmpUseBluetooth = _tmp_1 != 0;
        final String _tmpPttHardwareButtons;
        if (_cursor.isNull(_cursorIndexOfPttHardwareButtons)) {
          _tmpPttHardwareButtons = null;
        } else {
          _tmpPttHardwareButtons = _cursor.getString(_cursorIndexOfPttHardwareButtons);
        }
        final String _tmpEmergencyHardwareButtons;
        if (_cursor.isNull(_cursorIndexOfEmergencyHardwareButtons)) {
          _tmpEmergencyHardwareButtons = null;
        } else {
          _tmpEmergencyHardwareButtons = _cursor.getString(_cursorIndexOfEmergencyHardwareButtons);
        }
        final String _tmpNextPersonalityButtons;
        if (_cursor.isNull(_cursorIndexOfNextPersonalityButtons)) {
          _tmpNextPersonalityButtons = null;
        } else {
          _tmpNextPersonalityButtons = _cursor.getString(_cursorIndexOfNextPersonalityButtons);
        }
        final String _tmpPreviousPersonalityButtons;
        if (_cursor.isNull(_cursorIndexOfPreviousPersonalityButtons)) {
          _tmpPreviousPersonalityButtons = null;
        } else {
          _tmpPreviousPersonalityButtons = _cursor.getString(_cursorIndexOfPreviousPersonalityButtons);
        }
        // The constructor takes the values in the same order as the INSERT column list: user id,
        // the two flags, then the four button strings.
        _result = new ProfileSettingsHardwareDbData(_tmpUserId,_tmpUseHardwareButtons,_tmpUseBluetooth,_tmpPttHardwareButtons,_tmpEmergencyHardwareButtons,_tmpNextPersonalityButtons,_tmpPreviousPersonalityButtons);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the statement in finally frees both even when reading a
      // column throws.
      _statement.release();
    }
  }

  @Override
  public Flow<ProfileSettingsHardwareDbData> getProfileSettingsHardwareDbDataFlow() {
    final String _sql = "SELECT * FROM profileSettingsHardwareDbData WHERE userId IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing both tables makes the flow emit again after a settings write or after the stored
    // current-user id changes; false means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"profileSettingsHardwareDbData","AppPropertyDbData"}, new Callable<ProfileSettingsHardwareDbData>() {
      @Override
      public ProfileSettingsHardwareDbData call() throws Exception {
        // This callable runs once per emission and reuses the single statement acquired above, so
        // it closes only its own cursor.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUseHardwareButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "useHardwareButtons");
          final int _cursorIndexOfUseBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "useBluetooth");
          final int _cursorIndexOfPttHardwareButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "pttHardwareButtons");
          final int _cursorIndexOfEmergencyHardwareButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyHardwareButtons");
          final int _cursorIndexOfNextPersonalityButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPersonalityButtons");
          final int _cursorIndexOfPreviousPersonalityButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "previousPersonalityButtons");
          final ProfileSettingsHardwareDbData _result;
          // An empty result emits null, for example before any settings are saved for the current
          // user.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpUseHardwareButtons;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseHardwareButtons);
            _tmpUseHardwareButtons = _tmp != 0;
            final boolean _tmpUseBluetooth;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUseBluetooth);
            _tmpUseBluetooth = _tmp_1 != 0;
            final String _tmpPttHardwareButtons;
            if (_cursor.isNull(_cursorIndexOfPttHardwareButtons)) {
              _tmpPttHardwareButtons = null;
            } else {
              _tmpPttHardwareButtons = _cursor.getString(_cursorIndexOfPttHardwareButtons);
            }
            final String _tmpEmergencyHardwareButtons;
            if (_cursor.isNull(_cursorIndexOfEmergencyHardwareButtons)) {
              _tmpEmergencyHardwareButtons = null;
            } else {
              _tmpEmergencyHardwareButtons = _cursor.getString(_cursorIndexOfEmergencyHardwareButtons);
            }
            final String _tmpNextPersonalityButtons;
            if (_cursor.isNull(_cursorIndexOfNextPersonalityButtons)) {
              _tmpNextPersonalityButtons = null;
            } else {
              _tmpNextPersonalityButtons = _cursor.getString(_cursorIndexOfNextPersonalityButtons);
            }
            final String _tmpPreviousPersonalityButtons;
            if (_cursor.isNull(_cursorIndexOfPreviousPersonalityButtons)) {
              _tmpPreviousPersonalityButtons = null;
            } else {
              _tmpPreviousPersonalityButtons = _cursor.getString(_cursorIndexOfPreviousPersonalityButtons);
            }
            _result = new ProfileSettingsHardwareDbData(_tmpUserId,_tmpUseHardwareButtons,_tmpUseBluetooth,_tmpPttHardwareButtons,_tmpEmergencyHardwareButtons,_tmpNextPersonalityButtons,_tmpPreviousPersonalityButtons);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is not released here because later runs of the flow still need it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when the callable is finalized, after the flow can no
        // longer run the query.
        _statement.release();
      }
    });
  }

  @Override
  public void setProfileSettingsHardwareDbData(
      final ProfileSettingsHardwareDbData profileSettingsHardwareDbData) {
    // This check rejects a blocking write made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileSettingsHardwareDbData.insert(profileSettingsHardwareDbData);
      // Marking success only after insert returns means a thrown insert leaves the transaction
      // unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits if the transaction was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public ProfileSettingsHardwareDbData getProfileSettingsHardwareDbData(final String userId) {
    // Unlike the other two reads, this one ignores the current-user property and filters only by
    // the id passed in. It has no LIMIT, so if several rows match, only the first one the cursor
    // returns is used.
    final String _sql = "SELECT * FROM profileSettingsHardwareDbData WHERE userId = ?";
    // The second argument is the number of placeholders in the query, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL; under SQL rules userId = NULL is never true, so a null
    // argument always gives a null result.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread, after the same check against suspending
    // transactions that the writes use.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUseHardwareButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "useHardwareButtons");
      final int _cursorIndexOfUseBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "useBluetooth");
      final int _cursorIndexOfPttHardwareButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "pttHardwareButtons");
      final int _cursorIndexOfEmergencyHardwareButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyHardwareButtons");
      final int _cursorIndexOfNextPersonalityButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPersonalityButtons");
      final int _cursorIndexOfPreviousPersonalityButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "previousPersonalityButtons");
      final ProfileSettingsHardwareDbData _result;
      // Only the first row is read; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpUseHardwareButtons;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseHardwareButtons);
        _tmpUseHardwareButtons = _tmp != 0;
        final boolean _tmpUseBluetooth;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseBluetooth);
        _tmpUseBluetooth = _tmp_1 != 0;
        final String _tmpPttHardwareButtons;
        if (_cursor.isNull(_cursorIndexOfPttHardwareButtons)) {
          _tmpPttHardwareButtons = null;
        } else {
          _tmpPttHardwareButtons = _cursor.getString(_cursorIndexOfPttHardwareButtons);
        }
        final String _tmpEmergencyHardwareButtons;
        if (_cursor.isNull(_cursorIndexOfEmergencyHardwareButtons)) {
          _tmpEmergencyHardwareButtons = null;
        } else {
          _tmpEmergencyHardwareButtons = _cursor.getString(_cursorIndexOfEmergencyHardwareButtons);
        }
        final String _tmpNextPersonalityButtons;
        if (_cursor.isNull(_cursorIndexOfNextPersonalityButtons)) {
          _tmpNextPersonalityButtons = null;
        } else {
          _tmpNextPersonalityButtons = _cursor.getString(_cursorIndexOfNextPersonalityButtons);
        }
        final String _tmpPreviousPersonalityButtons;
        if (_cursor.isNull(_cursorIndexOfPreviousPersonalityButtons)) {
          _tmpPreviousPersonalityButtons = null;
        } else {
          _tmpPreviousPersonalityButtons = _cursor.getString(_cursorIndexOfPreviousPersonalityButtons);
        }
        // The row is built the same way as in the other two reads, so the values come back in the
        // same order they were written.
        _result = new ProfileSettingsHardwareDbData(_tmpUserId,_tmpUseHardwareButtons,_tmpUseBluetooth,_tmpPttHardwareButtons,_tmpEmergencyHardwareButtons,_tmpNextPersonalityButtons,_tmpPreviousPersonalityButtons);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and statement are freed in finally on every path.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // All columns are Strings, booleans or ints, which need no type converters, so the list is
    // empty.
    return Collections.emptyList();
  }
}
