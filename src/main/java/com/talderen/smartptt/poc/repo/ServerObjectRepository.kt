/*
 * Mirrors server-object state pushed over the WebSocket into fields that callers read directly.
 * Each flow of DTOs exposed by the WebSocket DAO is mapped to a domain object, and four coroutines
 * started at construction collect these flows for the life of the singleton. Action lists arrive
 * from two sources: the module init response and action-state broadcasts. Both write the same
 * field, and system info and the channel-to-subscriber map are updated the same way. Callers start
 * the exchange with the init request, and its reply comes back through the response flow rather
 * than as a return value.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ActionStateBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ServerInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ServerInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.SystemInfoBroadcastDto
import com.talderen.smartptt.poc.enums.server_objects.AvailableActions
import com.talderen.smartptt.poc.repo.data.serverobject.ActionStateBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.serverobject.ServerInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.serverobject.SystemInfoDomainData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class ServerObjectRepository @Inject constructor(
    private val connectionInstance: ConnectionInstance,
    private val webSocketApi: WebSocketApi
) {


    // Collection runs on the main thread
    private val serverObjectRepoScope = CoroutineScope(Dispatchers.Main + Job())


    /**
     * Holds whichever of the init response or action-state broadcast arrived last: a response with
     * [A, B] followed by a broadcast with [A] leaves [A].
     */
    var availableActions = listOf<AvailableActions>()
        private set

    /**
     * Property initializers and this block run in declaration order, so the collectors below are
     * launched before later fields are set; their bodies run only once the main dispatcher picks
     * them up.
     */
    init {
        listenChannelInfoBroadcastFlow()
        listenServerObjectModuleInitResponse()
        listenActionStateBroadcast()
        listenSystemInfoBroadcastFlow()
    }


    var systemInfoDomainData: SystemInfoDomainData? = null
        private set

    private fun mapActionStateBroadcastDtoToDomainData(dto: ActionStateBroadcastDto): ActionStateBroadcastDomainData {
        // A broadcast with null actions becomes an empty list, which clears the cached actions
        // rather than leaving the old ones.
        return ActionStateBroadcastDomainData(
            availableActions = dto.availableActions.orEmpty()
        )
    }

    private fun mapServerInitializationResponseDtoToDomainData(dto: ServerInitializationResponseDto): ServerInitializationResponseDomainData {
        return ServerInitializationResponseDomainData(
            result = dto.result,
            reasons = dto.reasons,
            availableActions = dto.availableActions
        )
    }

    private fun mapSystemInfoBroadcastDtoToDomainData(dto: SystemInfoBroadcastDto): SystemInfoDomainData {
        return SystemInfoDomainData(
            systemId = dto.systemId,
            name = dto.name,
            active = dto.active,
            params = dto.params
        )
    }


    /**
     * Each call wraps the DAO flow in a new mapping, so the DTO conversion runs once per
     * collector.
     */
    fun getActionStateBroadcastFlow(): Flow<ActionStateBroadcastDomainData> =
        webSocketApi.webSocketDao.actionStateBroadcastFlow.map { mapActionStateBroadcastDtoToDomainData(it) }


    fun getServerObjectModuleInitResponseFlow(): Flow<ServerInitializationResponseDomainData> =
        webSocketApi.webSocketDao.serverInitializationResponseFlow.map { mapServerInitializationResponseDtoToDomainData(it) }


    fun getSystemInfoBroadcastFlow(): Flow<SystemInfoDomainData> =
        webSocketApi.webSocketDao.systemInfoBroadcastFlow
            .map { mapSystemInfoBroadcastDtoToDomainData(it) }


    private fun listenActionStateBroadcast(){
        serverObjectRepoScope.launch{
            getActionStateBroadcastFlow().collect{ actionState ->
                availableActions = actionState.availableActions
            }
        }
    }

    private fun listenChannelInfoBroadcastFlow() {
        serverObjectRepoScope.launch {
            webSocketApi.webSocketDao.channelInfoBroadcastFlow
                .collect{ channelInfo ->
                connectionInstance.apply {
                    // plus returns a new map that is assigned back, and a repeated channelId
                    // replaces its entry: {1 to 10} plus (1 to 20) gives {1 to 20}.
                    userRadioIdMap = userRadioIdMap.plus(
                        channelInfo.channelId to channelInfo.subscriberId
                    )
                }
            }
        }
    }

    private fun listenServerObjectModuleInitResponse(){
        serverObjectRepoScope.launch{
            getServerObjectModuleInitResponseFlow().collect{ init->
                availableActions = init.availableActions
            }
        }
    }

    private fun listenSystemInfoBroadcastFlow(){
        serverObjectRepoScope.launch{
            getSystemInfoBroadcastFlow().collect{ systemInfo->
                systemInfoDomainData = systemInfo
            }
        }
    }



    /**
     * Sends a request with default fields only; the reply is handled by the collector started in
     * listenServerObjectModuleInitResponse.
     */
    fun sendServerObjectModuleInitRequest(){
        webSocketApi.sendMessage(
            ServerInitializationRequestDto()
        )
    }

}
