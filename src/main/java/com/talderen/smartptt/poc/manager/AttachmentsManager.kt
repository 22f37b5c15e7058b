/*
 * Runs attachment uploads and downloads and publishes each transfer's state into a map keyed by
 * file pointer and onto a shared flow. On construction it starts collecting the core
 * promise-response flow. When a response's promiseId matches a queued text message in uploadMap,
 * each attachment of that message is uploaded under the response's eventId. Transfers are launched
 * in a main-thread scope, and each kind is serialized by its own mutex. Their Jobs are kept in
 * pointer-keyed maps so that downloads can be cancelled. Upload progress comes from a custom
 * OkHttp request body that counts the bytes it writes.
 */
package com.talderen.smartptt.poc.manager

import android.net.Uri
import android.webkit.MimeTypeMap
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.extensions.length
import com.talderen.smartptt.poc.repo.AttachmentRepository
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.CoreRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.text.TextMessageDomainData
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.internal.http.CallServerInterceptor
import okio.BufferedSink
import timber.log.Timber

/**
 * As a singleton, one instance holds the state map, flow, job maps and mutexes, so every caller
 * sees the same transfers.
 */
@Singleton
class AttachmentsManager @Inject constructor(
    private val attachmentRepository: AttachmentRepository,
    private val coreRepository: CoreRepository,
    private val profileRepository: ProfileRepository,
    private val clientEventLogRepository: ClientEventLogRepository,
    private val smartPttApp: SmartPttApp
) {

    /**
     * Holds the latest state for each file pointer, so a consumer that subscribes late can still
     * read the current state of a transfer.
     */
    val attachmentTransferStatesMap: MutableMap<String, AttachmentTransferState> =
        mutableMapOf()
    /**
     * Created with no replay and no buffer, so emit suspends until current subscribers take the
     * value, and states emitted while nobody collects are lost except in the map above.
     */
    val attachmentTransferStateFlow: MutableSharedFlow<AttachmentTransferState> =
        MutableSharedFlow()

    /**
     * Every state carries the pointer as filePointer. TransferDownloadSuccess also carries the
     * saved file and its name so consumers can open it.
     */
    sealed class AttachmentTransferState(val filePointer: String) {
        class TransferWaiting(val pointer: String) : AttachmentTransferState(pointer)
        class TransferProgress(val pointer: String, val progress: Int) :
            AttachmentTransferState(pointer)

        class TransferUploadSuccess(val pointer: String) : AttachmentTransferState(pointer)
        class TransferDownloadSuccess(
            pointer: String,
            val fileName: String,
            val file: File
        ) : AttachmentTransferState(pointer)

        class TransferUploadError(val pointer: String) : AttachmentTransferState(pointer)
        class TransferDownloadError(pointer: String) : AttachmentTransferState(pointer)
        class TransferCancelled(val pointer: String) : AttachmentTransferState(pointer)
    }

    /**
     * The map is written first and the flow emits second, so a collector reacting to a flow value
     * already finds that value in the map.
     */
    private suspend fun setAttachmentTransferState(
        filePointer: String,
        transferState: AttachmentTransferState
    ) {
        // Writes go through the main dispatcher even when the caller is on Dispatchers.IO (as in
        // download). This keeps the plain mutableMapOf from being written by several threads at
        // once.
        withContext(Dispatchers.Main) {
            attachmentTransferStatesMap[filePointer] = transferState
        }
        attachmentTransferStateFlow.emit(transferState)
    }

    /**
     * Work started here begins on the main thread unless it switches with withContext.
     */
    private val attachmentsManagerScope =
        CoroutineScope(Dispatchers.Main + Job())

    /**
     * Keyed by promise id. listenCorePromiseResponseFlow removes the message whose key equals a
     * response's promiseId and uploads its attachments.
     */
    val uploadMap: MutableMap<Int, TextMessageDomainData> = mutableMapOf()

    /**
     * Streams one attachment from uri, or else from byteArray. Waiting is emitted before the mutex
     * is taken, so queued uploads show as waiting until their turn.
     */
    private fun upload(
        messageId: Long,
        filePointer: String,
        fileName: String,
        uri: Uri?,
        byteArray: ByteArray?
    ) {
        attachmentsManagerScope.launch {
            setAttachmentTransferState(
                filePointer = filePointer,
                transferState = AttachmentTransferState.TransferWaiting(
                    pointer = filePointer
                )
            )
            // Only one upload holds this lock at a time, and later uploads suspend here while
            // still in the waiting state.
            uploadJobsMutex.withLock {
                try {
                    // A uri takes precedence over the byte array. If both are null, or the
                    // resolver returns no stream, error() throws an IllegalStateException that the
                    // generic catch turns into an upload error.
                    val inputStream = if (uri != null) {
                        smartPttApp.contentResolver.openInputStream(uri)
                            ?: error("inputStream equals null")
                    } else {
                        byteArray?.inputStream()
                            ?: error("inputStream equals null")
                    }
                    // The MIME type is looked up from the text after the last dot, for example
                    // "a.pdf" gives "pdf", and an unknown extension yields null. The length comes
                    // from the uri, else from the array size, else it is -1.
                    val requestBody = getRequestBodyWithProgress(
                        contentType = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(fileName.substringAfterLast('.'))?.toMediaTypeOrNull(),
                        contentLength = uri?.length(smartPttApp.contentResolver)
                            ?: byteArray?.size?.toLong() ?: -1L,
                        inputStream = inputStream,
                        progressCallback = {
                            attachmentsManagerScope.launch {
                                // The callback is invoked from OkHttp's writing thread and cannot
                                // suspend, so each progress value is published through a new
                                // coroutine in the manager scope.
                                setAttachmentTransferState(
                                    filePointer = filePointer,
                                    transferState = AttachmentTransferState.TransferProgress(
                                        pointer = filePointer,
                                        progress = it
                                    )
                                )
                            }
                        }
                    )
                    // The blocking network call runs on IO. Its return value is not used, and
                    // success means only that it returned without throwing.
                    withContext(Dispatchers.IO) {
                        attachmentRepository.uploadAttachment(
                            token = profileRepository.token,
                            messageId = messageId,
                            fileId = null,
                            fileName = fileName,
                            fileRequestBody = requestBody
                        )
                    }
                    setAttachmentTransferState(
                        filePointer = filePointer,
                        transferState = AttachmentTransferState.TransferUploadSuccess(
                            pointer = filePointer
                        )
                    )
                    // Message type 0 is used with the finished string here, and type 1 with the
                    // error strings in the catch blocks.
                    clientEventLogRepository.setClientEventLogDomainData(
                        messageType = 0,
                        messageStrRes = R.string.view_snack_bar_info_title_upload_finished
                    )
                } catch (e: CancellationException) {
                    // This catch must stay before the generic Exception catch, because
                    // CancellationException is itself an Exception. Cancellation is reported
                    // without an event-log message.
                    setAttachmentTransferState(
                        filePointer = filePointer,
                        transferState = AttachmentTransferState.TransferCancelled(
                            pointer = filePointer
                        )
                    )
                } catch (e: Exception) {
                    setAttachmentTransferState(
                        filePointer = filePointer,
                        transferState = AttachmentTransferState.TransferUploadError(
                            pointer = filePointer
                        )
                    )
                    clientEventLogRepository.setClientEventLogDomainData(
                        messageType = 1,
                        messageStrRes = R.string.view_snack_bar_info_title_upload_error
                    )
                } finally {
                    // The entry is removed on success, error and cancellation alike, so the map
                    // holds only transfers still in progress.
                    uploadJobsMap.remove(key = filePointer)
                }
            }
        }.also {
            // Runs as soon as launch returns, which registers the job under its pointer for as
            // long as it runs.
            uploadJobsMap[filePointer] = it
        }
    }

    fun cancelUpload() {
    }

    /**
     * Copies the response body into file and reports progress against the caller-supplied
     * fileSize.
     */
    fun download(
        token: String?,
        fileId: String?,
        filePointer: String,
        fileName: String,
        fileSize: Long,
        file: File
    ) {
        attachmentsManagerScope.launch {
            setAttachmentTransferState(
                filePointer = filePointer,
                transferState = AttachmentTransferState.TransferWaiting(
                    pointer = filePointer
                )
            )
            // Only one download holds this lock at a time, and others wait here in the waiting
            // state.
            downloadJobsMutex.withLock {
                try {
                    withContext(Dispatchers.IO) {
                        val response = attachmentRepository.downloadAttachment(
                            token = token, fileId = fileId
                        )
                        // A missing body is thrown as a plain Exception, so the partly created
                        // file is deleted and an error is reported.
                        val bodyByteStream = response.body()?.byteStream()
                            ?: throw Exception("response body byteStream is null")
                        // Both use blocks close their streams even when the copy throws or is
                        // cancelled.
                        bodyByteStream.use { input ->
                            file.outputStream().use { fileOut ->
                                var bytesCopied = 0
                                val buffer = ByteArray(1024 * 10)
                                var bytes = input.read(buffer)
                                // read returns -1 only at end of stream. A read of 0 bytes just
                                // loops again.
                                while (bytes >= 0) {
                                    fileOut.write(buffer, 0, bytes)
                                    bytesCopied += bytes
                                    bytes = input.read(buffer)
                                    // For example, with a fileSize of 30720 and full 10 KiB
                                    // chunks, the values are 33, 66 and 100.
                                    val progress = ((bytesCopied.toDouble() / fileSize) * 100).toInt()
                                    // This call runs on each chunk. Its withContext is also where
                                    // a cancelled job stops, because the blocking read itself does
                                    // not check for cancellation.
                                    setAttachmentTransferState(
                                        filePointer = filePointer,
                                        transferState = AttachmentTransferState.TransferProgress(
                                            pointer = filePointer,
                                            progress = progress
                                        )
                                    )
                                }
                            }
                        }
                        // Success is emitted only after both streams are closed, so the file is
                        // complete when consumers receive it.
                        setAttachmentTransferState(
                            filePointer = filePointer,
                            transferState = AttachmentTransferState.TransferDownloadSuccess(
                                pointer = filePointer,
                                fileName = fileName,
                                file = file
                            )
                        )
                        // A name containing "config-file" produces the apply-config message with
                        // the file passed as a message object. Any other name produces the plain
                        // finished message.
                        val isConfigFile = fileName.contains(other = "config-file")
                        clientEventLogRepository.setClientEventLogDomainData(
                            messageType = 0,
                            messageStrRes = if (isConfigFile) R.string.view_snack_bar_info_title_apply_config
                            else R.string.view_snack_bar_info_title_download_finished,
                            messageObjects = if (isConfigFile) listOf(file) else emptyList()
                        )
                    }
                } catch (e: CancellationException) {
                    // A cancelled copy deletes its partial file before reporting Cancelled.
                    file.delete()
                    setAttachmentTransferState(
                        filePointer = filePointer,
                        transferState = AttachmentTransferState.TransferCancelled(
                            pointer = filePointer
                        )
                    )
                } catch (e: Exception) {
                    // On any failure the partial file is deleted, then the error state and an
                    // event-log entry with type 1 are reported.
                    file.delete()
                    setAttachmentTransferState(
                        filePointer = filePointer,
                        transferState = AttachmentTransferState.TransferDownloadError(
                            pointer = filePointer
                        )
                    )
                    clientEventLogRepository.setClientEventLogDomainData(
                        messageType = 1,
                        messageStrRes = R.string.view_snack_bar_info_title_download_error,
                    )
                } finally {
                    downloadJobsMap.remove(key = filePointer)
                }
            }
        }.also {
            downloadJobsMap[filePointer] = it
        }
    }

    /**
     * Cancels the job and emits Cancelled itself. A job cancelled while still waiting on the mutex
     * throws outside the try block, so it would report nothing. If the job was already running,
     * its own catch also emits Cancelled, and collectors then see that state twice.
     */
    fun cancelDownload(filePointer: String) {
        attachmentsManagerScope.launch {
            val downloadJob = downloadJobsMap[filePointer]
            downloadJob?.cancel()
            downloadJobsMap.remove(key = filePointer)
            setAttachmentTransferState(
                filePointer = filePointer,
                transferState = AttachmentTransferState.TransferCancelled(
                    pointer = filePointer
                )
            )
        }
    }

    /**
     * Started from init and collects for the life of the scope. Responses whose promiseId is not
     * queued give null from remove and are ignored. Because the entry is removed, a repeated
     * response does not start a second upload.
     */
    private fun listenCorePromiseResponseFlow() {
        attachmentsManagerScope.launch {
            coreRepository.getCorePromiseResponseFlow().collect { promiseResponse ->
                currentCoroutineContext().ensureActive()
                uploadMap.remove(promiseResponse.promiseId)?.also { textMessage ->
                    textMessage.attachments.forEachIndexed { docAttachmentPos, docAttachment ->
                        val eventId = promiseResponse.eventId
                        // Each attachment gets its own pointer, for example "msgId = 42,
                        // docAttachmentPos = 0". The uploads launch together, but the upload mutex
                        // runs them one at a time.
                        upload(
                            messageId = eventId,
                            filePointer = "msgId = $eventId, docAttachmentPos = $docAttachmentPos",
                            fileName = docAttachment.name,
                            uri = docAttachment.uri,
                            byteArray = docAttachment.byteArray
                        )
                    }
                }
            }
        }
    }

    /**
     * These fields and the scope are declared above init, so they are initialized before init
     * starts the listener. Property initializers and init run in declaration order.
     */
    private val downloadJobsMutex: Mutex = Mutex()
    private val downloadJobsMap: MutableMap<String, Job> = mutableMapOf()

    private val uploadJobsMutex: Mutex = Mutex()
    private val uploadJobsMap: MutableMap<String, Job> = mutableMapOf()

    /**
     * Placed after every property so that the listener and any upload it starts see the scope,
     * mutexes and job maps already initialized.
     */
    init {
        listenCorePromiseResponseFlow()
    }

    /**
     * Wraps the stream in a one-shot request body that reports an integer percentage of
     * contentLength each time that value changes.
     */
    private fun getRequestBodyWithProgress(
        contentType: MediaType? = null,
        contentLength: Long,
        inputStream: InputStream,
        progressCallback: ((progress: Int) -> Unit)?
    ): RequestBody = object : RequestBody() {
        override fun contentType(): MediaType? = contentType

        // Returns the value computed by upload, where -1 tells OkHttp the length is unknown.
        override fun contentLength(): Long = contentLength

        override fun writeTo(sink: BufferedSink) {
            // Only stream the body when OkHttp actually sends the request, not on other writeTo calls
            val isRequestCall = Thread.currentThread().stackTrace.any {
                // Compares each stack frame's class name with the interceptor's canonical name.
                // Without a match, writeTo writes nothing and leaves the stream unread.
                CallServerInterceptor::class.java.canonicalName == it.className
            }
            if (isRequestCall) {
                val total: Long = contentLength()
                var uploaded = 0L
                // Starting at -1 makes the first computed percentage always count as a change.
                var lastProgress = -1

                // Kotlin's DEFAULT_BUFFER_SIZE is 8 KiB.
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                try {
                    var read = inputStream.read(buffer)
                    while (read != -1) {
                        sink.write(buffer, 0, read)
                        uploaded += read
                        // For example, with a total of 20000, full 8192-byte reads give 40 and
                        // then 81, and the last partial read gives 100.
                        val progress = ((uploaded.toFloat() / total) * 100).toInt()
                        // Reads that leave the whole-number percentage unchanged produce no
                        // callback, which limits progress events to at most one per percent.
                        if (lastProgress != progress) {
                            Timber.d("progress = $progress")
                            progressCallback?.invoke(progress)
                            lastProgress = progress
                        }
                        read = inputStream.read(buffer)
                    }
                } catch (e: Exception) {
                    Timber.e("getRequestBodyWithProgress -> writeTo -> e = $e")
                    // The exception is rethrown after logging, so the failure reaches OkHttp's
                    // call instead of ending the write as if it succeeded.
                    throw e
                } finally {
                    // The input stream is closed after one request write, so this body cannot be
                    // written a second time.
                    sink.flush()
                    sink.close()
                    inputStream.close()
                }
            }
        }
    }
}
