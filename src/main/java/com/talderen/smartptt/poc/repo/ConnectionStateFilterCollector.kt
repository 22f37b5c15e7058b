package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.ConnectionInstance

import kotlinx.coroutines.flow.FlowCollector

// Passes on only states in which the connection is lost or not established
internal class ConnectionStateFilterCollector(private val collector: FlowCollector<ConnectionInstance.ConnectionState>) :
    FlowCollector<ConnectionInstance.ConnectionState> {
    /**
     * Any other state, such as an established connection, is dropped without reaching the
     * downstream collector.
     */
    override suspend fun emit(value: ConnectionInstance.ConnectionState) {
        if (value is ConnectionInstance.ConnectionState.ConnectionLost ||
            value is ConnectionInstance.ConnectionState.NotConnected
        ) {
            collector.emit(value)
        }
    }
}
