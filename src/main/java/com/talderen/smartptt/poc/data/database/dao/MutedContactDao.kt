/*
 * Every read and delete filters on userId equal to the given profile id, and the deletes also
 * narrow by mutedContactId. A change to one profile's mutes therefore leaves other profiles' rows
 * in place.
 */
package com.talderen.smartptt.poc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talderen.smartptt.poc.data.database.data.MutedContactDbData
import kotlinx.coroutines.flow.Flow

/**
 * Muted contacts are kept per profile; each row pairs the profile's userId with a mutedContactId.
 */
@Dao
abstract class MutedContactDao {
    @Query("SELECT * FROM MutedContactDbData WHERE userId = :profileId")
    abstract fun getProfileMutedContactsDbDataList(profileId: String): List<MutedContactDbData>

    /**
     * Room re-runs this query and emits a new list after each write to MutedContactDbData. The
     * list variant above reads only once.
     */
    @Query("SELECT * FROM MutedContactDbData WHERE userId = :profileId")
    abstract fun getProfileMutedContactsDbDataListFlow(profileId: String): Flow<List<MutedContactDbData>>

    /**
     * With REPLACE, adding a pair that clashes with a stored row on a unique key overwrites it
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addProfileMutedContact(mutedContact: MutedContactDbData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addProfileMutedContacts(mutedContacts: List<MutedContactDbData>)

    /**
     * An empty contactIds list expands to IN () and deletes nothing.
     */
    @Query("DELETE FROM MutedContactDbData WHERE userId = :profileId and mutedContactId IN (:contactIds)")
    abstract fun delProfileMutedContacts(profileId: String, contactIds: List<String>)

    @Query("DELETE FROM MutedContactDbData WHERE userId = :profileId and mutedContactId = :contactId")
    abstract fun delProfileMutedContact(profileId: String, contactId: String)
}
