/*
 * Stores the call-status indication choice for each user in a Room table of two columns: a user id
 * and an enum kept as an integer. Saving converts the enum with Converter and upserts the row in a
 * transaction. Reading does the reverse for the user whose id AppPropertyDbData holds under the
 * current-user key, either once or as a Flow that queries again on changes to either table. A
 * missing row gives null.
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
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualDbData;
import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSettingsVisualDao_Impl extends ProfileSettingsVisualDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProfileSettingsVisualDbData> __insertionAdapterOfProfileSettingsVisualDbData;

  // Writes and reads share this instance, so fromCallStatusIndicationEnumData and
  // toCallStatusIndicationEnumData must stay inverse to each other for saved rows to read back as
  // the same enum.
  private final Converter __converter = new Converter();

  public ProfileSettingsVisualDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileSettingsVisualDbData = new EntityInsertionAdapter<ProfileSettingsVisualDbData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, saving for a user whose row already exists on a conflicting key
        // overwrites the previous indication setting.
        return "INSERT OR REPLACE INTO `ProfileSettingsVisualDbData` (`userId`,`callStatusIndication`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileSettingsVisualDbData value) {
        // A null user id is stored as SQL NULL; the current-user reads compare userId with IN,
        // which never matches NULL, so such a row is never returned by them.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final CallStatusIndicationEnumData _tmpCallStatusIndication;
        _tmpCallStatusIndication = value.getCallStatusIndication();
        final int _tmp;
        // The enum is persisted only as this int, so reordering or renumbering in Converter
        // changes the meaning of rows already on disk.
        _tmp = __converter.fromCallStatusIndicationEnumData(_tmpCallStatusIndication);
        stmt.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public ProfileSettingsVisualDbData getProfileSettingsVisualDbData() {
    // The inner query picks the current user id from AppPropertyDbData. For example, if it holds
    // "u7", only the row with userId "u7" can be returned, and LIMIT 1 keeps it to one.
    final String _sql = "SELECT * FROM profileSettingsVisualDbData WHERE userId  IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Looked up by name, so SELECT * still maps correctly if the columns are reordered; a
      // missing column throws here.
      final int _cursorIndexOfCallStatusIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatusIndication");
      final ProfileSettingsVisualDbData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final CallStatusIndicationEnumData _tmpCallStatusIndication;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCallStatusIndication);
        // The stored int is mapped back through the converter; the enum returned depends only on
        // that method.
        _tmpCallStatusIndication = __converter.toCallStatusIndicationEnumData(_tmp);
        _result = new ProfileSettingsVisualDbData(_tmpUserId,_tmpCallStatusIndication);
      } else {
        // No current user or no saved row gives null, not a default setting.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<ProfileSettingsVisualDbData> getProfileSettingsVisualDbDataFlow() {
    final String _sql = "SELECT * FROM profileSettingsVisualDbData WHERE userId  IN (SELECT AppPropertyDbData.propertyValue FROM AppPropertyDbData WHERE AppPropertyDbData.propertyKey = 'KEY_CURRENT_USER_ID' LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because AppPropertyDbData is watched too, switching the current user makes the Flow emit
    // that user's row, or null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profileSettingsVisualDbData",
        "AppPropertyDbData"}, new Callable<ProfileSettingsVisualDbData>() {
      @Override
      public ProfileSettingsVisualDbData call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCallStatusIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatusIndication");
          final ProfileSettingsVisualDbData _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final CallStatusIndicationEnumData _tmpCallStatusIndication;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCallStatusIndication);
            _tmpCallStatusIndication = __converter.toCallStatusIndicationEnumData(_tmp);
            _result = new ProfileSettingsVisualDbData(_tmpUserId,_tmpCallStatusIndication);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the per-run cursor is closed; the statement is reused by the next run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared statement goes back to the pool only when the callable is finalized, after
        // the Flow no longer needs it.
        _statement.release();
      }
    });
  }

  @Override
  public void setProfileSettingsVisualDbData(
      final ProfileSettingsVisualDbData profileSettingsVisualDbData) {
    // Blocking writes are refused inside a suspending transaction on this thread, as with the
    // reads.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The upsert is committed only if this returns; on an exception, endTransaction in finally
      // rolls it back and the exception propagates.
      __insertionAdapterOfProfileSettingsVisualDbData.insert(profileSettingsVisualDbData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns no converter classes to be supplied from outside; the Converter is instantiated in the
  // field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
