/*
 * Reads and saves the location settings rows. The no-argument reads return the first row SQLite
 * yields, and the userId overload selects one user's row.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsLocationDbData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfileSettingsLocationDao {

    /**
     * Returns null while empty. With rows for several users, which row is returned is not defined,
     * so the userId overload is the one that targets a user.
     */
    @Query("SELECT * FROM ProfileSettingsLocationDbData limit 1")
    abstract fun getProfileSettingsLocationDbData(): ProfileSettingsLocationDbData?

    @Query("SELECT * FROM ProfileSettingsLocationDbData WHERE userId = :userId")
    abstract fun getProfileSettingsLocationDbData(userId: String): ProfileSettingsLocationDbData?

    @Query("SELECT * FROM ProfileSettingsLocationDbData limit 1")
    abstract fun getProfileSettingsLocationDbDataFlow(): Flow<ProfileSettingsLocationDbData?>


    /**
     * With REPLACE, a row clashing on a unique key overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setProfileSettingsLocationDbData(
        profileSettingsLocationDbData: ProfileSettingsLocationDbData
    )
}
