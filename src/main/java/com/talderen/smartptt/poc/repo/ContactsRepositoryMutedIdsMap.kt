/*
 * Turns a flow of connection responses into a flow of muted-id sets by collecting the upstream
 * through ContactsRepositoryMutedIdsMapCollector, which runs one database query per response.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.data.core.ConnectionResponseDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsRepositoryMutedIdsMap(private val upstream: Flow<ConnectionResponseDto>, private val repository: ContactsRepository) :
    Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // A new mapping collector per collect call keeps separate collectors independent.
        upstream.collect(ContactsRepositoryMutedIdsMapCollector(collector, repository))
    }
}

internal fun Flow<ConnectionResponseDto>.mapCoreConnectionResponse(repository: ContactsRepository): Flow<Set<String>> =
    ContactsRepositoryMutedIdsMap(this, repository)
