/*
 * Immutable value for one attachment download: its target file, size and state, with size
 * defaulting to zero and state to waiting.
 */
package com.talderen.smartptt.poc.repo.data.attachment

import java.io.File

data class AttachmentDownloadRequestDomainData(
    val token: String?,
    val messageId: Long,
    val fileId: String?,
    val file: File,
    val sizeBytes: Long = 0,
    val state: DownloadState = DownloadState.DownloadWaiting()
) {

    /**
     * These are plain classes, not objects, so separately created states never compare equal, and
     * neither do records that hold them.
     */
    sealed class DownloadState {
        class DownloadProgress(val progress: Int = 0) : DownloadState()
        class DownloadWaiting : DownloadState()
        class DownloadError : DownloadState()
        class DownloadSuccess : DownloadState()
        class DownloadCancelled : DownloadState()
    }

}
