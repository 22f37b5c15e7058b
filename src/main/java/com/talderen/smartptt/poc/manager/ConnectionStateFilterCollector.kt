/*
 * Passes on only pairs whose first element is NotConnected or Connected and drops any other
 * connection state.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateFilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Pair<*, *>).first.let {
            if (it is ConnectionState.NotConnected || it is ConnectionState.Connected)
                downstream.emit(value)
        }
    }
}
