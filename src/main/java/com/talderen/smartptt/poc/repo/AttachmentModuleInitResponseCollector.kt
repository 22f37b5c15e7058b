/*
 * Adapts a downstream collector of attachment init domain data so it can receive raw response
 * dtos: each incoming dto is mapped through the repository and passed on immediately, one for one,
 * in arrival order.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.data.attachment.AttachmentInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.attachment.AttachmentInitializationResponseDomainData

import kotlinx.coroutines.flow.FlowCollector

class AttachmentModuleInitResponseCollector(
    private val downstream: FlowCollector<AttachmentInitializationResponseDomainData>,
    private val repository: AttachmentRepository
) : FlowCollector<AttachmentInitializationResponseDto> {

    override suspend fun emit(value: AttachmentInitializationResponseDto) {
        val data = repository.mapAttachmentInitResponseDto(value)
        downstream.emit(data)
    }
}
