/*
 * Contact header data for chat detail: name, type, emergency and online flags, starting unread
 * count and member totals, offline included.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

import com.talderen.smartptt.poc.enums.text.ContactType

data class ChatDetailContactInfoViewData(
        val name: String,
        val type: ContactType,
        val isEmergency: Boolean,
        val isOnline: Boolean,
        val initialUnreadMessageCount: Long,
        val membersTotalCount: Int,
        val membersOfflineCount: Int
)
