package com.talderen.smartptt.poc.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter operator that passes on only packs in which the dynamic group
 * of the selected contact has been removed.
 */
internal class ContactStatusFilter(
    private val upstream: Flow<Any?>,
    private val callsManager: CallsManager
) : Flow<Any?> {
    /**
     * Each collect call wraps the given collector and starts a new upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ContactStatusFilterCollector(collector, callsManager))
    }
}
