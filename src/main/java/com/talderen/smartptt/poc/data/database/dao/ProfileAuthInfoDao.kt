package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.ProfileAuthInfoDbData
import kotlinx.coroutines.flow.Flow

/**
 * Profile auth info; the methods without a userId argument read whichever row SQLite returns
 * first.
 */
@Dao
abstract class ProfileAuthInfoDao {

    /**
     * LIMIT 1 with no ORDER BY means the row returned is not defined when several profiles are
     * stored. Returns null when no profile is stored.
     */
    @Query("SELECT * FROM ProfileAuthInfoDbData limit 1")
    abstract fun getProfileInformationDbData(): ProfileAuthInfoDbData?

    /**
     * Returns null when no profile with that user id is stored.
     */
    @Query("SELECT * FROM ProfileAuthInfoDbData WHERE userId = :userId")
    abstract fun getProfileInformationDbData(userId: String): ProfileAuthInfoDbData?

    @Query("SELECT * FROM ProfileAuthInfoDbData limit 1")
    abstract fun getProfileInformationDbDataFlow(): Flow<ProfileAuthInfoDbData?>

    /**
     * Returns null when no profile with that username is stored.
     */
    @Query("SELECT * FROM ProfileAuthInfoDbData WHERE username = :username")
    abstract fun getProfileInformationDbDataByUsername(username: String): ProfileAuthInfoDbData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setProfileInformationDbData(
        profileInformationDbData: ProfileAuthInfoDbData
    )
}
