/*
 * Reads and saves the emergency settings row. With no userId filter here, every read returns
 * whichever row SQLite yields first.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsEmergencyDbData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfileSettingsEmergencyDao {

    /**
     * Returns null until a row is saved. With rows for several users, which one comes back is not
     * defined.
     */
    @Query("SELECT * FROM ProfileSettingsEmergencyDbData limit 1")
    abstract fun getProfileSettingsEmergencyDbData(): ProfileSettingsEmergencyDbData?

    @Query("SELECT * FROM ProfileSettingsEmergencyDbData limit 1")
    abstract fun getProfileSettingsEmergencyDbDataFlow(): Flow<ProfileSettingsEmergencyDbData?>


    /**
     * With REPLACE, a row clashing on a unique key overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setProfileSettingsEmergencyDbData(
        profileSettingsEmergencyDbData: ProfileSettingsEmergencyDbData
    )
}
