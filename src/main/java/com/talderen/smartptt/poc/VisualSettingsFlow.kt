/*
 * Wraps an upstream flow so that each collection passes its values through a
 * VisualSettingsFlowCollector bound to the activity before the downstream collector gets them.
 */
package com.talderen.smartptt.poc

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
class VisualSettingsFlow<T>(private val upstream: Flow<T>, private val activity: MainActivity) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(VisualSettingsFlowCollector(collector, activity))
    }
}
