/*
 * Carries the cross-patch initialization exchange over the injected WebSocketApi: one method sends
 * a default-built request, and another exposes the WebSocket DAO's response flow with each DTO
 * copied into a domain object.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.crosspatch.CrossPatchInitializationResponseDomainData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class CrosspatchRepository @Inject constructor(
    private val webSocketApi: WebSocketApi
) {

    private fun mapCrossPatchInitializationResponseDtoToDomainData(crossPatchInitializationResponseDto: CrossPatchInitializationResponseDto): CrossPatchInitializationResponseDomainData =
        CrossPatchInitializationResponseDomainData(
            result = crossPatchInitializationResponseDto.result,
            reasons = crossPatchInitializationResponseDto.reasons,
            crossPatches = crossPatchInitializationResponseDto.crossPatches
        )

    fun getCrosspatchModuleInitResponseFlow(): Flow<CrossPatchInitializationResponseDomainData> {
        // map is lazy, so the mapper runs once per DTO only while something collects; each call
        // wraps the same DAO flow.
        return webSocketApi.webSocketDao.crossPatchInitializationResponseFlow.map {
            mapCrossPatchInitializationResponseDtoToDomainData(it)
        }
    }

    fun sendCrosspatchModuleInitRequest() {
        // Built with default values only; the send returns nothing, so results come only through
        // the flow above.
        val request = CrossPatchInitializationRequestDto()
        webSocketApi.sendMessage(request)
    }
}
