/*
 * Wraps a connection-state flow so that collecting it collects the upstream through
 * ConnectionStateFilterCollector, which forwards only ConnectionLost and NotConnected states.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.ConnectionInstance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateFilter(private val upstream: Flow<ConnectionInstance.ConnectionState>) :
    Flow<ConnectionInstance.ConnectionState> {
    override suspend fun collect(collector: FlowCollector<ConnectionInstance.ConnectionState>) {
        // Each collect call starts a new upstream collection with its own filtering collector, so
        // collectors share no state.
        upstream.collect(ConnectionStateFilterCollector(collector))
    }
}

internal fun Flow<ConnectionInstance.ConnectionState>.filterConnectionState(): Flow<ConnectionInstance.ConnectionState> =
    ConnectionStateFilter(this)
