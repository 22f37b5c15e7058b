package com.talderen.smartptt.poc.repo.data.text

import com.talderen.smartptt.poc.enums.text.ChatDataStatus
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import org.threeten.bp.LocalDateTime

/**
 * Summary of one chat, keyed by participantId: the other party of a private chat or the group id.
 * The last message fields and the unread count are changed in place as messages come and go.
 */
data class ChatDomainData(
    val participantId: String,
    var chatStatus: ChatDataStatus,
    var unreadMessagesCount: Long,
    var lastMessageIsOutgoing: Boolean,
    var lastMessage: String?,
    var lastMessageCreated: LocalDateTime,
    var lastMessageStatus: MessageDataStatus?,
    var lastMessageAttachmentsCount: Long
)
