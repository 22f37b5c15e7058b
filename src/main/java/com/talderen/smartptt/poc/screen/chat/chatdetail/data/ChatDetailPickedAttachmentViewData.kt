/*
 * Describes a picked attachment: its name, extension, size, optional preview, content Uri and a
 * video flag.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

import android.net.Uri

data class ChatDetailPickedAttachmentViewData(
    val name: String,
    val extension: String,
    val size: Long,
    val preview:String?,
    val uri: Uri,
    val isVideo : Boolean
)
