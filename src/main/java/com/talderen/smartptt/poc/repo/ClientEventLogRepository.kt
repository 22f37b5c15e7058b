/*
 * Keeps a client event log: each entry is emitted to subscribers through a shared flow and, unless
 * told otherwise, also kept in an in-memory list. Construction starts four coroutines that watch
 * the connection state and several websocket flows. A not-connected or lost connection clears the
 * list. Group, crosspatch, emergency and personality messages become log entries through
 * setClientEventLogDomainData, which always appends to the list before emitting, so a subscriber
 * reading the list on receipt already finds the new entry.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityChangeActiveResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityInitializationResponseDto
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchStatus
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupStatus
import com.talderen.smartptt.poc.repo.data.clienteventlog.ClientEventLogDomainData
import com.talderen.smartptt.poc.utils.LocaleUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

@Singleton
class ClientEventLogRepository @Inject constructor(
    internal val connectionInstance: ConnectionInstance,
    private val webSocketApi: WebSocketApi
) {

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current subscriber
     * has taken the entry, and subscribers that arrive later never see earlier entries; the stored
     * list is how they can read past ones.
     */
    val clientEventLogFlow = MutableSharedFlow<ClientEventLogDomainData>()

    private val domainDataList = ArrayList<ClientEventLogDomainData>()
    /**
     * Returns the backing ArrayList itself behind a read-only type, so callers see later additions
     * and clears rather than a snapshot.
     */
    val clientEventLogDomainDataList: List<ClientEventLogDomainData>
        get() = domainDataList

    /**
     * The collectors launched below run on the main thread. A plain Job means an exception
     * escaping one collector cancels the scope, which stops all four listeners.
     */
    private val clientEventLogRepoScope = CoroutineScope(Dispatchers.Main + Job())

    suspend fun setClientEventLogDomainData(
        messageType: Int = 0,
        messageStrRes: Int,
        messageStrResParams: List<Any> = emptyList(),
        messageObjects: List<Any> = emptyList(),
        dateTime: LocalDateTime = LocalDateTime.now(),
        storeInClientEventLog: Boolean = true,
        showInfoBar: Boolean = true,
        infoBarDuration: Int = 0
    ) {
        // storeInClientEventLog is not part of the entry; it only decides whether the entry is
        // kept in the list.
        val data = ClientEventLogDomainData(
            messageType = messageType,
            messageStrRes = messageStrRes,
            messageStrResParams = messageStrResParams,
            messageObjects = messageObjects,
            dateTime = dateTime,
            showInfoBar = showInfoBar,
            infoBarDuration = infoBarDuration
        )
        // With false the entry is still emitted, so it reaches subscribers such as an info bar but
        // is missing from the stored list.
        if (storeInClientEventLog) {
            domainDataList.add(data)
        }
        clientEventLogFlow.emit(data)
    }

    /**
     * Unlike the overload above, this one stores the entry unconditionally.
     */
    suspend fun setClientEventLogDomainData(domainData: ClientEventLogDomainData) {
        domainDataList.add(domainData)
        clientEventLogFlow.emit(domainData)
    }

    /**
     * Only empties the stored list; entries already emitted are unaffected.
     */
    internal fun clearCachedData() {
        domainDataList.clear()
    }

    private fun listenConnectionState() {
        clientEventLogRepoScope.launch {
            // Every other state is ignored, so the list survives them.
            connectionInstance.stateFlow.collect { state ->
                if (state is ConnectionInstance.ConnectionState.NotConnected ||
                    state is ConnectionInstance.ConnectionState.ConnectionLost
                ) {
                    clearCachedData()
                }
            }
        }
    }

    private fun listenContactsData() {
        clientEventLogRepoScope.launch {
            webSocketApi.webSocketDao.run {
                // Known groups and crosspatches, kept across emissions to tell created from updated
                var dynamicGroups = mapOf<Any?, Any?>()
                var crossPatches = mapOf<Any?, Any?>()
                merge(
                    dynamicGroupInitializationResponseFlow,
                    crossPatchInitializationResponseFlow,
                    dynamicGroupBroadcastFlow,
                    crossPatchBroadcastFlow,
                ).collect { dto ->
                    when (dto) {
                        is DynamicGroupInitializationResponseDto -> {
                            // Each initialization response replaces the whole map. Broadcasts
                            // never write to either map, so "known" means present in the latest
                            // initialization response only.
                            dynamicGroups = dto.groups.associateBy { it.id }
                        }
                        is CrossPatchInitializationResponseDto -> {
                            crossPatches = dto.crossPatches.associateBy { it.crossPatchId }
                        }
                        is DynamicGroupBroadcastDto -> {
                            val isDeleted = dto.status == DynamicGroupStatus.REMOVED
                            val isEdit = dynamicGroups.containsKey(dto.id)
                            // Removal takes priority over being known. For example, a known id
                            // with status REMOVED gives the deleted text, a known id with another
                            // status gives updated, and an unknown id that is not removed gives
                            // created.
                            val messageStrRes: Int = when {
                                isDeleted -> {
                                    R.string.view_snack_bar_info_title_group_deleted
                                }
                                isEdit -> {
                                    R.string.view_snack_bar_info_title_group_updated
                                }
                                else -> {
                                    R.string.view_snack_bar_info_title_group_created
                                }
                            }
                            setClientEventLogDomainData(
                                messageStrRes = messageStrRes,
                                messageStrResParams = listOf(dto.name)
                            )
                        }
                        is CrossPatchBroadcastDto -> {
                            // Crosspatches follow the same rules as groups and reuse the same
                            // group string resources.
                            val isDeleted = dto.status == CrossPatchStatus.REMOVED
                            val isEdit = crossPatches.containsKey(dto.crossPatchId)
                            val messageStrRes: Int = when {
                                isDeleted -> {
                                    R.string.view_snack_bar_info_title_group_deleted
                                }
                                isEdit -> {
                                    R.string.view_snack_bar_info_title_group_updated
                                }
                                else -> {
                                    R.string.view_snack_bar_info_title_group_created
                                }
                            }
                            setClientEventLogDomainData(
                                messageStrRes = messageStrRes,
                                messageStrResParams = listOf(dto.name.orEmpty())
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun listenEmergencyState() {
        clientEventLogRepoScope.launch {
            webSocketApi.webSocketDao.emergencyBroadcastFlow.collect { dto ->
                if (dto.acknowledger != dto.source) {
                    setClientEventLogDomainData(
                        messageStrRes = R.string.view_snack_bar_info_title_emergency_disabled_by_dispatcher,
                        messageStrResParams = listOf(LocaleUtils.getShortLocalTimeNowString()),
                        infoBarDuration = 10_000
                    )
                }
            }
        }
    }

    private fun listenPersonalityBroadcasts() {
        clientEventLogRepoScope.launch {
            webSocketApi.webSocketDao.run {
                merge(
                    personalityInitializationResponseFlow,
                    personalityChangeActiveResponseFlow,
                    personalityBroadcastFlow
                ).collect { dto ->
                    val activePersonality = when (dto) {
                        is PersonalityInitializationResponseDto -> {
                            // singleOrNull yields null when no personality, or more than one, has
                            // the active id.
                            dto.personalities.singleOrNull { it.id == dto.activePersonality }
                        }
                        is PersonalityBroadcastDto -> {
                            dto.personalities.singleOrNull { it.id == dto.activePersonality }
                        }
                        is PersonalityChangeActiveResponseDto -> {
                            // This response carries the active personality object directly, so no
                            // lookup is needed.
                            dto.activePersonality
                        }
                        else -> throw IllegalStateException("wrong type")
                    }

                    // A null personality makes the left side null, so the entry is logged only
                    // when userId is also null. Otherwise it is logged only when the default
                    // contact equals the user's id.
                    if (activePersonality?.defaultContact == connectionInstance.userId) {
                        setClientEventLogDomainData(
                            messageStrRes = R.string.view_snack_bar_info_title_user_is_default_contact_in_personality
                        )
                    }
                }
            }
        }
    }

    /**
     * The init block follows the property declarations, so the flow, list and scope are
     * initialized before the listeners that use them are launched.
     */
    init {
        listenConnectionState()
        listenContactsData()
        listenEmergencyState()
        listenPersonalityBroadcasts()
    }
}
