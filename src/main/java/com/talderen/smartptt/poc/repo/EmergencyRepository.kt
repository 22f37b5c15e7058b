/*
 * Keeps a per-user cache of emergency states and publishes changes on a shared flow. The states
 * come from emergency messages that arrive over the websocket. Construction starts two coroutines
 * on a main-dispatcher scope. One resets the current user's state and empties the cache whenever
 * the connection is down or lost. The other merges initialization responses with live broadcasts
 * and feeds each broadcast to one handler, which updates the map and then emits. Outgoing
 * initialization and on/off requests for the current user go straight to the websocket API.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.emergency.EmergencyBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.emergency.EmergencyInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.emergency.EmergencyInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.emergency.EmergencyUpdateRequestDto
import com.talderen.smartptt.poc.enums.emergency.EmergencyBroadcastState
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

@Singleton
class EmergencyRepository @Inject constructor(
    internal val connectionInstance: ConnectionInstance,
    private val webSocketApi: WebSocketApi
) {

    /**
     * SupervisorJob keeps a failure in one listener coroutine from cancelling the other.
     */
    private val emergencyRepositoryScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * There is no replay or buffer, so emit suspends until every current collector takes the
     * value, and late collectors miss earlier states. They have to read the map to get current
     * values.
     */
    private val emergencyStateFlow = MutableSharedFlow<EmergencyStateDomainData>()
    /**
     * Keyed by user id, which is the broadcast source for remote users.
     */
    private val emergencyStateMap = mutableMapOf<String, EmergencyStateDomainData>()

    init {
        listenConnectionState()
        listenEmergencyBroadcast()
    }

    private fun listenConnectionState() {
        emergencyRepositoryScope.launch {
            connectionInstance.stateFlow.collect { connectionState ->
                if (connectionState is ConnectionInstance.ConnectionState.NotConnected || connectionState is ConnectionInstance.ConnectionState.ConnectionLost) {
                    // The reset is emitted before the cache is cleared, so collectors still learn
                    // that the current user left emergency even though the map ends up empty.
                    emergencyStateFlow.emit(
                        EmergencyStateDomainData(
                            id = connectionInstance.userId,
                            isEmergency = false,
                            changedByAdmin = false
                        )
                    )
                    clearCachedData()
                }
            }
        }
    }

    private fun mapEmergencyBroadcastDto(emergencyBroadcastDto: EmergencyBroadcastDto): EmergencyBroadcastDomainData {
        return EmergencyBroadcastDomainData(
            source = emergencyBroadcastDto.source,
            target = emergencyBroadcastDto.target,
            acknowledger = emergencyBroadcastDto.acknowledger,
            updateTime = emergencyBroadcastDto.updateTime,
            state = emergencyBroadcastDto.state,
            reason = emergencyBroadcastDto.reason
        )
    }

    private fun mapEmergencyInitResponseDto(emergencyInitializationResponseDto: EmergencyInitializationResponseDto): EmergencyInitializationResponseDomainData {
        return EmergencyInitializationResponseDomainData(
            reasons = emergencyInitializationResponseDto.reasons,
            emergencies = emergencyInitializationResponseDto.emergencies,
            result = emergencyInitializationResponseDto.result
        )
    }

    private fun listenEmergencyBroadcast() {

        emergencyRepositoryScope.launch {
            merge(
                getEmergencyModuleInitResponseFlow(), getEmergencyBroadcastFlow()
            ).collect {
                // Only these two types are handled, and any other value from the merged flow is
                // ignored.
                when (it) {
                    is EmergencyBroadcastDomainData -> {
                        catchBroadcast(it)
                    }

                    is EmergencyInitializationResponseDomainData -> {
                        // The initialization response lists the emergencies already active, and
                        // each one is replayed through the same handler as a live broadcast.
                        it.emergencies.forEach { emergencyBroadcastDto ->
                            catchBroadcast(mapEmergencyBroadcastDto(emergencyBroadcastDto))
                        }
                    }
                }
            }

        }
    }

    private suspend fun catchBroadcast(emergencyBroadcast: EmergencyBroadcastDomainData) {
        // Only INITIATED and UPDATED count as active, and any other state, such as EXIT, turns the
        // emergency off.
        val isEmergency =
            emergencyBroadcast.state == EmergencyBroadcastState.INITIATED || emergencyBroadcast.state == EmergencyBroadcastState.UPDATED
        // This flag marks a change made by someone other than the source. For example, source "a"
        // with acknowledger "b" gives true, while "a" acknowledging its own emergency gives false.
        val adminChanged = emergencyBroadcast.acknowledger != emergencyBroadcast.source
        // Copying an existing entry keeps its other fields and changes only the two flags.
        val state = emergencyStateMap[emergencyBroadcast.source]?.copy(
            isEmergency = isEmergency, changedByAdmin = adminChanged
        ) ?: EmergencyStateDomainData(
            id = emergencyBroadcast.source, isEmergency = isEmergency, changedByAdmin = adminChanged
        )
        emergencyStateMap[emergencyBroadcast.source] = state
        // This always emits, even when the state is unchanged.
        emergencyStateFlow.emit(state)
    }

    /**
     * Source and target are both the user id, so the request changes that user's own emergency.
     */
    private fun sendEmergencyUpdateRequest(userId: String, state: EmergencyBroadcastState) {
        webSocketApi.sendMessage(
            EmergencyUpdateRequestDto(
                promiseId = webSocketApi.promiseId, source = userId, target = userId, state = state
            )
        )
    }

    fun getEmergencyBroadcastFlow() =
        webSocketApi.webSocketDao.emergencyBroadcastFlow.map { mapEmergencyBroadcastDto(it) }

    fun getEmergencyModuleInitResponseFlow() =
        webSocketApi.webSocketDao.emergencyInitializationResponseFlow.map {
            mapEmergencyInitResponseDto(
                it
            )
        }

    /**
     * The changedByAdmin flag defaults to true when the caller does not pass it.
     */
    private suspend fun updateContactEmergencyState(
        id: String, isEmergency: Boolean, adminChanged: Boolean = true
    ) {
        val state = emergencyStateMap[id]?.copy(
            isEmergency = isEmergency, changedByAdmin = adminChanged
        ) ?: EmergencyStateDomainData(
            id = id, isEmergency = isEmergency, changedByAdmin = adminChanged
        )
        // The check relies on value equality. If the cached entry already has the same id and
        // flags, nothing is emitted, and the map entry is simply rewritten.
        val shouldUpdateFlow = emergencyStateMap[id] != state

        emergencyStateMap[id] = state

        if (shouldUpdateFlow) emergencyStateFlow.emit(state)
    }

    fun sendEmergencyModuleInitRequest() =
        webSocketApi.sendMessage(EmergencyInitializationRequestDto())

    fun sendEmergencyTurnOnRequest() =
        sendEmergencyUpdateRequest(connectionInstance.userId, EmergencyBroadcastState.INITIATED)

    fun sendEmergencyTurnOffRequest() =
        sendEmergencyUpdateRequest(connectionInstance.userId, EmergencyBroadcastState.EXIT)

    /**
     * Writes the cache without emitting, so flow collectors are not notified of this change.
     */
    fun setContactEmergencyState(emergencyState: EmergencyStateDomainData) {
        emergencyStateMap[emergencyState.id] = emergencyState
    }

    /*Getters*/
    fun getContactEmergencyState(id: String) = emergencyStateMap[id]

    fun getCurrentUserEmergencyState() = emergencyStateMap[connectionInstance.userId]

    /**
     * Returns the flow as MutableSharedFlow, so callers can both collect from it and emit into it.
     */
    fun getEmergencyStateFlow() = emergencyStateFlow

    /**
     * Returns the live map rather than a copy, so changes made through it affect the cache
     * directly.
     */
    fun getEmergencyMap() = emergencyStateMap

    /**
     * Clears the cache without emitting anything.
     */
    internal fun clearCachedData() {
        emergencyStateMap.clear()
    }
}
