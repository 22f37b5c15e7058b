/*
 * Each collect call starts a fresh collection of upstream, routing its messages through a
 * MessageBroadcastFilterCollector that forwards to the given collector those whose source or
 * target is viewModel.targetId.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the messages of the current chat. */
class MessageBroadcastFilterFlow(
    private val upstream: Flow<TextMessageDomainData>,
    private val viewModel: ChatDetailViewModel
) : Flow<TextMessageDomainData> {

    override suspend fun collect(collector: FlowCollector<TextMessageDomainData>) {
        upstream.collect(MessageBroadcastFilterCollector(collector, viewModel))
    }
}
