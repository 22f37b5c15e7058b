/*
 * Handles the dynamic-group initialization exchange over the injected WebSocketApi: a send method
 * posts a default-built request and returns nothing, and a flow method reads the WebSocket DAO's
 * response stream, turning each DTO into a domain object.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.dynamicgroup.DynamicGroupInitializationResponseDomainData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class DynamicGroupRepository @Inject constructor(
    private val webSocketApi: WebSocketApi
) {

    /**
     * Copies all five fields, including removingSubscribers and tickCount, straight across with no
     * conversion or checks.
     */
    private fun mapDynamicGroupInitializationResponseDtoToDomainData(dynamicGroupInitializationResponseDto: DynamicGroupInitializationResponseDto): DynamicGroupInitializationResponseDomainData =
        DynamicGroupInitializationResponseDomainData(
            result = dynamicGroupInitializationResponseDto.result,
            reasons = dynamicGroupInitializationResponseDto.reasons,
            groups = dynamicGroupInitializationResponseDto.groups,
            removingSubscribers = dynamicGroupInitializationResponseDto.removingSubscribers,
            tickCount = dynamicGroupInitializationResponseDto.tickCount,
        )

    fun getDynamicGroupModuleInitResponseFlow(): Flow<DynamicGroupInitializationResponseDomainData> {
        // Each emission is mapped lazily per collector; the DAO flow is neither collected nor
        // copied here.
        return webSocketApi.webSocketDao.dynamicGroupInitializationResponseFlow.map {
            mapDynamicGroupInitializationResponseDtoToDomainData(it)
        }
    }

    fun sendDynamicGroupInitRequest() {
        // No caller data goes into the request, so every call sends the same default request.
        val request = DynamicGroupInitializationRequestDto()
        webSocketApi.sendMessage(request)
    }
}
