/*
 * Flow wrapper that, when collected, collects the source flow through SettingsAppMapCollector, so
 * auth-info emissions reach the collector as the current app settings.
 */
package com.talderen.smartptt.poc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsAppMapFlow(
    private val flow: Flow<Any?>,
    private val mainActivity: MainActivity
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SettingsAppMapCollector(collector, mainActivity))
    }
}
