/*
 * Pushes every attachment transfer state emitted by a flow into the view model's
 * attachmentTransferStateLiveData, replacing the previous value.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import com.talderen.smartptt.poc.manager.AttachmentsManager
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector<AttachmentsManager.AttachmentTransferState> */
class AttachmentTransferStateCollector(private val viewModel: ChatDetailViewModel) :
    FlowCollector<AttachmentsManager.AttachmentTransferState> {

    override suspend fun emit(value: AttachmentsManager.AttachmentTransferState) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no state is
        // written after cancellation.
        currentCoroutineContext().ensureActive()

        viewModel.attachmentTransferStateLiveData.value = value
    }
}
