package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.repo.TextRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatDetailViewModel.sendMessageUpdateTask(
    repository: TextRepository,
    viewModel: ChatDetailViewModel,
    messageId: Long,
    messageStatus: MessageDataStatus,
) {
    val targetChatDomainData = repository.chatsDomainDataMap[viewModel.targetId]
    if (targetChatDomainData == null) return

    if (targetChatDomainData.unreadMessagesCount > 0L) targetChatDomainData.unreadMessagesCount--

    withContext(Dispatchers.IO) {
        sendMessageUpdateOnIo(viewModel, messageId, messageStatus)
    }
}
