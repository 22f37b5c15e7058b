/*
 * Flow collector that stores each emitted list as the manager's servers, replacing the previous
 * list.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.repo.data.servers.ServerDomainData

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class ServersCollector<T>(
    private val manager: ConnectionManager
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws if the collecting coroutine is cancelled, which leaves the servers list
        // unchanged.
        currentCoroutineContext().ensureActive()

        (value as List<ServerDomainData>).let { servers ->
            manager.servers = servers
        }
    }
}
