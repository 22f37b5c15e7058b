/*
 * Keeps an in-memory cache of the personality list and the active personality, fed by three
 * WebSocket response streams and cleared when the connection drops. The init block starts four
 * collectors on one coroutine scope. The collectors for the initialization response, broadcasts
 * and change-active responses rewrite the shared list and field, and then publish them on the two
 * shared flows. The previous and next helpers step through the cached list relative to the active
 * personality. The send methods return nothing: their results arrive later through the same
 * response streams.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityChangeActiveRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityChangeActiveResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityInitializationResponseDto
import com.talderen.smartptt.poc.repo.data.personality.PersonalityBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.personality.PersonalityChangeActiveResponseDomainData
import com.talderen.smartptt.poc.repo.data.personality.PersonalityDomainData
import com.talderen.smartptt.poc.repo.data.personality.PersonalityInitializationResponseDomainData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Singleton
class PersonalityRepository @Inject constructor(
    private val connectionInstance: ConnectionInstance,
    private val webSocketApi: WebSocketApi
) {

    /**
     * Dispatchers.Main is a single thread, so the four collectors never run at the same time and
     * their updates to personalitiesList and activePersonality cannot interleave.
     */
    private val personalityRepoScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * A MutableSharedFlow with default settings has no replay, so a subscriber only sees emissions
     * made after it subscribes. Late subscribers must read personalitiesList and activePersonality
     * directly for the current state.
     */
    val personalitiesListFlow = MutableSharedFlow<List<PersonalityDomainData>>()
    /**
     * Each initialization response or broadcast replaces the whole list, and a disconnect clears
     * it, so it never holds merged content from two updates.
     */
    val personalitiesList = mutableListOf<PersonalityDomainData>()

    val activePersonalityFlow = MutableSharedFlow<PersonalityDomainData?>()
    var activePersonality: PersonalityDomainData? = null

    /**
     * Uses a linear scan by id and returns -1 when the personality is null or its id is not
     * cached. For example, with cached ids [5, 7, 9] and id 7, it returns 1.
     */
    private fun getPersonalityPositionInList(personality: PersonalityDomainData?) : Int {
        val personalityId = personality?.id ?: return -1
        this.personalitiesList.forEachIndexed { index, personalityDomainData ->
            if(personalityId == personalityDomainData.id) {
                return index
            }
        }
        return -1
    }

    /**
     * activePersonality stays a raw id here. The collector later resolves it against the mapped
     * list.
     */
    private fun mapPersonalityBroadcastDtoToDomainData(personalityDto: PersonalityBroadcastDto): PersonalityBroadcastDomainData {
        return PersonalityBroadcastDomainData(
            activePersonality = personalityDto.activePersonality,
            personalities = personalityDto.personalities.map {
                PersonalityDomainData(
                    id = it.id,
                    name = it.name,
                    defaultContact = it.defaultContact,
                    switchTimer = it.switchTimer,
                    rxList = it.rxList,
                    hideContacts = it.hideContacts
                )
            }
        )
    }

    /**
     * A null active personality in the response stays null, so the collector can clear the active
     * selection.
     */
    private fun mapPersonalityChangeActiveDtoToDomainData(personalityDto: PersonalityChangeActiveResponseDto): PersonalityChangeActiveResponseDomainData {
        return PersonalityChangeActiveResponseDomainData(
            activePersonality = personalityDto.activePersonality?.let {
                PersonalityDomainData(
                    id = it.id,
                    name = it.name,
                    defaultContact = it.defaultContact,
                    switchTimer = it.switchTimer,
                    rxList = it.rxList,
                    hideContacts = it.hideContacts
                )
            }
        )
    }

    private fun mapPersonalityInitializationDtoToDomainData(personalityDto: PersonalityInitializationResponseDto): PersonalityInitializationResponseDomainData {
        return PersonalityInitializationResponseDomainData(
            result = personalityDto.result,
            activePersonality = personalityDto.activePersonality,
            reasons = personalityDto.reasons,
            personalities = personalityDto.personalities.map {
                PersonalityDomainData(
                    id = it.id,
                    name = it.name,
                    defaultContact = it.defaultContact,
                    switchTimer = it.switchTimer,
                    rxList = it.rxList,
                    hideContacts = it.hideContacts
                )
            }
        )
    }

    /**
     * Returns null when the cache is empty, such as before the first initialization response or
     * after a disconnect.
     */
    fun getFirstPersonalityInList() : PersonalityDomainData? {
        return if(personalitiesList.isEmpty()) null else personalitiesList[0]
    }

    fun getLastPersonalityInList() : PersonalityDomainData? {
        return if(personalitiesList.isEmpty()) null else personalitiesList[personalitiesList.size - 1]
    }

    /**
     * There is no wrap-around. With ids [5, 7, 9], active 7 gives 9 and active 9 gives null. If
     * the active personality is null or not cached, it falls back to the first entry.
     */
    fun getNextPersonalityInList() : PersonalityDomainData? {
        return when {
            personalitiesList.isEmpty() -> {
                return null
            }
            getPersonalityPositionInList(activePersonality) == -1 -> {
                return personalitiesList[0]
            }
            getPersonalityPositionInList(activePersonality) + 1 < personalitiesList.size -> {
                val position = getPersonalityPositionInList(activePersonality) + 1
                personalitiesList[position]
            }
            else -> null
        }
    }

    /**
     * The mapping runs once per emission for each collector of the returned flow.
     */
    fun getPersonalityBroadcastFlow() : Flow<PersonalityBroadcastDomainData> {
        return webSocketApi.webSocketDao.personalityBroadcastFlow.map(::mapPersonalityBroadcastDtoToDomainData)
    }

    fun getPersonalityChangeResponseFlow() : Flow<PersonalityChangeActiveResponseDomainData> {
        return webSocketApi.webSocketDao.personalityChangeActiveResponseFlow.map(::mapPersonalityChangeActiveDtoToDomainData)
    }

    fun getPersonalityModuleInitResponseFlow() : Flow<PersonalityInitializationResponseDomainData> {
        return webSocketApi.webSocketDao.personalityInitializationResponseFlow.map(::mapPersonalityInitializationDtoToDomainData)
    }

    /**
     * With ids [5, 7, 9], active 7 gives 5 and active 5 gives null. As in
     * getNextPersonalityInList, a missing or uncached active personality yields the first entry,
     * not the last.
     */
    fun getPreviousPersonalityInList() : PersonalityDomainData? {
        return when {
            personalitiesList.isEmpty() -> {
                null
            }
            getPersonalityPositionInList(activePersonality) == -1 -> {
                personalitiesList[0]
            }
            getPersonalityPositionInList(activePersonality) - 1 >= 0 -> {
                val position = getPersonalityPositionInList(activePersonality) - 1
                personalitiesList[position]
            }
            else -> null
        }
    }

    private fun listenConnectionState() {
        personalityRepoScope.launch {
            // Reset the cached personalities once the connection is gone
            connectionInstance.stateFlow.filter {
                // Only these two states clear the cache. Any other state leaves the last list in
                // place until a new response replaces it.
                it is ConnectionInstance.ConnectionState.NotConnected
                        || it is ConnectionInstance.ConnectionState.ConnectionLost
            }.collect {
                personalitiesList.clear()
                activePersonality = null
            }
        }
    }

    private fun listenPersonalityBroadcastFlow() {
        personalityRepoScope.launch {
            getPersonalityBroadcastFlow().collect {
                personalitiesList.clear()
                personalitiesList.addAll(it.personalities)
                // singleOrNull yields null when no entry has the active id, and also when two
                // entries share it. In both cases the active personality is cleared.
                activePersonality = it.personalities.singleOrNull { personality -> personality.id == it.activePersonality }
                // A snapshot copy of the list is emitted every time, so a subscriber holding it
                // is not affected when later broadcasts clear and refill the cache.
                personalitiesListFlow.emit(personalitiesList.toList())
                // The list is emitted before the active personality, so a subscriber that collects
                // both sees the new list first.
                activePersonalityFlow.emit(activePersonality)
            }
        }
    }

    private fun listenPersonalityChangeResponceFlow() {
        personalityRepoScope.launch {
            getPersonalityChangeResponseFlow().collect {
                // The returned personality is stored without checking that it is in the cached
                // list. If it is not, the previous and next helpers treat it as absent and return
                // the first entry.
                activePersonality = it.activePersonality
                activePersonalityFlow.emit(activePersonality)
            }
        }
    }

    private fun listenPersonalityInitResponseFlow() {
        personalityRepoScope.launch {
            getPersonalityModuleInitResponseFlow().collect {
                personalitiesList.clear()
                personalitiesList.addAll(it.personalities)
                activePersonality = it.personalities.singleOrNull { personality -> personality.id == it.activePersonality }
                personalitiesListFlow.emit(personalitiesList.toList())
                activePersonalityFlow.emit(activePersonality)
            }
        }
    }

    /**
     * launch only schedules each collector on the main dispatcher, so none of them is collecting
     * yet when the constructor returns.
     */
    init {
        listenConnectionState()
        listenPersonalityInitResponseFlow()
        listenPersonalityBroadcastFlow()
        listenPersonalityChangeResponceFlow()
    }

    /**
     * The new active personality arrives later through the change-active response flow. The
     * promiseId is taken from webSocketApi at send time.
     */
    fun sendPersonalityChangeActiveRequest(personalityId: Int) {
        webSocketApi.sendMessage(
            PersonalityChangeActiveRequestDto(
                promiseId = webSocketApi.promiseId,
                personalityId = personalityId
            )
        )
    }

    /**
     * The response is handled by listenPersonalityInitResponseFlow, which fills the cache and
     * emits both flows.
     */
    fun sendPersonalityModuleInitRequest() {
        webSocketApi.sendMessage(PersonalityInitializationRequestDto())
    }

}
