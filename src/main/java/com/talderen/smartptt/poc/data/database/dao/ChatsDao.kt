package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talderen.smartptt.poc.data.database.data.ChatDbData
import kotlinx.coroutines.flow.Flow

/**
 * Chats are matched either by profileId or by participantId.
 */
@Dao
abstract class ChatsDao {
    @Query("SELECT * FROM ChatDbData WHERE profileId = :userId")
    abstract fun getChatDbData(userId: String): ChatDbData?

    /**
     * LIKE treats % and _ in the argument as wildcards, and for ASCII letters SQLite's LIKE
     * ignores case.
     */
    @Query("SELECT * FROM ChatDbData WHERE profileId LIKE :userId or participantId LIKE :userId")
    abstract fun getChatsDbDataList(userId: String): List<ChatDbData>

    /**
     * Newest row first (the table keeps no message times).
     */
    @Query("SELECT * FROM ChatDbData WHERE profileId LIKE :userId or participantId LIKE :userId" +
            " ORDER BY id DESC")
    abstract fun getChatsDbDataListFlow(userId: String): Flow<List<ChatDbData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addChatDbData(chatDbData: ChatDbData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addChatsDbData(chatsDbDataList: List<ChatDbData>)

    @Query("DELETE FROM ChatDbData WHERE profileId LIKE :userId or participantId LIKE :userId")
    abstract fun delChatsDbData(userId: String)

    /**
     * Runs the delete and insert in one transaction, so observers never see the emptied list in
     * between.
     */
    @Transaction
    open fun replaceChatsDbData(userId: String, list: List<ChatDbData>) {
        // Deletes with the same LIKE match as the reads, so rows found by participantId are
        // removed too.
        delChatsDbData(userId)
        addChatsDbData(list)
    }
}
