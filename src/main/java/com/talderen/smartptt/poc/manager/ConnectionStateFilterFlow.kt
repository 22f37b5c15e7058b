/*
 * Wraps an upstream flow so that each collection goes through ConnectionStateFilterCollector and
 * keeps only Connected or NotConnected pairs.
 */
package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ConnectionStateFilterCollector(collector))
    }

}
