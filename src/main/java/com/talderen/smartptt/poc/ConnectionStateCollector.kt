/*
 * Flow collector that checks the coroutine is still active, casts each value to a connection state
 * and notifies the main activity. The state itself is not passed on, and a value of another type
 * throws ClassCastException.
 */
package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.data.ConnectionInstance

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateCollector<T>(private val mainActivity: MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()
        val connectionInstance = value as ConnectionInstance.ConnectionState
        mainActivity.onConnectionStateChanged()
    }
}
