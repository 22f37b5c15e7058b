/*
 * Saves and loads a user's location settings as one row of eight columns, using Room over SQLite.
 * Writes go through a single insertion adapter, which binds the booleans as 1 or 0 and turns the
 * three enum fields into integers through Converter. Each read does the reverse with the same
 * Converter. Two reads pick the row whose userId equals the value stored in AppPropertyDbData
 * under the current-user key: one runs once, the other is a Flow that runs again after changes. A
 * third read looks up an explicit userId. Every read yields null when no row matches.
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
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsLocationDbData;
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData;
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData;
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSettingsLocationDao_Impl extends ProfileSettingsLocationDao {
  // Database handle shared by the adapter, the blocking reads and the Flow; all queries and
  // transactions go through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every write, so the insert SQL and the binding
  // logic live in one place.
  private final EntityInsertionAdapter<ProfileSettingsLocationDbData> __insertionAdapterOfProfileSettingsLocationDbData;

  // One Converter instance serves both directions, so the int written for an enum by a from...
  // method must be one that the matching to... method maps back.
  private final Converter __converter = new Converter();

  public ProfileSettingsLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL and the binding order; placeholder positions 1 to 8
    // must stay in the same order as the column list in createQuery.
    this.__insertionAdapterOfProfileSettingsLocationDbData = new EntityInsertionAdapter<ProfileSettingsLocationDbData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert: a new row that clashes with an existing row on a key or
        // unique constraint deletes that row and takes its place instead of failing.
        return "INSERT OR REPLACE INTO `ProfileSettingsLocationDbData` (`userId`,`shareLocation`,`mapProvider`,`cordFormat`,`isUseSendLocationTimeout`,`sendLocationTimeoutSec`,`isSendLocationOnEmergency`,`sendLocationOnTransmit`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileSettingsLocationDbData value) {
        // A null userId is bound as SQL NULL rather than passed to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reads treat any
        // nonzero value as true.
        _tmp = value.getShareLocation() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final MapProvidersEnumData _tmpMapProvider;
        _tmpMapProvider = value.getMapProvider();
        final int _tmp_1;
        // The enum is stored as whatever int Converter.fromMapProvider returns; changing that
        // mapping changes how rows already stored are read back.
        _tmp_1 = __converter.fromMapProvider(_tmpMapProvider);
        stmt.bindLong(3, _tmp_1);
        final MapCoordinatesFormatEnumData _tmpCordFormat;
        _tmpCordFormat = value.getCordFormat();
        final int _tmp_2;
        _tmp_2 = __converter.fromMapCoordinates(_tmpCordFormat);
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isUseSendLocationTimeout() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        // The int timeout is widened to long for binding and read back with getInt, so any int
        // value round-trips unchanged.
        stmt.bindLong(6, value.getSendLocationTimeoutSec());
        final int _tmp_4;
        _tmp_4 = value.isSendLocationOnEmergency() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final SendLocationOnTransmitEnum _tmpSendLocationOnTransmit;
        _tmpSendLocationOnTransmit = value.getSendLocationOnTransmit();
        final int _tmp_5;
        _tmp_5 = __converter.fromSendLocationOnTransmitEnum(_tmpSendLocationOnTransmit);
        stmt.bindLong(8, _tmp_5);
      }
    };
  }

  @Override
  public ProfileSettingsLocationDbData getProfileSettingsLocationDbData() {
    // The subquery takes the propertyValue of the first AppPropertyDbData row keyed
    // 'KEY_CURRENT_USER_ID'. For example, if that value is "u1", the row with userId "u1" is
    // returned. If the property is absent, IN gets an empty set and nothing matches.
    final String _sql = "SELECT * FROM profileSettingsLocationDbData WHERE userId  IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking query inside a suspending transaction on the same
    // thread, where it could deadlock; it throws instead.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Indexes are looked up by column name rather than position, so SELECT * keeps working if
      // the column order changes; a missing column throws here before any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfShareLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLocation");
      final int _cursorIndexOfMapProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "mapProvider");
      final int _cursorIndexOfCordFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "cordFormat");
      final int _cursorIndexOfIsUseSendLocationTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseSendLocationTimeout");
      final int _cursorIndexOfSendLocationTimeoutSec = CursorUtil.getColumnIndexOrThrow(_cursor, "sendLocationTimeoutSec");
      final int _cursorIndexOfIsSendLocationOnEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "isSendLocationOnEmergency");
      final int _cursorIndexOfSendLocationOnTransmit = CursorUtil.getColumnIndexOrThrow(_cursor, "sendLocationOnTransmit");
      final ProfileSettingsLocationDbData _result;
      // Only the first row is read; the outer LIMIT 1 already keeps the result to at most one row.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpShareLocation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShareLocation);
        // Reads back the 1/0 written by bind; a stored 2 would also count as true.
        _tmpShareLocation = _tmp != 0;
        final MapProvidersEnumData _tmpMapProvider;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMapProvider);
        // Turns the stored int back into the enum; the result depends entirely on
        // Converter.toMapProvider.
        _tmpMapProvider = __converter.toMapProvider(_tmp_1);
        final MapCoordinatesFormatEnumData _tmpCordFormat;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCordFormat);
        _tmpCordFormat = __converter.toMapCoordinates(_tmp_2);
        final boolean _tmpIsUseSendLocationTimeout;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUseSendLocationTimeout);
        _tmpIsUseSendLocationTimeout = _tmp_3 != 0;
        final int _tmpSendLocationTimeoutSec;
        _tmpSendLocationTimeoutSec = _cursor.getInt(_cursorIndexOfSendLocationTimeoutSec);
        final boolean _tmpIsSendLocationOnEmergency;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSendLocationOnEmergency);
        _tmpIsSendLocationOnEmergency = _tmp_4 != 0;
        final SendLocationOnTransmitEnum _tmpSendLocationOnTransmit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSendLocationOnTransmit);
        _tmpSendLocationOnTransmit = __converter.toSendLocationOnTransmitEnum(_tmp_5);
        _result = new ProfileSettingsLocationDbData(_tmpUserId,_tmpShareLocation,_tmpMapProvider,_tmpCordFormat,_tmpIsUseSendLocationTimeout,_tmpSendLocationTimeoutSec,_tmpIsSendLocationOnEmergency,_tmpSendLocationOnTransmit);
      } else {
        // An empty result (no current user set, or no settings saved for that user) yields null
        // instead of throwing, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally returns both resources
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<ProfileSettingsLocationDbData> getProfileSettingsLocationDbDataFlow() {
    final String _sql = "SELECT * FROM profileSettingsLocationDbData WHERE userId IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    // Acquired once per call to this method and kept for the life of the returned Flow, not once
    // per query run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call() again after each write to either named table, so changing the current user
    // id in AppPropertyDbData also makes the Flow emit. The false argument means the query is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profileSettingsLocationDbData",
        "AppPropertyDbData"}, new Callable<ProfileSettingsLocationDbData>() {
      @Override
      public ProfileSettingsLocationDbData call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfShareLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLocation");
          final int _cursorIndexOfMapProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "mapProvider");
          final int _cursorIndexOfCordFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "cordFormat");
          final int _cursorIndexOfIsUseSendLocationTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseSendLocationTimeout");
          final int _cursorIndexOfSendLocationTimeoutSec = CursorUtil.getColumnIndexOrThrow(_cursor, "sendLocationTimeoutSec");
          final int _cursorIndexOfIsSendLocationOnEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "isSendLocationOnEmergency");
          final int _cursorIndexOfSendLocationOnTransmit = CursorUtil.getColumnIndexOrThrow(_cursor, "sendLocationOnTransmit");
          final ProfileSettingsLocationDbData _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpShareLocation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShareLocation);
            _tmpShareLocation = _tmp != 0;
            final MapProvidersEnumData _tmpMapProvider;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMapProvider);
            _tmpMapProvider = __converter.toMapProvider(_tmp_1);
            final MapCoordinatesFormatEnumData _tmpCordFormat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCordFormat);
            _tmpCordFormat = __converter.toMapCoordinates(_tmp_2);
            final boolean _tmpIsUseSendLocationTimeout;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUseSendLocationTimeout);
            _tmpIsUseSendLocationTimeout = _tmp_3 != 0;
            final int _tmpSendLocationTimeoutSec;
            _tmpSendLocationTimeoutSec = _cursor.getInt(_cursorIndexOfSendLocationTimeoutSec);
            final boolean _tmpIsSendLocationOnEmergency;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSendLocationOnEmergency);
            _tmpIsSendLocationOnEmergency = _tmp_4 != 0;
            final SendLocationOnTransmitEnum _tmpSendLocationOnTransmit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSendLocationOnTransmit);
            _tmpSendLocationOnTransmit = __converter.toSendLocationOnTransmitEnum(_tmp_5);
            _result = new ProfileSettingsLocationDbData(_tmpUserId,_tmpShareLocation,_tmpMapProvider,_tmpCordFormat,_tmpIsUseSendLocationTimeout,_tmpSendLocationTimeoutSec,_tmpIsSendLocationOnEmergency,_tmpSendLocationOnTransmit);
          } else {
            // The Flow emits null while no settings row exists for the current user, and emits
            // again once one is written.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay usable for the next time
          // the Flow runs call().
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when this callable is finalized by the garbage collector,
        // because every run of call() shares it.
        _statement.release();
      }
    });
  }

  @Override
  public void setProfileSettingsLocationDbData(
      final ProfileSettingsLocationDbData profileSettingsLocationDbData) {
    // Same guard as the reads; a blocking write is not allowed inside a suspending transaction on
    // this thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside an explicit transaction: if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, then the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileSettingsLocationDbData.insert(profileSettingsLocationDbData);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; it commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public ProfileSettingsLocationDbData getProfileSettingsLocationDbData(final String userId) {
    // Unlike the current-user queries, this one has no LIMIT in SQL, so if several rows matched,
    // moveToFirst would still take only the first.
    final String _sql = "SELECT * FROM profileSettingsLocationDbData WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the condition userId = NULL, which is never true in SQL, so a null
    // argument always returns null, even if a row with a NULL userId exists.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfShareLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLocation");
      final int _cursorIndexOfMapProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "mapProvider");
      final int _cursorIndexOfCordFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "cordFormat");
      final int _cursorIndexOfIsUseSendLocationTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseSendLocationTimeout");
      final int _cursorIndexOfSendLocationTimeoutSec = CursorUtil.getColumnIndexOrThrow(_cursor, "sendLocationTimeoutSec");
      final int _cursorIndexOfIsSendLocationOnEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "isSendLocationOnEmergency");
      final int _cursorIndexOfSendLocationOnTransmit = CursorUtil.getColumnIndexOrThrow(_cursor, "sendLocationOnTransmit");
      final ProfileSettingsLocationDbData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpShareLocation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShareLocation);
        _tmpShareLocation = _tmp != 0;
        final MapProvidersEnumData _tmpMapProvider;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMapProvider);
        _tmpMapProvider = __converter.toMapProvider(_tmp_1);
        final MapCoordinatesFormatEnumData _tmpCordFormat;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCordFormat);
        _tmpCordFormat = __converter.toMapCoordinates(_tmp_2);
        final boolean _tmpIsUseSendLocationTimeout;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUseSendLocationTimeout);
        _tmpIsUseSendLocationTimeout = _tmp_3 != 0;
        final int _tmpSendLocationTimeoutSec;
        _tmpSendLocationTimeoutSec = _cursor.getInt(_cursorIndexOfSendLocationTimeoutSec);
        final boolean _tmpIsSendLocationOnEmergency;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSendLocationOnEmergency);
        _tmpIsSendLocationOnEmergency = _tmp_4 != 0;
        final SendLocationOnTransmitEnum _tmpSendLocationOnTransmit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSendLocationOnTransmit);
        _tmpSendLocationOnTransmit = __converter.toSendLocationOnTransmitEnum(_tmp_5);
        _result = new ProfileSettingsLocationDbData(_tmpUserId,_tmpShareLocation,_tmpMapProvider,_tmpCordFormat,_tmpIsUseSendLocationTimeout,_tmpSendLocationTimeoutSec,_tmpIsSendLocationOnEmergency,_tmpSendLocationOnTransmit);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes that must be supplied from outside; the Converter this class
  // needs is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
