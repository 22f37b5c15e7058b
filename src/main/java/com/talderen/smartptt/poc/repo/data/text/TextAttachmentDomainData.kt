package com.talderen.smartptt.poc.repo.data.text

import android.net.Uri

/**
 * One attachment of a message. uri (a picked file) or byteArray (generated content) is set only on
 * the sending side, for the upload.
 */
data class TextAttachmentDomainData(
    val messageId: Long,
    val id: String?,
    val name: String,
    val size: Long,
    val preview: String?,
    val uri: Uri?,
    val byteArray: ByteArray?
)
