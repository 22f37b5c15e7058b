/*
 * Wraps an upstream chat flow so that each collector sees only messages for the view model's group
 * contact, delegating the filtering to ChatFilterCollector.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.repo.data.text.ChatDomainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatFlowFilter(
    private val upstream: Flow<ChatDomainData>,
    private val viewModel: DynamicGroupViewModel
): Flow<ChatDomainData> {

    /**
     * Each collect call collects upstream again, with a fresh filter bound to this downstream
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<ChatDomainData>) {
        upstream.collect(ChatFilterCollector(collector, viewModel))
    }
}
