/*
 * Room implementation that stores pairs of userId and mutedContactId, one MutedContactDbData row
 * per pair. Adds use a compiled INSERT OR REPLACE, single deletes reuse one shared DELETE, and
 * bulk deletes build a fresh statement sized to the id list. Each write runs in its own
 * transaction. Reads return all rows for a userId, either once as a list or as a Flow that
 * re-queries whenever the table changes.
 */
package com.talderen.smartptt.poc.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talderen.smartptt.poc.data.database.data.MutedContactDbData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MutedContactDao_Impl extends MutedContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MutedContactDbData> __insertionAdapterOfMutedContactDbData;

  private final SharedSQLiteStatement __preparedStmtOfDelProfileMutedContact;

  public MutedContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Replaces a row that conflicts on a unique or key column instead of failing. A null id binds
    // NULL.
    this.__insertionAdapterOfMutedContactDbData = new EntityInsertionAdapter<MutedContactDbData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MutedContactDbData` (`id`,`userId`,`mutedContactId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MutedContactDbData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getMutedContactId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMutedContactId());
        }
      }
    };
    this.__preparedStmtOfDelProfileMutedContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MutedContactDbData WHERE userId = ? and mutedContactId = ?";
        return _query;
      }
    };
  }

  @Override
  public void addProfileMutedContact(final MutedContactDbData mutedContact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMutedContactDbData.insert(mutedContact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addProfileMutedContacts(final List<MutedContactDbData> mutedContacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so either every row is written or, on failure, none is.
      __insertionAdapterOfMutedContactDbData.insert(mutedContacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delProfileMutedContact(final String profileId, final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelProfileMutedContact.acquire();
    int _argIndex = 1;
    // Both columns must match exactly. A null profileId or contactId binds NULL, which = never
    // matches, so nothing is deleted.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelProfileMutedContact.release(_stmt);
    }
  }

  @Override
  public void delProfileMutedContacts(final String profileId, final List<String> contactIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders depends on the list. For
    // three ids it reads DELETE FROM MutedContactDbData WHERE userId = ? and mutedContactId IN
    // (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM MutedContactDbData WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and mutedContactId IN (");
    // A null list throws NullPointerException here. SQLite caps the number of bound parameters per
    // statement, so a very long list can fail to compile.
    final int _inputSize = contactIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, since its text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    // Ids bind from slot 2 upward in list order, for example slots 2, 3 and 4 for three ids. A
    // null id binds NULL and matches no row.
    _argIndex = 2;
    for (String _item : contactIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MutedContactDbData> getProfileMutedContactsDbDataList(final String profileId) {
    // Filters only on userId, with =, so the list holds every row for that user in no set order.
    // It is empty for a null profileId.
    final String _sql = "SELECT * FROM MutedContactDbData WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMutedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mutedContactId");
      final List<MutedContactDbData> _result = new ArrayList<MutedContactDbData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MutedContactDbData _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpMutedContactId;
        if (_cursor.isNull(_cursorIndexOfMutedContactId)) {
          _tmpMutedContactId = null;
        } else {
          _tmpMutedContactId = _cursor.getString(_cursorIndexOfMutedContactId);
        }
        _item = new MutedContactDbData(_tmpId,_tmpUserId,_tmpMutedContactId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<MutedContactDbData>> getProfileMutedContactsDbDataListFlow(final String profileId) {
    final String _sql = "SELECT * FROM MutedContactDbData WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    // Observes MutedContactDbData: each write that invalidates the table reruns call and emits a
    // new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"MutedContactDbData"}, new Callable<List<MutedContactDbData>>() {
      @Override
      public List<MutedContactDbData> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMutedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mutedContactId");
          final List<MutedContactDbData> _result = new ArrayList<MutedContactDbData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MutedContactDbData _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMutedContactId;
            if (_cursor.isNull(_cursorIndexOfMutedContactId)) {
              _tmpMutedContactId = null;
            } else {
              _tmpMutedContactId = _cursor.getString(_cursorIndexOfMutedContactId);
            }
            _item = new MutedContactDbData(_tmpId,_tmpUserId,_tmpMutedContactId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as the Flow's Callable and is released on finalize, because
      // each rerun reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
