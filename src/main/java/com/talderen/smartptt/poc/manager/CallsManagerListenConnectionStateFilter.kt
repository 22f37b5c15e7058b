/*
 * Collector wrapper that passes only Connected, NotConnected and ConnectionLost states to the
 * downstream collector.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateFilteredFlow(
    private val collector: FlowCollector<ConnectionInstance.ConnectionState>
) : FlowCollector<ConnectionInstance.ConnectionState> {
    override suspend fun emit(value: ConnectionInstance.ConnectionState) {
        // All three branches behave the same way, and any other state is dropped, so downstream
        // collectors never receive it.
        when (value) {
            is ConnectionInstance.ConnectionState.Connected -> {
                collector.emit(value)
            }

            is ConnectionInstance.ConnectionState.NotConnected -> {
                collector.emit(value)
            }

            is ConnectionInstance.ConnectionState.ConnectionLost -> {
                collector.emit(value)
            }

            else -> {}
        }
    }
}
