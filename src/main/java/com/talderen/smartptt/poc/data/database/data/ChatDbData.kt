package com.talderen.smartptt.poc.data.database.data

/**
 * Chat data stored in local DB
 *
 * Contains info about participants to chat or unread messages count
 */
data class ChatDbData(
    val id: Long? = null,
    val profileId: String,
    val participantId: String,
    val unreadMessagesCount: Long,
)
