/*
 * Turns the core messages that arrive over the WebSocket into domain objects, and sends connection
 * and promise-cancel requests back over it. Each public flow getter reads one flow from
 * webSocketApi.webSocketDao and maps every emitted DTO through a matching private mapper. The send
 * methods build a DTO and pass it to webSocketApi.sendMessage.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.core.ConnectionRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.core.ConnectionResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.core.PromiseCancelDto
import com.talderen.smartptt.poc.data.webscoket.data.core.PromiseResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.core.ServerStateBroadcastDto
import com.talderen.smartptt.poc.repo.data.core.ConnectionResponseDomainData
import com.talderen.smartptt.poc.repo.data.core.PromiseResponseDomainData
import com.talderen.smartptt.poc.repo.data.core.ServerStateBroadcastDomainData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class CoreRepository @Inject constructor(private val webSocketApi: WebSocketApi) {

    companion object{
        /**
         * Added to every ConnectionRequestDto that sendAuthRequest builds.
         */
        private const val API_KEY = "API_KEY_PLACEHOLDER"
    }

    private fun mapConnectionResponseDtoToDomainData(
        dto: ConnectionResponseDto
    ): ConnectionResponseDomainData {
        return ConnectionResponseDomainData(
            result = dto.result,
            reasons = dto.reasons,
            clientId = dto.clientId,
            serverVersion = dto.serverVersion,
            token = dto.token,
            modules = dto.modules,
            serverState = dto.serverState
        )
    }

    /**
     * The arguments are positional, so their order must match the PromiseResponseDomainData
     * constructor. The inner identifier and payload come from DTO methods, not fields.
     */
    private fun mapPromiseResponseDtoToDomainData(dto: PromiseResponseDto): PromiseResponseDomainData{
        return PromiseResponseDomainData(
            dto.eventId,
            dto.promiseId,
            dto.state,
            dto.getInnerIdentifier(),
            dto.getPayload()
        )
    }

    private fun mapServerStateBroadCastDtoToDomainData(
        dto: ServerStateBroadcastDto
    ): ServerStateBroadcastDomainData {

        return ServerStateBroadcastDomainData(serverState = dto.serverState)
    }

    /**
     * The mapping is lazy and runs once per emitted DTO for each collector, not when this method
     * is called.
     */
    fun getCoreConnectionResponseFlow(): Flow<ConnectionResponseDomainData>{
        return webSocketApi.webSocketDao.coreConnectionResponseFlow
            .map { mapConnectionResponseDtoToDomainData(it) }
    }

    fun getCorePromiseResponseFlow(): Flow<PromiseResponseDomainData>{
        return webSocketApi.webSocketDao.corePromiseResponseFlow
            .map { mapPromiseResponseDtoToDomainData(it) }
    }

    fun getCoreServerStateBroadcastFlow(): Flow<ServerStateBroadcastDomainData>{
        return webSocketApi.webSocketDao.coreServerStateBroadcastFlow
            .map { mapServerStateBroadCastDtoToDomainData(it) }
    }


    /**
     * A null username becomes an empty string, but password and token stay null. For example,
     * sendAuthRequest(token = "t") sends username "", password null and token "t".
     */
    fun sendAuthRequest(username: String? = null, password: String? = null, token: String? = null) {
        webSocketApi.sendMessage(
            ConnectionRequestDto(
                username ?: "",
                password,
                API_KEY,
                token
            )
        )
    }

    /**
     * promiseId is passed through unchanged, even when it is null.
     */
    fun sendCorePromiseCancelRequest(promiseId: Int?){
        webSocketApi.sendMessage(PromiseCancelDto(promiseId))
    }
}
