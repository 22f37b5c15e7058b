/*
 * Wraps a flow so that each collection sends values through FilteredFlow, emitting only values
 * that pass the predicate.
 */
package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun <T : Any> Flow<T>.filterToFilteredFlow(
    predicate: (T) -> Boolean
) = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@filterToFilteredFlow.collect(FilteredFlow(predicate, collector))
    }
}
