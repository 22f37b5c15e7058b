/*
 * Builds chat view rows for the shown mobile contact from the text repository's chat map, keeping
 * only active chats with that participant.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.enums.text.ChatDataStatus
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileChatViewData

private fun MobileViewModel.chatViewDataList(): List<MobileChatViewData> =
    textRepository.chatsDomainDataMap.values
        .filter {
            it.chatStatus == ChatDataStatus.ACTIVE && it.participantId == this.mobileContactId
        }
        .mapNotNull { chatDomainData ->
            contactsRepository.getContactInfoDomainData(chatDomainData.participantId)
                ?.let { createChatViewData(it, chatDomainData) }
        }
