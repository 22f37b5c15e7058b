/*
 * Immutable view data for an own message, holding its id, time, text, MessageDataStatus and a list
 * of attachment view data.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import org.threeten.bp.LocalDateTime

data class ChatDetailOwnMsgViewData(
    val messageId: Long,
    val dateTime: LocalDateTime,
    val message: String,
    val status: MessageDataStatus,
    val attachments: List<ChatDetailAttachmentViewData>
)
