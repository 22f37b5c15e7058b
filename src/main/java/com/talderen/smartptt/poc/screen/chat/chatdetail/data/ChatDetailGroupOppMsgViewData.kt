/*
 * Immutable view data for a message from another contact, holding the sender's name and
 * ContactType, time, text, MessageDataStatus and a list of attachment view data.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import org.threeten.bp.LocalDateTime

data class ChatDetailGroupOppMsgViewData(
    val messageId: Long,
    val contactName: String,
    val contactType: ContactType,
    val dateTime: LocalDateTime,
    val message: String,
    val status: MessageDataStatus,
    val attachments: List<ChatDetailAttachmentViewData>
)
