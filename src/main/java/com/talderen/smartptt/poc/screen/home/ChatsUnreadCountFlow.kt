/*
 * Turns each list emitted by the source into one unread total: items are cast to chat data, kept
 * if active and their participant is a known contact, then summed.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.enums.text.ChatDataStatus
import com.talderen.smartptt.poc.repo.data.text.ChatDomainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatsUnreadCountFlow(
    private val sourceFlow: Flow<List<Any?>>,
    private val viewModel: HomeViewModel
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // One total is emitted per source list, in order; an empty list emits zero.
        sourceFlow.collect { value: List<Any?> ->
            val unreadCount = value
                .asSequence()
                .map { it as ChatDomainData }
                .filter { chatData ->
                    chatData.chatStatus == ChatDataStatus.ACTIVE
                            && viewModel.contactsRepository.getContactInfoDomainData(
                        chatData.participantId
                    ) != null
                }
                .sumOf { chat -> chat.unreadMessagesCount }
            collector.emit(unreadCount)
        }
    }
}
