/*
 * Terminal collector for connection-state flows: every state it receives, of any kind, triggers
 * one cache clear on the shared ContactsRepository.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.ConnectionInstance

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

// Drops cached contacts data on every received connection state
internal class ConnectionStateCollector(private val repository: ContactsRepository) :
    FlowCollector<ConnectionInstance.ConnectionState> {
    override suspend fun emit(value: ConnectionInstance.ConnectionState) {
        // Throws if the collecting coroutine has been cancelled, so the clear is skipped once
        // cancellation is seen.
        currentCoroutineContext().ensureActive()
        repository.clearCachedData()
    }
}
