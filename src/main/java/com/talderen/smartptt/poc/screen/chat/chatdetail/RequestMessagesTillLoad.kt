/*
 * Loads every message between messageId and firstMessageId in one request with no limit, merges
 * them ahead of messagesList, and returns the domain list and its chat items through the two refs.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import kotlin.jvm.internal.Ref

internal suspend fun ChatDetailViewModel.requestMessagesTillLoad(
    messageId: Long,
    firstMessageId: Long,
    source: String,
    messagesDomainDataList: Ref.ObjectRef<List<TextMessageDomainData>>,
    messagesViewDataList: Ref.ObjectRef<List<Any>>
) {
    // Older messages go in front of the current ones, duplicates by id are dropped
    messagesDomainDataList.element = textRepository.loadMessages(
        token = profileRepository.token,
        limit = null,
        since = messageId,
        before = firstMessageId,
        type = source,
        targetId = targetId,
        isSorted = true
    ).reversed().plus(messagesList).distinctBy { it.messageId }
    // Chat items are built from the whole merged list, so they also cover messages already loaded.
    messagesViewDataList.element = createChatItems(messagesDomainDataList.element)
}
