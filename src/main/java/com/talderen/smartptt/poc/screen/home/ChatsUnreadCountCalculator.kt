/*
 * Sums unread message counts over the text repository's chats, counting only active chats whose
 * participant the contacts repository still returns.
 */
package com.talderen.smartptt.poc.screen.home

import com.talderen.smartptt.poc.enums.text.ChatDataStatus

class ChatsUnreadCountCalculator(private val viewModel: HomeViewModel) {
    /**
     * An empty map yields zero.
     */
    suspend fun invoke() = viewModel.textRepository.chatsDomainDataMap.values.asSequence()
        .filter { chatData ->
            chatData.chatStatus == ChatDataStatus.ACTIVE &&
                    viewModel.contactsRepository.getContactInfoDomainData(chatData.participantId) != null
        }.sumOf { chat -> chat.unreadMessagesCount }
}
