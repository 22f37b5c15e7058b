/*
 * Reads and saves the contact list filter flags. The table comes from the version 3 to 4
 * migration, and each row is keyed by userId.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualFilterDbData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfileSettingsVisualFilterDao {

    /**
     * Returns null until a row is saved. With rows for several users, the row returned is not
     * defined.
     */
    @Query("SELECT * FROM ProfileSettingsVisualFilterDbData limit 1")
    abstract fun getProfileSettingsVisualFilterDbData(): ProfileSettingsVisualFilterDbData?

    @Query("SELECT * FROM ProfileSettingsVisualFilterDbData limit 1")
    abstract fun getProfileSettingsVisualFilterDbDataFlow(): Flow<ProfileSettingsVisualFilterDbData?>


    /**
     * Because userId is the primary key, saving again for the same user replaces that user's row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setProfileSettingsVisualFilterDbData(
        profileSettingsVisualFilterDbData: ProfileSettingsVisualFilterDbData
    )
}
