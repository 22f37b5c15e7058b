/*
 * Holds one contact's chat summary for a dynamic group screen: contact identity and type, unread
 * count, and the last message's direction, text, time, status and attachment count.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup.data

import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import org.threeten.bp.LocalDateTime

/**
 * lastMessageCreated is a var, so it can be reassigned after construction, which changes the
 * results of the generated equals and hashCode.
 */
data class DynamicGroupChatViewData(
    val contactId: String,
    val contactName: String,
    val contactType: ContactType,
    val dateTime: LocalDateTime?,
    val unreadMessageCount: Long,
    val lastMessageIsOutgoing: Boolean,
    val lastMessage: String?,
    var lastMessageCreated: LocalDateTime,
    val lastMessageStatus: MessageDataStatus?,
    val lastMessageAttachmentsCount: Long
)
