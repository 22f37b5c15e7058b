package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.text.TextAttachmentDomainData
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailLoadResultViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailPickedAttachmentViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

internal suspend fun ChatDetailViewModel.sendMessageBatches(
    pickedAttachments: List<ChatDetailPickedAttachmentViewData>,
    text: String,
    repository: TextRepository,
    viewModel: ChatDetailViewModel,
) {
    val chunks = pickedAttachments.chunked(10)
    var index = 0
    // At least one message is sent, even when there are no attachments
    do {
        val messageText = if (index == 0) text else ""
        val correlationId = repository.getPromiseId()
        // Local message id is the negated promise id
        val messageId = 0L - correlationId
        val isEmergency = viewModel.emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == true
        val chunkAttachments = chunks.getOrNull(index) ?: emptyList()
        val domainAttachments = ArrayList<TextAttachmentDomainData>()
        for ((i, attachment) in chunkAttachments.withIndex()) {
            val domainAttachment = TextAttachmentDomainData(
                messageId,
                i.toString(),
                attachment.name,
                attachment.size,
                attachment.preview,
                attachment.uri,
                null
            )
            domainAttachments.add(domainAttachment)
        }

        val modifiers = mutableListOf<TextModifier>()
        if (isEmergency){
            modifiers.add(TextModifier.EMERGENCY)
        }
        if (domainAttachments.isNotEmpty()){
            modifiers.add(TextModifier.ATTACHMENT)
        }
        if (modifiers.isEmpty()){
            modifiers.add(TextModifier.NOT)
        }

        val messageDomainData = TextMessageDomainData(
            messageId,
            -1L,
            profileRepository.userId,
            targetId,
            LocalDateTime.now(),
            messageText,
            MessageDataStatus.SENT,
            modifiers,
            domainAttachments
        )

        repository.sentToServerMessagesMap[correlationId] = messageDomainData
        attachmentsManager.uploadMap[correlationId] = messageDomainData

        repository.chatsDomainDataMap[messageDomainData.target]?.lastMessageIsOutgoing = true
        repository.chatsDomainDataMap[messageDomainData.target]?.lastMessage = messageDomainData.message ?: ""
        repository.chatsDomainDataMap[messageDomainData.target]?.lastMessageCreated = messageDomainData.created
        repository.chatsDomainDataMap[messageDomainData.target]?.lastMessageStatus = MessageDataStatus.SENT

        withContext(Dispatchers.IO) {
            sendMessageToServer(repository, correlationId, messageDomainData)
        }

        val clonedAttachments = domainAttachments.map { it.copy(preview = null) }
        this.messagesList.add(messageDomainData.copy(attachments = clonedAttachments))
        val items = createChatItems(messagesList)

        this.messagesLoadResultLiveData.value = ChatDetailLoadResultViewData(
            items, ChatDetailLoadResultViewData.SEND_MESSAGE
        )
        index++
    } while (index < chunks.size)
}
