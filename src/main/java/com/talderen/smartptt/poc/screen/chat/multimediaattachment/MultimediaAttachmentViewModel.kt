/*
 * Backs the multimedia attachment screen by building download URLs from stored server settings,
 * logging client events, starting downloads and relaying transfer progress. Downloads are passed
 * to the attachments manager with no result returned. Progress arrives on that manager's state
 * flow, which listenAttachmentTransferStateFlow copies into the LiveData the screen observes, so
 * that listener must be started before any state reaches the UI.
 */
package com.talderen.smartptt.poc.screen.chat.multimediaattachment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.io.File

class MultimediaAttachmentViewModel(
    private val profileRepository: ProfileRepository,
    private val clientEventLogRepository: ClientEventLogRepository,
    private val attachmentsManager: AttachmentsManager
) : ViewModel() {
    private val attachmentTransferStateLiveData =
        MutableLiveData<AttachmentsManager.AttachmentTransferState>()

    fun generateMultimediaUrl(fileId: String): String {
        val token = profileRepository.token
        val serverAddress = profileRepository.serverAddress
        val serverPort = profileRepository.serverPort
        val http_protocol = if (profileRepository.serverUseSSL) "https" else "http"

        return "$http_protocol://$serverAddress:$serverPort/api/attachment/0/download?token=$token&file_id=$fileId"
    }

    fun addNewClientEventLogMessage(messageStrRes: Int, messageType: Int) {
        // Runs in viewModelScope, so the write is cancelled if the view model is cleared; the
        // repository takes the type before the string resource.
        viewModelScope.launch {
            clientEventLogRepository.setClientEventLogDomainData(
                messageType, messageStrRes
            )
        }
    }

    fun downloadAttachment(
        fileId: String?,
        filePointer: String,
        fileName: String,
        fileSize: Long,
        file: File
    ) {
        // Progress and completion are reported only through attachmentTransferStateFlow.
        attachmentsManager.download(profileRepository.token, fileId, filePointer, fileName, fileSize, file)
    }

    fun getAttachmentTransferStateLiveData(): MutableLiveData<AttachmentsManager.AttachmentTransferState> {
        return attachmentTransferStateLiveData
    }

    fun listenAttachmentTransferStateFlow() {
        viewModelScope.launch {
            attachmentsManager.attachmentTransferStateFlow.collect {
                // Throws if the scope was cancelled, so no state is delivered after clearing.
                currentCoroutineContext().ensureActive()
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                attachmentTransferStateLiveData.value = it
            }
        }
    }

    class Factory(
        private val profileRepository: ProfileRepository,
        private val clientEventLogRepository: ClientEventLogRepository,
        private val attachmentsManager: AttachmentsManager
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MultimediaAttachmentViewModel(
                profileRepository, clientEventLogRepository, attachmentsManager
            ) as T
        }
    }
}
