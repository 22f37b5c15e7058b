/*
 * Reads and saves the visual settings row, with a one-off read and a Flow read of the same first
 * row.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualDbData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfileSettingsVisualDao {

    /**
     * Returns null until a row is saved. With several rows, which one comes back is not defined.
     */
    @Query("SELECT * FROM ProfileSettingsVisualDbData limit 1")
    abstract fun getProfileSettingsVisualDbData(): ProfileSettingsVisualDbData?

    @Query("SELECT * FROM ProfileSettingsVisualDbData limit 1")
    abstract fun getProfileSettingsVisualDbDataFlow(): Flow<ProfileSettingsVisualDbData?>


    /**
     * With REPLACE, a row clashing on a unique key overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setProfileSettingsVisualDbData(
        profileSettingsVisualDbData: ProfileSettingsVisualDbData
    )
}
