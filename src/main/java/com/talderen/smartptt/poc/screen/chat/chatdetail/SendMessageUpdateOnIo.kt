package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.enums.text.MessageDataStatus

internal suspend fun ChatDetailViewModel.sendMessageUpdateOnIo(
    viewModel: ChatDetailViewModel,
    messageId: Long,
    messageStatus: MessageDataStatus,
) {
    viewModel.textRepository.sendMessageUpdate(
        messageId,
        viewModel.targetId,
        messageStatus
    )
}
