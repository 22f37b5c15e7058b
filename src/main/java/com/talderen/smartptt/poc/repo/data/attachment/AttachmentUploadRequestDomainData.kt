/*
 * Immutable value for one attachment upload, identified by message, file id and file name, with
 * size defaulting to zero and state to waiting.
 */
package com.talderen.smartptt.poc.repo.data.attachment

data class AttachmentUploadRequestDomainData(
    val token: String?,
    val messageId: Long,
    val fileId: String?,
    val fileName: String,
    val sizeBytes: Long = 0,
    val state: UploadState = UploadState.UploadWaiting()
) {

    /**
     * These are plain classes, so two separately created states never compare equal, and neither
     * do the records that hold them.
     */
    sealed class UploadState {
        class UploadProgress(val progress: Int = 0) : UploadState()
        class UploadWaiting : UploadState()
        class UploadError : UploadState()
        class UploadSuccess : UploadState()
        class UploadCancelled : UploadState()
    }

}
