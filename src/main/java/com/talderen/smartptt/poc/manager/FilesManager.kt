/*
 * Applies a JSON config file to the current profile's settings, and copies, moves or deletes
 * document files, reporting each outcome as a client event log entry. Every public method launches
 * a coroutine on a main-thread scope, does its blocking work on the IO dispatcher, then logs a
 * success or error message. Copy and delete operations also publish progress, success and error
 * states to both a readable property and a shared flow. The file-based applyConfig parses the
 * file, then either logs the parsed data (when send-location is set) or passes it to the
 * data-based applyConfig, which writes it into the profile.
 */
package com.talderen.smartptt.poc.manager

import android.os.ParcelFileDescriptor
import androidx.annotation.StringRes
import androidx.documentfile.provider.DocumentFile
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.rest.data.chatmessage.ChatMessageConfigRestData
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class FilesManager @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val clientEventLogRepository: ClientEventLogRepository,
    private val smartPttApp: SmartPttApp,
) {

    companion object {
        const val BASE_CONFIG_FILE_NAME = "config-file"
    }

    // client event log message types, as ClientEventLogAdapter shows them
    private object Type {
        const val Success = 0
        const val Error = 1
    }

    /**
     * States for each file operation. copyFiles emits the Copy states even when it moves files,
     * and deleteFiles emits the Delete states.
     */
    sealed class FilesOperationState {
        class FilesDeleteProgress : FilesOperationState()
        class FilesDeleteSuccess : FilesOperationState()
        class FilesDeleteError : FilesOperationState()

        class FilesTransferProgress : FilesOperationState()
        class FilesTransferSuccess : FilesOperationState()
        class FilesTransferError : FilesOperationState()

        class FilesCopyProgress : FilesOperationState()
        class FilesCopySuccess : FilesOperationState()
        class FilesCopyError : FilesOperationState()

        class FilesConfigApplyRequest(val file: File) : FilesOperationState()
        class FilesConfigApplyResult(@StringRes val strRes: Int) : FilesOperationState()
    }

    /**
     * Each new copy or delete call replaces this reference without cancelling the job it held
     * before.
     */
    private var copyFilesJob: Job? = null
    private var deleteFilesJob: Job? = null

    /**
     * Each launched coroutine catches its own exceptions. This matters because the parent is a
     * plain Job, so an uncaught failure in one child would cancel the scope and every later
     * launch.
     */
    private val filesManagerScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Holds the latest state for readers that start after an emission. The flow has no replay or
     * buffer, so emit suspends until current collectors take the value, and it is lost if no one
     * is collecting.
     */
    var filesOperationState: FilesOperationState? = null
    val filesOperationStateFlow = MutableSharedFlow<FilesOperationState>()

    /**
     * The property is set before emitting, so a collector that reads it sees the state it was just
     * given.
     */
    private suspend fun setFileOperationState(filesOpState: FilesOperationState) {
        filesOperationState = filesOpState
        filesOperationStateFlow.emit(filesOpState)
    }

    /**
     * Reads the whole file as a JSON tree on the IO dispatcher and maps it to
     * ChatMessageConfigRestData. A missing file or bad JSON lands in the catch and logs the fail
     * message.
     */
    fun applyConfig(file: File) {
        filesManagerScope.launch {
            try {
                val configRestData = withContext(Dispatchers.IO) {
                    val stream = FileInputStream(file)
                    val mapper = ObjectMapper()
                    mapper.treeToValue(mapper.readTree(stream), ChatMessageConfigRestData::class.java)
                }
                // With send-location set, the config is not written here. It goes to the event log
                // as a message object, without the info bar and without an explicit type, unlike
                // the error path.
                if (configRestData.isSendLocation) {
                    clientEventLogRepository.setClientEventLogDomainData(
                        messageStrRes = R.string.view_snack_bar_info_title_apply_config,
                        messageObjects = listOf(configRestData),
                        showInfoBar = false
                    )
                } else {
                    // Starts a separate coroutine, so failures inside it are caught and logged
                    // there, not by this coroutine's catch.
                    applyConfig(configRestData,
                        R.string.view_snack_bar_info_title_apply_config_success)
                }
            } catch (e: Exception) {
                clientEventLogRepository.setClientEventLogDomainData(
                    Type.Error,
                    R.string.view_snack_bar_info_title_apply_config_fail
                )
            }
        }
    }

    /**
     * With a null messageStrRes, a successful apply logs nothing, but a failure still logs the
     * fail message.
     */
    fun applyConfig(
        configRestData: ChatMessageConfigRestData,
        @StringRes messageStrRes: Int? = null,
    ) {
        filesManagerScope.launch {
            try {
            withContext(Dispatchers.IO) {
                val oldProfileSettingsApp = profileRepository.getCurrentProfileSettingsApp()
                // These checks throw inside the launched coroutine, which catches it, so a
                // missing current profile stops the apply before any setting is written and the
                // failure message is logged.
                check(oldProfileSettingsApp != null) { "oldProfileSettingsApp must not be null" }
                val oldProfileSettingsLocation = profileRepository.getCurrentProfileSettingsLocation()
                check(oldProfileSettingsLocation != null) { "oldProfileSettingsLocation must not be null" }

                // Each settings group is saved by its own repository call, so an exception in a
                // later group leaves the earlier groups already saved. Language and background
                // mode are kept from the current profile, and the rest come from the config.
                profileRepository.updateCurrentProfileSettingsApp(
                    oldProfileSettingsApp.language,
                    oldProfileSettingsApp.backgroundMode,
                    vibration = configRestData.isVibration,
                    configRestData.isSilentMode,
                    configRestData.isTogglePtt,
                    configRestData.reconnectTimeout,
                )
                profileRepository.updateCurrentProfileSettingsEmergency(
                    configRestData.emergencyTimeoutEnabled,
                    configRestData.emergencyTimeout)
                // The map provider is kept from the current profile; every other location field
                // comes from the config.
                profileRepository.updateCurrentProfileSettingsLocation(
                    configRestData.isSendLocation,
                    oldProfileSettingsLocation.mapProviderEnumData,
                    MapCoordinatesFormatEnumData.parse(configRestData.locationFormat),
                    configRestData.isLocationTimeout,
                    configRestData.timeoutLocation,
                    configRestData.isSendLocationEmergency,
                    SendLocationOnTransmitEnum.parse(configRestData.transmitStartSendLocation)
                )
                profileRepository.updateCurrentProfileSettingsSound(
                    configRestData.incomingVolume,
                    configRestData.outgoingVolume
                )
                profileRepository.updateCurrentProfileSettingsVisual(
                    CallStatusIndicationEnumData.parse(configRestData.callColorMode),
                )
                profileRepository.updateCurrentProfileSettingsVisualFilterContacts(
                    configRestData.isShowAllContacts,
                    configRestData.isShowRxList,
                    configRestData.isShowPrivateContacts,
                    configRestData.isShowGroupContacts)
            }
            // Runs on the main dispatcher only after every update in the IO block has returned.
            if (messageStrRes != null) {
                clientEventLogRepository.setClientEventLogDomainData(
                    Type.Success,
                    messageStrRes
                )
            }
            } catch (e: Exception) {
                clientEventLogRepository.setClientEventLogDomainData(
                    Type.Error,
                    R.string.view_snack_bar_info_title_apply_config_fail
                )
            }
        }
    }

    /**
     * For each source document, creates a file with the same MIME type and name in docDir, copies
     * the bytes, and deletes the source when delAfter is set. With delAfter true, the messages are
     * the transferred and transfer-error strings; with false, they are the copied and copy-error
     * strings.
     */
    fun copyFiles(
        docDir: DocumentFile,
        docFiles: List<DocumentFile>,
        delAfter: Boolean
    ) {
        copyFilesJob = filesManagerScope.launch {
            val successRes = if (delAfter) {
                R.string.view_snack_bar_info_title_files_transferred
            } else {
                R.string.view_snack_bar_info_title_files_copied
            }
            val errorRes = if (delAfter) {
                R.string.view_snack_bar_info_title_files_transfer_error
            } else {
                R.string.view_snack_bar_info_title_files_copy_error
            }
            // These hold the descriptors opened for the file being processed, so the finally block
            // closes them even if an exception hits between opening a descriptor and its use
            // block.
            var ins: ParcelFileDescriptor? = null
            var out: ParcelFileDescriptor? = null
            setFileOperationState(FilesOperationState.FilesCopyProgress())
            try {
                withContext(Dispatchers.IO) {
                    docFiles.forEach { docFile ->
                        val type = docFile.type ?: return@forEach
                        val name = docFile.name ?: return@forEach
                        // If createFile returns null, check throws and the remaining files are not
                        // processed. Files handled before that stay copied, and are also deleted
                        // if moving.
                        val outStream = docDir.createFile(type, name).let { file ->
                            check(file != null) { "file is null" }
                            out = smartPttApp
                                .contentResolver
                                .openFileDescriptor(file.uri, "w")
                            FileOutputStream(out?.fileDescriptor)
                        }
                        val inStream = docFile.let { f -> f.uri }.let {
                            ins = smartPttApp.contentResolver.openFileDescriptor(it, "r")
                            FileInputStream(ins?.fileDescriptor)
                        }
                        inStream.use { ins ->
                            outStream.use { out ->
                                var n: Int
                                // Reads at most 10,240 bytes at a time until read returns -1 at
                                // end of stream. For example, a 25,000-byte file is typically
                                // written as 10,240, 10,240 and 4,520 bytes.
                                val buff = ByteArray(1024*10)
                                while (ins.read(buff).also {n = it} >= 0) {
                                    out.write(buff, 0, n)
                                }
                            }
                        }
                        // Runs only after both use blocks have finished without throwing, so a
                        // source is deleted only once its copy is fully written.
                        if (delAfter) {
                            docFile.delete()
                        }
                    }
                }
                // Success is reported once, after every file has been handled. Entries with a null
                // type or name are skipped without affecting the result.
                setFileOperationState(FilesOperationState.FilesCopySuccess())
                clientEventLogRepository.setClientEventLogDomainData(
                    Type.Success,
                    successRes)
            } catch (ex: Exception) {
                setFileOperationState(FilesOperationState.FilesCopyError())
                clientEventLogRepository.setClientEventLogDomainData(
                    Type.Error,
                    errorRes
                )
            } finally {
                ins?.close()
                out?.close()
            }
        }
    }

    /**
     * Deletes every given document on the IO dispatcher. Only an exception thrown during deletion
     * leads to the error state and error message.
     */
    fun deleteFiles(files: List<DocumentFile>) {
        deleteFilesJob = filesManagerScope.launch {
            setFileOperationState(FilesOperationState.FilesDeleteProgress())
            try {
                withContext(Dispatchers.IO) {
                    files.forEach { f -> f.delete() }
                }
                setFileOperationState(FilesOperationState.FilesDeleteSuccess())
                clientEventLogRepository.setClientEventLogDomainData(
                    Type.Success,
                    R.string.view_snack_bar_info_title_files_deleted
                )
            } catch (ex: Exception) {
                setFileOperationState(FilesOperationState.FilesDeleteError())
                clientEventLogRepository.setClientEventLogDomainData(
                    Type.Error,
                    R.string.view_snack_bar_info_title_files_delete_error
                )
            }
        }
    }

}
