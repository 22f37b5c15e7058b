/*
 * Keeps app-wide settings as key/value rows in AppPropertyDbData, with typed helpers for the one
 * key defined here, the current user id.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.AppPropertyDbData

@Dao
abstract class AppPropertyDao {
    @Query("SELECT * FROM AppPropertyDbData WHERE propertyKey = :key")
    abstract fun getProperty(key: String): AppPropertyDbData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setProperty(appProperty: AppPropertyDbData)

    /**
     * Returns null when no row has this key.
     */
    fun getCurrentUserId(): String? {
        return getProperty(KEY_CURRENT_USER_ID)?.propertyValue
    }

    /**
     * With REPLACE, a write that clashes with an existing row on a unique key overwrites that row
     * instead of failing.
     */
    fun setCurrentUserId(currentUserId: String) {
        setProperty(AppPropertyDbData(KEY_CURRENT_USER_ID, currentUserId))
    }

    companion object {
        const val KEY_CURRENT_USER_ID = "KEY_CURRENT_USER_ID"
    }
}
