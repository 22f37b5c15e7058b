/*
 * Presents the source dto flow as a flow of domain data without holding any state of its own.
 * Nothing runs until a collector subscribes; the mapping happens inside the matching collector
 * adapter.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.data.attachment.AttachmentInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.attachment.AttachmentInitializationResponseDomainData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every attachment init response dto of the source flow to domain data.
class AttachmentModuleInitResponseFlow(
    private val sourceFlow: Flow<AttachmentInitializationResponseDto>,
    private val repository: AttachmentRepository
) : Flow<AttachmentInitializationResponseDomainData> {

    override suspend fun collect(collector: FlowCollector<AttachmentInitializationResponseDomainData>) {
        // Each collect call wraps the caller's collector in a new adapter, so separate collectors
        // share nothing; the call suspends for as long as the source collection runs.
        sourceFlow.collect(
            collector = AttachmentModuleInitResponseCollector(
                downstream = collector,
                repository = repository
            )
        )
    }
}
