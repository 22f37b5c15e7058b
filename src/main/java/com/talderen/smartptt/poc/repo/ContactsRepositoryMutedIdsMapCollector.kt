package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.data.core.ConnectionResponseDto

import kotlinx.coroutines.flow.FlowCollector

// Maps each connection response to the set of muted contact ids stored for the current user
internal class ContactsRepositoryMutedIdsMapCollector(private val collector: FlowCollector<Set<String>>, private val repository: ContactsRepository) :
    FlowCollector<ConnectionResponseDto> {
    override suspend fun emit(value: ConnectionResponseDto) {
        // The query runs once per response for the user id the server gives in it, which may not be
        // in ConnectionInstance yet, so a changed user yields that user's muted ids.
        val profileMutedContactsDbDataList =
            repository.roomDb.mutedContactsDao().getProfileMutedContactsDbDataList(value.clientId ?: repository.connectionInstance.userId)
        // LinkedHashSet keeps database order and drops duplicate ids; an empty query result emits
        // an empty set rather than skipping the emission.
        collector.emit(LinkedHashSet<String>().apply { profileMutedContactsDbDataList.map { it.mutedContactId }.let { addAll(it) } })
    }
}
