/*
 * Turns call signalling received over a WebSocket into domain objects and keeps the latest call
 * state and the pending missed calls for the rest of the app. The init block starts coroutine
 * collectors in one scope: two cache the latest composite and participant broadcasts, one records
 * missed calls, and one clears the missed-call cache when the connection drops. Each missed call
 * is stored in a map keyed by caller and re-emitted on a shared flow. A chain of expiry jobs later
 * emits it again as expired, unless it was answered or cleared first. Outgoing call-initialisation
 * and transmit requests are mapped to DTOs and sent through the same WebSocket API.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.call.CallCompositeStateBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.call.CallInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.call.CallInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.call.CallMissedBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.call.CallParticipantStateBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.call.CodecFormatDto
import com.talderen.smartptt.poc.data.webscoket.data.call.TransmitRequestDto
import com.talderen.smartptt.poc.repo.data.call.CallCompositeStateBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.call.CallInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.call.CallMissedBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.call.CallParticipantStateBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.call.TransmitRequestDomainData
import com.talderen.smartptt.poc.utils.LocaleUtils

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

@Singleton
class CallRepository @Inject constructor(
    private val connectionInstance: ConnectionInstance,
    private val webSocketApi: WebSocketApi,
    private val datagramSocketApi: DatagramSocketApi,
    private val datagramChannelApi: DatagramChannelApi
) {

    /**
     * A SupervisorJob keeps one failed collector from cancelling the others, and every coroutine
     * here runs on the main dispatcher, where the missed-call map is read and changed.
     */
    private val callsRepoScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Each read of this getter builds a new mapped flow over the DAO flow, so every collector gets
     * its own mapping stage.
     */
    val callCompositeStateBroadcastFlow: Flow<CallCompositeStateBroadcastDomainData>
        get() = webSocketApi.webSocketDao.callCompositeStateBroadcastFlow.map {
            mapCallCompositeStateBroadcastDtoToDomainData(it)
        }

    val callModuleInitResponseFlow: Flow<CallInitializationResponseDomainData>
        get() = webSocketApi.webSocketDao.callInitializationResponseFlow.map {
            mapCallInitResponseDtoToDomainData(it)
        }

    val callParticipantStateBroadcastFlow: Flow<CallParticipantStateBroadcastDomainData>
        get() = webSocketApi.webSocketDao.callParticipantStateBroadcastFlow.map {
            mapCallParticipantStateBroadcastDtoToDomainData(it)
        }

    /**
     * These hold the most recent broadcast of each kind and stay null until the first one arrives
     * after construction.
     */
    internal var currentCompositeBroadcast: CallCompositeStateBroadcastDomainData? = null
    internal var currentParticipantBroadcast: CallParticipantStateBroadcastDomainData? = null

    /**
     * Carries three kinds of event for the same call: a new missed call, the same call with
     * expired set to true, and the same call with isCallWasAnswered set to true.
     */
    val missedCallBroadcastFlow = MutableSharedFlow<CallMissedBroadcastDomainData>()

    /**
     * Keyed by callerId, so a later missed call from the same caller replaces the earlier entry.
     */
    val currentMissedCallsMap = mutableMapOf<String, CallMissedBroadcastDomainData>()

    var callTransmitRequestPromiseId: Int? = null
    val promiseId: Int
        get() = webSocketApi.promiseId

    /**
     * Holds the expiry job for the map entry being waited on, so that at most one expiry chain
     * runs at a time.
     */
    internal var clearExpiredMissedCallJob: Job? = null

    init {
        listenConnectionState()
        listenCompositeStateBroadcastFlow()
        listenParticipantStateBroadcastFlow()
        listenMissedCallBroadcastFlow()
    }

    /**
     * Offers one codec, a-law at 8000 Hz with 20 ms packets, which is 8000 × 0.020 = 160 samples
     * per packet. The VoIP port comes from datagramChannelApi.findFreePort() each time this is
     * called.
     */
    fun sendCallModuleInitRequest() {
        CallInitializationRequestDto(
            voipPort = datagramChannelApi.findFreePort(),
            supportedCodecs = listOf(
                CodecFormatDto(
                    id = 8,
                    name = "a-law",
                    samplingRate = 8000,
                    packetDuration = 20
                )
            )
        ).run {
            webSocketApi.sendMessage(this)
        }
    }

    /**
     * Despite the mapper's name, the domain request is turned into a TransmitRequestDto before it
     * is sent.
     */
    fun sendCallTransmitRequest(transmitRequestDomainData: TransmitRequestDomainData) {
        mapTransmitRequestDtoToDomainData(transmitRequestDomainData).run {
            webSocketApi.sendMessage(this)
        }
    }

    private fun mapCallCompositeStateBroadcastDtoToDomainData(callCompositeStateBroadcastDto: CallCompositeStateBroadcastDto): CallCompositeStateBroadcastDomainData {
        return CallCompositeStateBroadcastDomainData(
            compositeCallId = callCompositeStateBroadcastDto.compositeCallId,
            state = callCompositeStateBroadcastDto.state,
            activeParticipantCallId = callCompositeStateBroadcastDto.activeParticipantCallId,
            activeSsrc = callCompositeStateBroadcastDto.activeSsrc,
            stateChangeReason = callCompositeStateBroadcastDto.stateChangeReason,
            flag = callCompositeStateBroadcastDto.flag
        )
    }

    private fun mapCallInitResponseDtoToDomainData(callInitializationResponseDto: CallInitializationResponseDto): CallInitializationResponseDomainData {
        return CallInitializationResponseDomainData(
            result = callInitializationResponseDto.result,
            reasons = callInitializationResponseDto.reasons,
            allowedCodecs = callInitializationResponseDto.allowedCodecs,
            voipPort = callInitializationResponseDto.voipPort,
            voipSsrc = callInitializationResponseDto.voipSsrc
        )
    }

    private fun mapCallMissedBroadcastDtoToDomainData(callMissedBroadcastDto: CallMissedBroadcastDto): CallMissedBroadcastDomainData {
        return CallMissedBroadcastDomainData(
            compositeCallId = callMissedBroadcastDto.compositeCallId,
            timestamp = callMissedBroadcastDto.timestamp,
            expiresAt = callMissedBroadcastDto.expiresAt,
            expired = false,
            callerId = callMissedBroadcastDto.callerId,
            isCallWasAnswered = false
        )
    }

    private fun mapCallParticipantStateBroadcastDtoToDomainData(callParticipantStateBroadcastDto: CallParticipantStateBroadcastDto): CallParticipantStateBroadcastDomainData {
        return CallParticipantStateBroadcastDomainData(
            channelId = callParticipantStateBroadcastDto.channelId,
            compositeCallId = callParticipantStateBroadcastDto.compositeCallId,
            modifier = callParticipantStateBroadcastDto.modifier,
            participantCallId = callParticipantStateBroadcastDto.participantCallId,
            source = callParticipantStateBroadcastDto.source,
            target = callParticipantStateBroadcastDto.target,
            state = callParticipantStateBroadcastDto.state
        )
    }

    /**
     * The fourth constructor argument is always passed as null, so only promiseId, target and
     * modifier come from the domain data.
     */
    private fun mapTransmitRequestDtoToDomainData(transmitRequestDomainData: TransmitRequestDomainData): TransmitRequestDto {
        return TransmitRequestDto(
            promiseId = transmitRequestDomainData.promiseId,
            target = transmitRequestDomainData.target,
            modifier = transmitRequestDomainData.modifier,
            null
        )
    }

    private fun listenCompositeStateBroadcastFlow() {
        callsRepoScope.launch {
            callCompositeStateBroadcastFlow.collect {
                currentCompositeBroadcast = it
            }
        }
    }

    private fun listenParticipantStateBroadcastFlow() {
        callsRepoScope.launch {
            callParticipantStateBroadcastFlow.collect {
                currentParticipantBroadcast = it
            }
        }
    }

    /**
     * The map is updated before the event is emitted, so a subscriber that reacts by calling
     * removeMissedCallFromMap will find the entry.
     */
    private fun listenMissedCallBroadcastFlow() {
        callsRepoScope.launch {
            webSocketApi.webSocketDao.callMissedBroadcastFlow.map {
                mapCallMissedBroadcastDtoToDomainData(it)
            }.collect {
                currentMissedCallsMap[it.callerId] = it
                missedCallBroadcastFlow.emit(it)
                // A new expiry chain starts only when none has been created or the last one has
                // finished. Otherwise the running chain reaches the new entry when it relaunches
                // itself.
                if (clearExpiredMissedCallJob == null || clearExpiredMissedCallJob?.isActive == false) {
                    clearExpiredMissedCall()
                }
            }
        }
    }

    /**
     * Each run handles one entry, the first in the map's iteration order. It waits for that
     * entry's expiry, emits it as expired, and then launches a fresh run while entries remain.
     * Because the job field is overwritten with each new run, it always refers to the latest run.
     */
    internal fun clearExpiredMissedCall() {
        clearExpiredMissedCallJob = callsRepoScope.launch {
            // An empty map ends the chain without doing anything, for example after
            // clearCachedData has run.
            val missedCallMapEntry = currentMissedCallsMap.entries.firstOrNull() ?: return@launch
            val missedCall = missedCallMapEntry.value
            // The expiry time and the current time are both converted to epoch seconds with UTC as
            // the offset, so their difference is a plain count of seconds.
            val expiresInSec = LocaleUtils.toLocalDateTime(missedCallMapEntry.value.expiresAt)
                .toEpochSecond(ZoneOffset.UTC) -
                    LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
            // expiresInSec holds seconds, so it is scaled to milliseconds here; e.g. expiresAt 90 s
            // ahead gives delay(90000). A zero or negative value (already expired) makes delay
            // return at once.
            delay(expiresInSec * 1000)
            // The entry may already be gone through removeMissedCallFromMap or clearCachedData, or
            // replaced by a newer call from the same caller; then no expired event is emitted.
            currentMissedCallsMap.takeIf { it[missedCallMapEntry.key] === missedCall }
                ?.remove(missedCallMapEntry.key)?.run {
                // The removed entry is re-emitted with expired set to true, so subscribers can
                // drop it.
                val expiredMissedCall = copy(expired = true)
                missedCallBroadcastFlow.emit(expiredMissedCall)
            }
            // Entries that arrived during the delay are picked up by the next run. Each relaunch
            // replaces clearExpiredMissedCallJob.
            if (currentMissedCallsMap.isNotEmpty()) {
                clearExpiredMissedCall()
            }
        }
    }

    /**
     * Clearing the map makes a waiting expiry run fail its identity check, so it emits nothing and
     * its chain stops.
     */
    internal fun clearCachedData() {
        currentMissedCallsMap.clear()
    }

    /**
     * Missed calls are discarded when the connection state becomes NotConnected or ConnectionLost.
     * Other states pass through with no effect.
     */
    private fun listenConnectionState() {
        callsRepoScope.launch {
            connectionInstance.stateFlow.filter {
                it is ConnectionInstance.ConnectionState.NotConnected || it is ConnectionInstance.ConnectionState.ConnectionLost
            }.collect {
                clearCachedData()
            }
        }
    }


    /**
     * Returns the cached value without a network round trip; null means no composite broadcast has
     * been received yet.
     */
    fun getCurrentCompositeBroadcast(): CallCompositeStateBroadcastDomainData? {
        return currentCompositeBroadcast
    }

    fun getCurrentParticipantBroadcast(): CallParticipantStateBroadcastDomainData? {
        return currentParticipantBroadcast
    }

    /**
     * A null contactId, or one with no entry in the map, does nothing and emits nothing. This runs
     * as a coroutine, so the removal happens after the call returns.
     */
    fun removeMissedCallFromMap(contactId: String?) {
        callsRepoScope.launch {
            contactId ?: return@launch
            val missedCall = currentMissedCallsMap.remove(contactId) ?: return@launch
            // The removed call is emitted once more with isCallWasAnswered set to true. Its expiry
            // run will later find the entry gone and will not emit an expired event.
            missedCallBroadcastFlow.emit(missedCall.copy(isCallWasAnswered = true))
        }
    }


}
