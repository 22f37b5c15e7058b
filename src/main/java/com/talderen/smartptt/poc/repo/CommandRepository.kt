/*
 * Handles the command module init handshake over the websocket. One method sends the request, and
 * a separate flow yields replies mapped to domain data. Nothing here links a reply to a particular
 * request.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.command.CommandBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.command.CommandInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.command.CommandInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.command.CommandInitializationResponseDomainData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class CommandRepository @Inject constructor(
    private val webSocketApi: WebSocketApi,
) {

    /**
     * Fire and forget; any answer arrives only through the response flow.
     */
    fun sendCommandModuleInitRequest() {
        webSocketApi.sendMessage(
            CommandInitializationRequestDto()
        )
    }

    fun getCommandModuleInitResponseFlow(): Flow<CommandInitializationResponseDomainData> {
        // The mapping is applied lazily by the wrapper, per collector.
        val originalFlow = webSocketApi.webSocketDao.commandInitializationResponseFlow
        return CommandModuleInitResponseFlow(
            sourceFlow = originalFlow,
            repository = this,
        )
    }

    private fun mapCommandBroadcastDtoToDomainData(dto: CommandBroadcastDto) {
    }

    /**
     * Keeps only result and reasons from the dto.
     */
    internal fun mapCommandInitializationResponseDtoToDomainData(dto: CommandInitializationResponseDto) =
        CommandInitializationResponseDomainData(
            result = dto.result,
            reasons = dto.reasons,
        )
}
