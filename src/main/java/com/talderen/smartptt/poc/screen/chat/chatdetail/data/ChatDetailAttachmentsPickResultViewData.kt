/*
 * Valid picked attachments plus a string resource and format arguments describing the pick error.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

import androidx.annotation.StringRes

data class ChatDetailAttachmentsPickResultViewData(
    val validAttachmentsList: List<ChatDetailPickedAttachmentViewData>,
    @StringRes val errorStrRes: Int,
    val errorStrResParams: List<String>
)
