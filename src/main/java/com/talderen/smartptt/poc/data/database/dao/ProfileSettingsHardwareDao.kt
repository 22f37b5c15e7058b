/*
 * Reads and saves the hardware settings rows. These include the button lists added by a schema
 * migration. The no-argument reads return the first row SQLite yields, and the userId overload
 * selects one user's row.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsHardwareDbData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfileSettingsHardwareDao {

    /**
     * Returns null while the table is empty. With several rows, the result is not defined.
     */
    @Query("SELECT * FROM ProfileSettingsHardwareDbData limit 1")
    abstract fun getProfileSettingsHardwareDbData(): ProfileSettingsHardwareDbData?

    @Query("SELECT * FROM ProfileSettingsHardwareDbData WHERE userId = :userId")
    abstract fun getProfileSettingsHardwareDbData(userId: String): ProfileSettingsHardwareDbData?

    @Query("SELECT * FROM ProfileSettingsHardwareDbData limit 1")
    abstract fun getProfileSettingsHardwareDbDataFlow(): Flow<ProfileSettingsHardwareDbData?>


    /**
     * With REPLACE, a row clashing on a unique key overwrites the stored one rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setProfileSettingsHardwareDbData(
        profileSettingsHardwareDbData: ProfileSettingsHardwareDbData
    )
}
