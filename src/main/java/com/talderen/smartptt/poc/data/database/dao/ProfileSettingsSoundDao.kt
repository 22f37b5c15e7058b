/*
 * Reads and saves the sound settings row, with a one-off read and a Flow read of the same first
 * row.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsSoundDbData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfileSettingsSoundDao {

    /**
     * Returns null while the table is empty. With several rows, the result is not defined.
     */
    @Query("SELECT * FROM ProfileSettingsSoundDbData limit 1")
    abstract fun getProfileSettingsSoundDbData(): ProfileSettingsSoundDbData?

    @Query("SELECT * FROM ProfileSettingsSoundDbData limit 1")
    abstract fun getProfileSettingsSoundDbDataFlow(): Flow<ProfileSettingsSoundDbData?>


    /**
     * With REPLACE, a row clashing on a unique key overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setProfileSettingsSoundDbData(
        profileSettingsSoundDbData: ProfileSettingsSoundDbData
    )
}
