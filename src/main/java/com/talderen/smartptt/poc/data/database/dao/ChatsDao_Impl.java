/*
 * Room implementation of chat storage: ChatDbData rows with an id, a profile id, a participant id
 * and an unread count. Writes use one compiled INSERT OR REPLACE or a shared DELETE statement,
 * each in its own transaction. Reads map cursor rows column by column into ChatDbData objects.
 * getChatDbData matches the user id against profileId exactly, while the list, flow and delete
 * methods match it against either profileId or participantId with LIKE. The flow variant reruns
 * its query whenever the ChatDbData table changes.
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

import com.talderen.smartptt.poc.data.database.data.ChatDbData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatsDao_Impl extends ChatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatDbData> __insertionAdapterOfChatDbData;

  // Created once and reused: acquire hands out the compiled DELETE and release returns it, so
  // every use must pair the two.
  private final SharedSQLiteStatement __preparedStmtOfDelChatsDbData;

  public ChatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter shared by both add methods. A row that conflicts on a unique or key column is
    // replaced, not duplicated.
    this.__insertionAdapterOfChatDbData = new EntityInsertionAdapter<ChatDbData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatDbData` (`id`,`profileId`,`participantId`,`unreadMessagesCount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDbData value) {
        // A null id binds NULL. The unread count is a primitive long and is always bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        if (value.getParticipantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParticipantId());
        }
        stmt.bindLong(4, value.getUnreadMessagesCount());
      }
    };
    this.__preparedStmtOfDelChatsDbData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatDbData WHERE profileId LIKE ? or participantId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void addChatDbData(final ChatDbData chatDbData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatDbData.insert(chatDbData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addChatsDbData(final List<ChatDbData> chatsDbDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any item rolls back the
      // items already written. An empty list writes nothing.
      __insertionAdapterOfChatDbData.insert(chatsDbDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceChatsDbData(final String userId, final List<ChatDbData> list) {
    // Wraps the inherited logic in a single transaction, so everything it writes either commits
    // together or, if it throws, rolls back together.
    __db.beginTransaction();
    try {
      super.replaceChatsDbData(userId, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delChatsDbData(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelChatsDbData.acquire();
    int _argIndex = 1;
    // The same userId fills both placeholders. Because the match uses LIKE, percent and underscore
    // in userId act as wildcards (an id of a_b also deletes rows for axb), and SQLite compares
    // ASCII letters without regard to case. A null userId matches nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement goes back even if the delete throws.
      __preparedStmtOfDelChatsDbData.release(_stmt);
    }
  }

  @Override
  public ChatDbData getChatDbData(final String userId) {
    // Uses = rather than LIKE and checks only profileId, so a row matches through its profileId
    // and never through its participantId. With several matches, which row comes first is up to
    // SQLite, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM ChatDbData WHERE profileId = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
      final ChatDbData _result;
      // The result is null when no row matches, which is always the case for a null userId.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final long _tmpUnreadMessagesCount;
        _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
        _result = new ChatDbData(_tmpId,_tmpProfileId,_tmpParticipantId,_tmpUnreadMessagesCount);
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
  public List<ChatDbData> getChatsDbDataList(final String userId) {
    // Same LIKE matching as delChatsDbData, so wildcards in userId widen the result.
    final String _sql = "SELECT * FROM ChatDbData WHERE profileId LIKE ? or participantId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
      // The list is sized from the row count up front. When nothing matches it is empty, never
      // null.
      final List<ChatDbData> _result = new ArrayList<ChatDbData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDbData _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final long _tmpUnreadMessagesCount;
        _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
        _item = new ChatDbData(_tmpId,_tmpProfileId,_tmpParticipantId,_tmpUnreadMessagesCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<ChatDbData>> getChatsDbDataListFlow(final String userId) {
    // Returns the highest ids first, whereas getChatsDbDataList has no ORDER BY.
    final String _sql = "SELECT * FROM ChatDbData WHERE profileId LIKE ? or participantId LIKE ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Passing the table name makes Room rerun call and emit a fresh list each time a write
    // invalidates ChatDbData. The false argument means the query does not run inside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ChatDbData"}, new Callable<List<ChatDbData>>() {
      @Override
      public List<ChatDbData> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
          final List<ChatDbData> _result = new ArrayList<ChatDbData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatDbData _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpParticipantId;
            if (_cursor.isNull(_cursorIndexOfParticipantId)) {
              _tmpParticipantId = null;
            } else {
              _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
            }
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            _item = new ChatDbData(_tmpId,_tmpProfileId,_tmpParticipantId,_tmpUnreadMessagesCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused for every emission, so it is released only when the Callable is
      // finalized, not after each run. The cursor, by contrast, is closed after every run.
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
