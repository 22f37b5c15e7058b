/*
 * Wraps a connection-response flow so that collecting it drops responses whose result is FAILURE,
 * using ContactsRepositoryResponseFilterCollector.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.data.core.ConnectionResponseDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsRepositoryResponseFilter(private val upstream: Flow<ConnectionResponseDto>) :
    Flow<ConnectionResponseDto> {
    override suspend fun collect(collector: FlowCollector<ConnectionResponseDto>) {
        // Filtering happens separately within each collection.
        upstream.collect(ContactsRepositoryResponseFilterCollector(collector))
    }
}

internal fun Flow<ConnectionResponseDto>.filterCoreConnectionResponse(): Flow<ConnectionResponseDto> =
    ContactsRepositoryResponseFilter(this)
