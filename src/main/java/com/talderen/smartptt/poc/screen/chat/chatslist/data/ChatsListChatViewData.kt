/*
 * Holds the display values for one chats-list row: the contact's identity, styled name and
 * emergency flag, the unread count, and a summary of the last message.
 */
package com.talderen.smartptt.poc.screen.chat.chatslist.data

import android.text.SpannableString
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import org.threeten.bp.LocalDateTime

/**
 * Only lastMessageCreated is a var and can change after construction; dateTime, lastMessage and
 * lastMessageStatus may be null.
 */
data class ChatsListChatViewData(
    val contactId: String,
    val contactName: SpannableString,
    val contactType: ContactType,
    val contactIsEmergency: Boolean,
    val dateTime: LocalDateTime?,
    val unreadMessageCount: Long,
    val lastMessageIsOutgoing: Boolean,
    val lastMessage: String?,
    var lastMessageCreated: LocalDateTime,
    val lastMessageStatus: MessageDataStatus?,
    val lastMessageAttachmentsCount: Long
)
