/*
 * Holds one chat row's display data: contact, type, timestamps, unread count and a summary of the
 * last message. Only lastMessageCreated is mutable, and changing it alters equals and hashCode.
 */
package com.talderen.smartptt.poc.screen.contactmobile.data

import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import org.threeten.bp.LocalDateTime

data class MobileChatViewData(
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
