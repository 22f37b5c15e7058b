/*
 * Holds one chat contact's id, name and type, together with the list of messages that a chat
 * notification for that contact shows.
 */
package com.talderen.smartptt.poc.notifications.data

import com.talderen.smartptt.poc.enums.text.ContactType
import org.threeten.bp.LocalDateTime

data class ChatNotificationData(
    val chatContactId: String,
    val chatContactName: String,
    val chatContactType: ContactType,
    val chatMessageNotificationDataList: List<ChatMessageNotificationData>
) {

    /**
     * Holds one message's sender name, creation time and text; the time is a ThreeTen
     * LocalDateTime, which has no time zone.
     */
    data class ChatMessageNotificationData(
        val chatMessageContactName: String,
        val chatMessageCreated: LocalDateTime,
        val chatMessageText: String
    )
}
