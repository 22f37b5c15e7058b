/*
 * Saves and loads the sign-in record held in the ProfileAuthInfoDbData table, converting each row
 * to a ProfileAuthInfoDbData object and back. All writes go through one EntityInsertionAdapter
 * built in the constructor. Its INSERT OR REPLACE statement binds userId, username, password and
 * the authorised flag, in that column order. The blocking readers acquire a pooled
 * RoomSQLiteQuery, bind any argument, run it and map at most the first row. They release the
 * cursor and the query in a finally block and return null when nothing matches. The Flow reader
 * repeats the same mapping each time Room reports a change to the table.
 */
package com.talderen.smartptt.poc.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talderen.smartptt.poc.data.database.data.ProfileAuthInfoDbData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileAuthInfoDao_Impl extends ProfileAuthInfoDao {
  // Database that every query and transaction in this DAO runs against; the insertion adapter is
  // bound to the same instance.
  private final RoomDatabase __db;

  // Created once per DAO and reused for every write; createQuery supplies the SQL and bind fills
  // it for each entity.
  private final EntityInsertionAdapter<ProfileAuthInfoDbData> __insertionAdapterOfProfileAuthInfoDbData;

  public ProfileAuthInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileAuthInfoDbData = new EntityInsertionAdapter<ProfileAuthInfoDbData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing unique or primary key replaces
        // the old row instead of failing, so saving the same profile twice acts as an update.
        return "INSERT OR REPLACE INTO `ProfileAuthInfoDbData` (`userId`,`username`,`password`,`authorised`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileAuthInfoDbData value) {
        // Placeholders are 1-based and follow the column list in createQuery. Each nullable string
        // is checked so that a null is stored as SQL NULL rather than handed to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0.
        final int _tmp;
        _tmp = value.getAuthorised() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
  }

  @Override
  public ProfileAuthInfoDbData getProfileInformationDbData() {
    // Returns a single row. The query has no ORDER BY, so when the table holds several rows SQLite
    // decides which one comes first.
    final String _sql = "SELECT * FROM ProfileAuthInfoDbData limit 1";
    // Takes no bind arguments. The query object comes from Room's pool and must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column indexes are resolved by name once, before any row is read; getColumnIndexOrThrow
      // throws if the result set lacks one of the four columns.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfAuthorised = CursorUtil.getColumnIndexOrThrow(_cursor, "authorised");
      final ProfileAuthInfoDbData _result;
      // Only the first row is mapped. An empty table falls through to a null result, which callers
      // must handle.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final boolean _tmpAuthorised;
        final int _tmp;
        // Reverses the bind mapping: any nonzero integer reads as true, so a stored 1 gives true
        // and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfAuthorised);
        _tmpAuthorised = _tmp != 0;
        _result = new ProfileAuthInfoDbData(_tmpUserId,_tmpUsername,_tmpPassword,_tmpAuthorised);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run even when mapping throws. Closing the cursor first and then releasing the
      // statement returns the query object to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProfileAuthInfoDbData getProfileInformationDbData(final String userId) {
    // A null userId is bound as NULL, and "userId = NULL" is never true in SQL, so a null argument
    // always yields a null result.
    final String _sql = "SELECT * FROM ProfileAuthInfoDbData WHERE userId = ?";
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
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfAuthorised = CursorUtil.getColumnIndexOrThrow(_cursor, "authorised");
      final ProfileAuthInfoDbData _result;
      // If several rows share the userId, only the first one returned is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final boolean _tmpAuthorised;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuthorised);
        _tmpAuthorised = _tmp != 0;
        _result = new ProfileAuthInfoDbData(_tmpUserId,_tmpUsername,_tmpPassword,_tmpAuthorised);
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
  public ProfileAuthInfoDbData getProfileInformationDbDataByUsername(final String username) {
    // Several rows can carry the same username as far as this query is concerned; only the first
    // one returned is used.
    final String _sql = "SELECT * FROM ProfileAuthInfoDbData WHERE username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfAuthorised = CursorUtil.getColumnIndexOrThrow(_cursor, "authorised");
      final ProfileAuthInfoDbData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final boolean _tmpAuthorised;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuthorised);
        _tmpAuthorised = _tmp != 0;
        _result = new ProfileAuthInfoDbData(_tmpUserId,_tmpUsername,_tmpPassword,_tmpAuthorised);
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
  public Flow<ProfileAuthInfoDbData> getProfileInformationDbDataFlow() {
    final String _sql = "SELECT * FROM ProfileAuthInfoDbData limit 1";
    // Acquired once for the whole life of the Flow, not per emission, so it is released in
    // finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query does not run in a transaction. The table name tells Room
    // which writes re-run the Callable, so each setProfileInformationDbData call triggers a fresh
    // emission, and an empty table emits null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ProfileAuthInfoDbData"}, new Callable<ProfileAuthInfoDbData>() {
      @Override
      public ProfileAuthInfoDbData call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfAuthorised = CursorUtil.getColumnIndexOrThrow(_cursor, "authorised");
          final ProfileAuthInfoDbData _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final boolean _tmpAuthorised;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAuthorised);
            _tmpAuthorised = _tmp != 0;
            _result = new ProfileAuthInfoDbData(_tmpUserId,_tmpUsername,_tmpPassword,_tmpAuthorised);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the shared statement stays acquired for the next
          // re-query.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query only once the Callable is finalized by garbage collection.
        _statement.release();
      }
    });
  }

  @Override
  public void setProfileInformationDbData(final ProfileAuthInfoDbData profileInformationDbData) {
    // The single insert runs in its own transaction. setTransactionSuccessful must come before
    // endTransaction; if insert throws, that step is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileAuthInfoDbData.insert(profileInformationDbData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed: every column is either a string or a boolean stored as an
  // integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
