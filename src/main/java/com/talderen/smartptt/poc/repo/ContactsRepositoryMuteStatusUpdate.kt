/*
 * Saves a mute or unmute of contacts for the current user through the muted-contacts DAO.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.database.data.MutedContactDbData

internal suspend fun updateMuteStatus(mute: Boolean, repository: ContactsRepository, contactIdList: List<String>) {
    // Muting turns ids [a, b] into two rows that share the userId; unmuting deletes those ids for
    // that user.
    if (mute) repository.roomDb.mutedContactsDao().addProfileMutedContacts(contactIdList.map {
        MutedContactDbData(userId = repository.connectionInstance.userId, mutedContactId = it)
    })
    else if (!mute) repository.roomDb.mutedContactsDao().delProfileMutedContacts(repository.connectionInstance.userId, contactIdList)
}
