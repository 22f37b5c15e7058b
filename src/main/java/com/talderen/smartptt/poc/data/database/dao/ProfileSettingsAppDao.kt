/*
 * Reads and saves the app settings rows kept per user. The no-argument reads take whichever row
 * SQLite returns first, so they give a defined answer only while one user's settings are stored.
 * The userId overload selects a given user's row.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsAppDbData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfileSettingsAppDao {

    /**
     * Returns null while the table is empty.
     */
    @Query("SELECT * FROM ProfileSettingsAppDbData limit 1")
    abstract fun getProfileSettingsAppDbData(): ProfileSettingsAppDbData?

    @Query("SELECT * FROM ProfileSettingsAppDbData WHERE userId = :userId")
    abstract fun getProfileSettingsAppDbData(userId: String): ProfileSettingsAppDbData?

    @Query("SELECT * FROM ProfileSettingsAppDbData limit 1")
    abstract fun getProfileSettingsAppDbDataFlow(): Flow<ProfileSettingsAppDbData?>

    /**
     * With REPLACE, saving a row that clashes with a stored one on a unique key overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setProfileSettingsAppDbData(
        profileSettingsAppDbData: ProfileSettingsAppDbData
    )
}
