/*
 * Collector wrapper that passes a value downstream only when the predicate returns true and drops
 * the rest.
 */
package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow<T : Any>(
    private val predicate: (T) -> Boolean,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            collector.emit(value)
        }
    }
}
