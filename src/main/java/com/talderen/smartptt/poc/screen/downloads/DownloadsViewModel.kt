/*
 * Lists the files of one document folder, keeping only names that contain the search query and
 * highlighting each match. While a file operation is running, it publishes that operation's
 * progress text instead of the list. requestFilesAndState remembers the folder it was given. The
 * listen methods collect the files manager's and attachments manager's state flows and list that
 * folder again when a copy, transfer or delete ends or a download succeeds. Each listen method
 * cancels its previous job before starting, so calling it again leaves one collector. The user's
 * emergency state is published the same way, and file actions are handed to FilesManager as they
 * are.
 */
package com.talderen.smartptt.poc.screen.downloads

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.manager.FilesManager
import com.talderen.smartptt.poc.manager.FilesManager.FilesOperationState
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.screen.downloads.data.DocumentFileViewData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadsViewModel(
    private val clientEventLogRepository: ClientEventLogRepository,
    private val emergencyRepository: EmergencyRepository,
    private val profileRepository: ProfileRepository,
    private val filesManager: FilesManager,
    private val attachmentsManager: AttachmentsManager
) : ViewModel() {

    class Factory(
        private val clientEventLogRepository: ClientEventLogRepository,
        private val emergencyRepository: EmergencyRepository,
        private val profileRepository: ProfileRepository,
        private val filesManager: FilesManager,
        private val attachmentsManager: AttachmentsManager
    ) : ViewModelProvider.Factory {
        /**
         * create returns a DownloadsViewModel whatever modelClass is asked for, so the cast to T
         * is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DownloadsViewModel(
                clientEventLogRepository,
                emergencyRepository,
                profileRepository,
                filesManager,
                attachmentsManager
            ) as T
    }

    /**
     * With an empty query every file passes the filter, since any name contains "".
     */
    private var searchQuery = ""
    /**
     * Set this before requesting files, because each highlight span takes the color at the moment
     * it is built.
     */
    private var searchQueryColorCode: Int = -1

    /** The folder last listed, listed again when a file operation or a download ends. */
    private var lastDir: DocumentFile? = null

    /**
     * Each job is kept so that its listen method can cancel the earlier collector before starting
     * a new one.
     */
    private var fileOperationFinalStatesJob: Job? = null
    private var fileProgressStatesJob: Job? = null
    private var attachmentTransferStateJob: Job? = null
    private var emergencyJob: Job? = null

    val filesLiveData = MutableLiveData<List<DocumentFileViewData>>()

    /** String resource of the running file operation. */
    val filesOpProgressLiveData = MutableLiveData<Int>()

    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    fun setSearchQueryColorCode(colorCode: Int) {
        searchQueryColorCode = colorCode
    }

    /**
     * Maps a running operation's progress state to its text. Any other state, including null,
     * gives null, which the callers read as no operation running.
     */
    @StringRes
    private fun progressStrRes(state: FilesOperationState?): Int? = when (state) {
        is FilesOperationState.FilesDeleteProgress -> R.string.frag_downloads_tv_progress_delete
        is FilesOperationState.FilesCopyProgress -> R.string.frag_downloads_tv_progress_copy
        is FilesOperationState.FilesTransferProgress -> R.string.frag_downloads_tv_progress_transfer
        else -> null
    }

    /**
     * Marks every case-insensitive match of the query. For example, "Report_report.pdf" with the
     * query "rep" gets spans at 0..3 and 7..10.
     */
    private fun highlightTextBySearchQuery(sourceString: String): SpannableString {
        val highlightedString = SpannableString(sourceString)
        // With an empty query the name is returned without spans.
        if (searchQuery.isEmpty()) return highlightedString
        var index = sourceString.indexOf(searchQuery, ignoreCase = true)
        while (index >= 0) {
            highlightedString.setSpan(
                ForegroundColorSpan(searchQueryColorCode),
                index,
                index + searchQuery.length,
                0
            )
            // The search restarts one past the previous match's start, so overlapping matches are
            // marked too. For example, "aaa" with the query "aa" gets spans at 0..2 and 1..3.
            index = sourceString.indexOf(searchQuery, index + 1, ignoreCase = true)
        }
        return highlightedString
    }

    fun requestFilesAndState(dir: DocumentFile) {
        // The folder is stored before the early return, so that when the operation ends
        // requestFilesAgain lists this folder.
        lastDir = dir
        // While a file operation runs the list stays hidden behind its progress.
        progressStrRes(filesManager.filesOperationState)?.let {
            filesOpProgressLiveData.value = it
            return
        }
        // The listing runs on the IO dispatcher, and the result is assigned back in
        // viewModelScope. Only plain files are kept, not subfolders. A null name counts as "", so
        // such a file appears only when the query is empty. For example, the query "LOG" keeps
        // "app_log.txt".
        viewModelScope.launch {
            filesLiveData.value = withContext(Dispatchers.IO) {
                dir.listFiles()
                    .filter { it.isFile && (it.name ?: "").contains(searchQuery, ignoreCase = true) }
                    .map { DocumentFileViewData(it, highlightTextBySearchQuery(it.name ?: "")) }
            }
        }
    }

    /**
     * Does nothing until requestFilesAndState has been called once.
     */
    private fun requestFilesAgain() {
        lastDir?.let { requestFilesAndState(it) }
    }

    fun requestEmergencyState() {
        // If the repository returns null for the user, no value is published and the bar keeps its
        // previous state.
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let {
            userEmergencyStateLiveData.value = it.isEmergency
        }
    }

    fun listenEmergencyFlow() {
        emergencyJob?.cancel()
        emergencyJob = viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                // The flow carries states for every contact; only the entry whose id matches the
                // current user changes the bar.
                if (it.id == profileRepository.userId) userEmergencyStateLiveData.value = it.isEmergency
            }
        }
    }

    fun listenFileProgressStates() {
        fileProgressStatesJob?.cancel()
        fileProgressStatesJob = viewModelScope.launch {
            // Only progress states are published here; end states are handled by
            // listenFileOperationFinalStates.
            filesManager.filesOperationStateFlow.collect { state ->
                progressStrRes(state)?.let { filesOpProgressLiveData.value = it }
            }
        }
    }

    fun listenFileOperationFinalStates() {
        fileOperationFinalStatesJob?.cancel()
        fileOperationFinalStatesJob = viewModelScope.launch {
            // Success and error alike list the last folder again. That pass goes back through
            // requestFilesAndState, which shows the list only if filesOperationState no longer
            // reports progress.
            filesManager.filesOperationStateFlow.collect { state ->
                when (state) {
                    is FilesOperationState.FilesDeleteSuccess,
                    is FilesOperationState.FilesDeleteError,
                    is FilesOperationState.FilesCopySuccess,
                    is FilesOperationState.FilesCopyError,
                    is FilesOperationState.FilesTransferSuccess,
                    is FilesOperationState.FilesTransferError -> requestFilesAgain()
                    else -> Unit
                }
            }
        }
    }

    fun listenAttachmentTransferStateFlow() {
        attachmentTransferStateJob?.cancel()
        attachmentTransferStateJob = viewModelScope.launch {
            attachmentsManager.attachmentTransferStateFlow.collect { state ->
                if (state is AttachmentsManager.AttachmentTransferState.TransferDownloadSuccess) {
                    requestFilesAgain()
                }
            }
        }
    }

    fun copyFiles(treeDir: DocumentFile, files: List<DocumentFileViewData>, isTransfer: Boolean) {
        // The view data is unwrapped to its DocumentFiles. Progress and the end of the operation
        // come back through filesOperationStateFlow to the listeners above.
        filesManager.copyFiles(treeDir, files.map { it.documentFile }, isTransfer)
    }

    fun deleteFiles(files: List<DocumentFileViewData>) {
        filesManager.deleteFiles(files.map { it.documentFile })
    }

    fun applyConfig(file: File) {
        filesManager.applyConfig(file)
    }

    fun addNewClientEventLogMessage(@StringRes messageStrRes: Int, messageType: Int) {
        // Launched in viewModelScope, so the log write is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            clientEventLogRepository.setClientEventLogDomainData(
                messageType = messageType,
                messageStrRes = messageStrRes
            )
        }
    }
}
