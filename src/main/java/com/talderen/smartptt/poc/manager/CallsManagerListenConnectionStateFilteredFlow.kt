/*
 * Wraps a connection-state flow so that each collection goes through ConnectionStateFilteredFlow.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This overload takes no predicate, so calls made without arguments resolve here and not to the
 * generic version.
 */
internal fun Flow<ConnectionInstance.ConnectionState>.filterToFilteredFlow() =
    object : Flow<ConnectionInstance.ConnectionState> {
        override suspend fun collect(collector: FlowCollector<ConnectionInstance.ConnectionState>) {
            this@filterToFilteredFlow.collect(ConnectionStateFilteredFlow(collector))
        }
    }
