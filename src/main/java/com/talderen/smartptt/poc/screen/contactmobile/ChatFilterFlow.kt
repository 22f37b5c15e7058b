/*
 * Wraps an upstream chat flow so that each collection runs through a ChatFilterCollector. Because
 * mobileContactId is read per item, a change to it affects items that arrive later.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.repo.data.text.ChatDomainData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatFilterFlow constructor(
    private val flow: Flow<ChatDomainData>,
    private val viewModel: MobileViewModel,
) : Flow<ChatDomainData> {

    override suspend fun collect(collector: FlowCollector<ChatDomainData>) {
        flow.collect(ChatFilterCollector(collector, viewModel))
    }
}
