/*
 * Fronts the attachment feature over two channels: the module init handshake goes over the
 * websocket, and file uploads and downloads go through the REST api. The init request is sent by
 * one method and its replies are read from a separate flow. Nothing here pairs a reply with its
 * request.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.attachment.AttachmentInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.attachment.AttachmentInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.attachment.AttachmentInitializationResponseDomainData
import com.talderen.smartptt.poc.rest.RestApi

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

@Singleton
class AttachmentRepository @Inject constructor(
    private val webSocketApi: WebSocketApi,
    private val restApi: RestApi,
) {

    /**
     * Returns nothing, so the result of the init is known only from the response flow.
     */
    fun sendAttachmentModuleInitRequest() {
        webSocketApi.sendMessage(
            AttachmentInitializationRequestDto()
        )
    }

    fun getAttachmentModuleInitResponseFlow(): Flow<AttachmentInitializationResponseDomainData> {
        // The dao flow is passed on unchanged; the wrapper maps each item separately for each
        // collector.
        val originalFlow = webSocketApi.webSocketDao.attachmentInitializationResponseFlow
        return AttachmentModuleInitResponseFlow(
            sourceFlow = originalFlow,
            repository = this,
        )
    }

    suspend fun uploadAttachment(
        token: String?,
        messageId: Long,
        fileId: String?,
        fileName: String,
        fileRequestBody: RequestBody
    ): Response<ResponseBody> {
        // A null token or fileId is forwarded as is. The caller gets the raw Response and must
        // check its status and close the body.
        return restApi.restDao.uploadAttachment(token, messageId, fileId, fileName, fileRequestBody)
    }

    suspend fun downloadAttachment(
        token: String?,
        fileId: String?,
    ): Response<ResponseBody> = restApi.restDao.downloadAttachment(token, fileId)

    /**
     * Internal so the response collector can call it; copies fields one to one with no checks.
     */
    internal fun mapAttachmentInitResponseDto(dto: AttachmentInitializationResponseDto): AttachmentInitializationResponseDomainData {
        return AttachmentInitializationResponseDomainData(
            result = dto.result,
            reasons = dto.reasons,
            maxSize = dto.maxSize,
            restrictedFormats = dto.restrictedFormats,
            allowableFormats = dto.allowableFormats,
            formatsListSelector = dto.formatsListSelector
        )
    }
}
