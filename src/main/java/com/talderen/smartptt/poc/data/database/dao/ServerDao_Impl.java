/*
 * Stores server entries (id, name, address, port and an SSL flag) in the ServerDbData table of a
 * Room database and reads them back as ServerDbData objects. The constructor builds one insertion
 * adapter and two reusable delete statements, and every write method below shares them. Each write
 * runs in its own transaction, which commits only if setTransactionSuccessful is reached before
 * endTransaction. Reads acquire a RoomSQLiteQuery, map each cursor row column by column, and close
 * the cursor in finally. The flow variant hands the same mapping to CoroutinesRoom, which runs it
 * again when the ServerDbData table changes.
 */
package com.talderen.smartptt.poc.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talderen.smartptt.poc.data.database.data.ServerDbData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerDao_Impl extends ServerDao {
  // Database that every statement, transaction and query in this class runs against; the
  // constructor sets it once.
  private final RoomDatabase __db;

  // Shared by the single and list inserts; because of its INSERT OR REPLACE, a row that breaks a
  // uniqueness constraint, such as an existing key, replaces the old row instead of failing.
  private final EntityInsertionAdapter<ServerDbData> __insertionAdapterOfServerDbData;

  // Reusable compiled statement: acquire hands it out and release returns it, so each acquire must
  // be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelServerDbData;

  private final SharedSQLiteStatement __preparedStmtOfDelServerListDbData;

  public ServerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServerDbData = new EntityInsertionAdapter<ServerDbData>(__db) {
      @Override
      public String createQuery() {
        // A null id is bound as NULL, so SQLite picks the next AUTOINCREMENT value.
        return "INSERT OR REPLACE INTO `ServerDbData` (`id`,`name`,`address`,`port`,`useSSL`) VALUES (?,?,?,?,?)";
      }

      // Binds the five placeholders in the column order of createQuery (id, name, address, port,
      // useSSL); the indexes must stay in step with that column list.
      @Override
      public void bind(SupportSQLiteStatement stmt, ServerDbData value) {
        // The nullable id, name and address are bound as NULL when absent, because unboxing a null
        // Long for bindLong would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        // Port is a primitive int and needs no null check.
        stmt.bindLong(4, value.getPort());
        final int _tmp;
        // SQLite has no boolean type, so useSSL is stored as 1 or 0; the readers below turn any
        // non-zero value back into true.
        _tmp = value.getUseSSL() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    // Its one placeholder takes the id to delete.
    this.__preparedStmtOfDelServerDbData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ServerDbData WHERE id = ?";
        return _query;
      }
    };
    // Has no placeholder, so nothing is bound before it runs.
    this.__preparedStmtOfDelServerListDbData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ServerDbData";
        return _query;
      }
    };
  }

  @Override
  public void addServerDbData(final ServerDbData serverDbData) {
    // Room's guard that refuses this blocking call while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfServerDbData.insert(serverDbData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addServerListDbData(final List<ServerDbData> serverDbDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any element rolls back every
      // element of this call; an empty list writes nothing.
      __insertionAdapterOfServerDbData.insert(serverDbDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceServerListDbData(final List<ServerDbData> list) {
    // Wraps the superclass logic in one transaction, so whatever it changes commits together, or
    // rolls back if it throws.
    __db.beginTransaction();
    try {
      super.replaceServerListDbData(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delServerDbData(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelServerDbData.acquire();
    int _argIndex = 1;
    // An id with no matching row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction inside finally, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfDelServerDbData.release(_stmt);
    }
  }

  @Override
  public void delServerListDbData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelServerListDbData.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of the table in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelServerListDbData.release(_stmt);
    }
  }

  @Override
  public List<ServerDbData> getServerDbDataList() {
    final String _sql = "SELECT * FROM ServerDbData";
    // The 0 is the number of bind arguments; the query is released in finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // rather than leading to a read of the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfUseSSL = CursorUtil.getColumnIndexOrThrow(_cursor, "useSSL");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<ServerDbData> _result = new ArrayList<ServerDbData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServerDbData _item;
        final Long _tmpId;
        // Each nullable column is checked with isNull first, because getLong and getString would
        // not give null for a NULL id or name.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpPort;
        // getInt yields 0 for a NULL port or useSSL, so such a row reads as port 0 and useSSL
        // false.
        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
        final boolean _tmpUseSSL;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseSSL);
        // A stored 1 or 2 maps to true, and 0 maps to false.
        _tmpUseSSL = _tmp != 0;
        _item = new ServerDbData(_tmpId,_tmpName,_tmpAddress,_tmpPort,_tmpUseSSL);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ServerDbData getServerDbData(final long id) {
    final String _sql = "SELECT * FROM ServerDbData WHERE id = ?";
    // One bind argument, the id, goes at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfUseSSL = CursorUtil.getColumnIndexOrThrow(_cursor, "useSSL");
      final ServerDbData _result;
      // Only the first row is read; when no row has this id, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpPort;
        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
        final boolean _tmpUseSSL;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseSSL);
        _tmpUseSSL = _tmp != 0;
        _result = new ServerDbData(_tmpId,_tmpName,_tmpAddress,_tmpPort,_tmpUseSSL);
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
  public Flow<List<ServerDbData>> getServerDbDataListFlow() {
    final String _sql = "SELECT * FROM ServerDbData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false means the query is not wrapped in a transaction; the table-name array tells
    // CoroutinesRoom that changes to ServerDbData should rerun call() and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ServerDbData"}, new Callable<List<ServerDbData>>() {
      @Override
      public List<ServerDbData> call() throws Exception {
        // call() can run once per emission, so the one acquired statement is reused across runs
        // and only the cursor is closed each time.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfUseSSL = CursorUtil.getColumnIndexOrThrow(_cursor, "useSSL");
          final List<ServerDbData> _result = new ArrayList<ServerDbData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServerDbData _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final boolean _tmpUseSSL;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseSSL);
            _tmpUseSSL = _tmp != 0;
            _item = new ServerDbData(_tmpId,_tmpName,_tmpAddress,_tmpPort,_tmpUseSSL);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when the garbage collector finalizes this callable,
      // not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, since all five columns map directly to Long, String, int or boolean
  // without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
