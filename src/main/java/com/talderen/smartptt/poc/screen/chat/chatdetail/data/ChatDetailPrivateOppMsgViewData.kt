/*
 * Immutable holder for a message's id, timestamp, text, status and attachment list; as a data
 * class, it compares and copies by these fields.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import org.threeten.bp.LocalDateTime

data class ChatDetailPrivateOppMsgViewData(
    val messageId: Long,
    val dateTime: LocalDateTime,
    val message: String,
    val status: MessageDataStatus,
    val attachments: List<ChatDetailAttachmentViewData>
)
