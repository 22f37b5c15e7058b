/*
 * Turns the view model's stored chats into view rows, keeping only active chats with the group
 * contact and pairing each one with its contact info.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.enums.text.ChatDataStatus
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupChatViewData

class ChatViewDataListBuilder(
    private val viewModel: DynamicGroupViewModel
) {
    fun run(): List<DynamicGroupChatViewData> = viewModel.textRepository.chatsDomainDataMap.values
        .filter {
            it.chatStatus == ChatDataStatus.ACTIVE && it.participantId == viewModel.groupContactId
        }
        .mapNotNull { chat ->
            val contactInfo = viewModel.contactsRepository.getContactInfoDomainData(chat.participantId)
            // A chat is dropped when no contact info is found for its participant.
            contactInfo?.let { viewModel.createChatViewData(it, chat) }
        }
}
