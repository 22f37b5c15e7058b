/*
 * Saves and loads the contact-list visibility switches kept in the
 * ProfileSettingsVisualFilterDbData table. Each row holds a user id and four flags, each stored as
 * 1 for true or 0 for false. Saves go through an upsert adapter built in the constructor. A
 * blocking reader returns the first row or null. A Flow reader re-runs the same mapping whenever
 * Room reports a change to the table.
 */
package com.talderen.smartptt.poc.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualFilterDbData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSettingsVisualFilterDao_Impl extends ProfileSettingsVisualFilterDao {
  // Database used by the adapter, both readers and the write transaction.
  private final RoomDatabase __db;

  // Built once and reused for every save; createQuery gives the SQL and bind supplies the values.
  private final EntityInsertionAdapter<ProfileSettingsVisualFilterDbData> __insertionAdapterOfProfileSettingsVisualFilterDbData;

  public ProfileSettingsVisualFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileSettingsVisualFilterDbData = new EntityInsertionAdapter<ProfileSettingsVisualFilterDbData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a key conflict into an overwrite, so saving again replaces the stored
        // flags. The five placeholders match the listed columns in order.
        return "INSERT OR REPLACE INTO `ProfileSettingsVisualFilterDbData` (`userId`,`isShowAllContacts`,`isShowRxList`,`isShowPrivateContacts`,`isShowGroupContacts`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileSettingsVisualFilterDbData value) {
        // A null userId is stored as SQL NULL rather than passed to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // Every flag is stored as an integer. For example, show all contacts on and the RX list
        // off bind 1 at placeholder 2 and 0 at placeholder 3.
        final int _tmp;
        _tmp = value.isShowAllContacts() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShowRxList() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShowPrivateContacts() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isShowGroupContacts() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
      }
    };
  }

  @Override
  public ProfileSettingsVisualFilterDbData getProfileSettingsVisualFilterDbData() {
    // Reads one row; with no ORDER BY, SQLite picks which one when several exist.
    final String _sql = "SELECT * FROM ProfileSettingsVisualFilterDbData limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking read when it is called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Indexes are resolved by name first; a missing column throws rather than reading the wrong
      // value.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsShowAllContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowAllContacts");
      final int _cursorIndexOfIsShowRxList = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowRxList");
      final int _cursorIndexOfIsShowPrivateContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowPrivateContacts");
      final int _cursorIndexOfIsShowGroupContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowGroupContacts");
      final ProfileSettingsVisualFilterDbData _result;
      // An empty table gives a null result, not an object with default flags.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpIsShowAllContacts;
        final int _tmp;
        // Any nonzero integer reads as true, so the stored 1 and 0 from bind come back as true and
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfIsShowAllContacts);
        _tmpIsShowAllContacts = _tmp != 0;
        final boolean _tmpIsShowRxList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowRxList);
        _tmpIsShowRxList = _tmp_1 != 0;
        final boolean _tmpIsShowPrivateContacts;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowPrivateContacts);
        _tmpIsShowPrivateContacts = _tmp_2 != 0;
        final boolean _tmpIsShowGroupContacts;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsShowGroupContacts);
        _tmpIsShowGroupContacts = _tmp_3 != 0;
        _result = new ProfileSettingsVisualFilterDbData(_tmpUserId,_tmpIsShowAllContacts,_tmpIsShowRxList,_tmpIsShowPrivateContacts,_tmpIsShowGroupContacts);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Always runs. The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<ProfileSettingsVisualFilterDbData> getProfileSettingsVisualFilterDbDataFlow() {
    final String _sql = "SELECT * FROM ProfileSettingsVisualFilterDbData limit 1";
    // Acquired once for the whole Flow and reused by every re-query; it is released in finalize,
    // not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable whenever this table changes, for example after
    // setProfileSettingsVisualFilterDbData, and emits each result, including null when the table
    // is empty.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ProfileSettingsVisualFilterDbData"}, new Callable<ProfileSettingsVisualFilterDbData>() {
      @Override
      public ProfileSettingsVisualFilterDbData call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsShowAllContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowAllContacts");
          final int _cursorIndexOfIsShowRxList = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowRxList");
          final int _cursorIndexOfIsShowPrivateContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowPrivateContacts");
          final int _cursorIndexOfIsShowGroupContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowGroupContacts");
          final ProfileSettingsVisualFilterDbData _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpIsShowAllContacts;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShowAllContacts);
            _tmpIsShowAllContacts = _tmp != 0;
            final boolean _tmpIsShowRxList;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowRxList);
            _tmpIsShowRxList = _tmp_1 != 0;
            final boolean _tmpIsShowPrivateContacts;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowPrivateContacts);
            _tmpIsShowPrivateContacts = _tmp_2 != 0;
            final boolean _tmpIsShowGroupContacts;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsShowGroupContacts);
            _tmpIsShowGroupContacts = _tmp_3 != 0;
            // Same row mapping as the blocking reader; both must change together with bind when
            // columns change.
            _result = new ProfileSettingsVisualFilterDbData(_tmpUserId,_tmpIsShowAllContacts,_tmpIsShowRxList,_tmpIsShowPrivateContacts,_tmpIsShowGroupContacts);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the per-run cursor is closed; the shared statement must remain acquired for later
          // emissions.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query to the pool when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void setProfileSettingsVisualFilterDbData(final ProfileSettingsVisualFilterDbData profileSettingsVisualFilterDbData) {
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileSettingsVisualFilterDbData.insert(profileSettingsVisualFilterDbData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No converters are required, since every column is a string or a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
