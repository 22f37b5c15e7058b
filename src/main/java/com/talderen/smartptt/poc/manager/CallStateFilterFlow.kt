/*
 * Wraps an upstream flow so that each collection goes through CallStateFilterCollector and passes
 * on only RX call states.
 */
package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CallStateFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CallStateFilterCollector(collector))
    }

}
