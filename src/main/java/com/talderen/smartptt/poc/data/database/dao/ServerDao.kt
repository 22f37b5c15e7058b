/*
 * Keeps the stored server list, with single-row and whole-list reads, adds and deletes.
 * replaceServerListDbData swaps the full list in one transaction.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talderen.smartptt.poc.data.database.data.ServerDbData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ServerDao {

    @Query("SELECT * FROM ServerDbData")
    abstract fun getServerDbDataList(): List<ServerDbData>

    /**
     * Returns null when no server has this id.
     */
    @Query("SELECT * FROM ServerDbData WHERE id = :id")
    abstract fun getServerDbData(id: Long): ServerDbData?

    @Query("SELECT * FROM ServerDbData")
    abstract fun getServerDbDataListFlow(): Flow<List<ServerDbData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addServerDbData(serverDbData: ServerDbData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addServerListDbData(serverDbDataList: List<ServerDbData>)

    @Query("DELETE FROM ServerDbData WHERE id = :id")
    abstract fun delServerDbData(id: Long)

    /**
     * Removes every server. It is called by replaceServerListDbData before the new list goes in.
     */
    @Query("DELETE FROM ServerDbData")
    abstract fun delServerListDbData()

    @Transaction
    open fun replaceServerListDbData(list: List<ServerDbData>) {
        delServerListDbData()
        addServerListDbData(list)
    }
}
