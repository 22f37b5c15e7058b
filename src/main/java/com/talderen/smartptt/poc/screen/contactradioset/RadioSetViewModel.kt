/*
 * Backs the radio-set contact screen: it publishes one contact's details, emergency flags, last
 * location and most recent private call through LiveData. The contact id is set first through
 * setContactId; every loader and listener then filters by it. The listen methods collect
 * repository and connection flows on viewModelScope and rerun the matching request method on each
 * relevant emission, and cancelJobs stops them all. For the last call, requestLastCall pages the
 * event log, and createCallItems turns the events into a list of day headers followed by single or
 * grouped calls.
 */
package com.talderen.smartptt.poc.screen.contactradioset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainDataPack
import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationInitializationResponseDomainData
import com.talderen.smartptt.poc.rest.data.eventlog.CallHistoryMessageStatus
import com.talderen.smartptt.poc.screen.contactradioset.data.RadioSetLocationViewData
import com.talderen.smartptt.poc.screen.contactradioset.data.RadioSetMultipleCallViewData
import com.talderen.smartptt.poc.screen.contactradioset.data.RadioSetRegularCallViewData
import com.talderen.smartptt.poc.screen.contactradioset.data.RadioSetViewData

import java.util.TimeZone

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * The suppression covers the cast to T in Factory.create.
 */
@Suppress("UNCHECKED_CAST")
class RadioSetViewModel(
    private val connectionInstance: ConnectionInstance,
    private val contactsRepository: ContactsRepository,
    private val emergencyRepository: EmergencyRepository,
    private val profileRepository: ProfileRepository,
    private val eventLogRepository: EventLogRepository,
    private val locationRepository: LocationRepository,
    private val callsManager: CallsManager
) : ViewModel() {

    /**
     * Builds the view model from the seven dependencies it needs, so the view model provider can
     * create it with constructor arguments.
     */
    class Factory(
        private val connectionInstance: ConnectionInstance,
        private val contactsRepository: ContactsRepository,
        private val emergencyRepository: EmergencyRepository,
        private val profileRepository: ProfileRepository,
        private val eventLogRepository: EventLogRepository,
        private val locationRepository: LocationRepository,
        private val callsManager: CallsManager
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new RadioSetViewModel whatever modelClass is asked for, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RadioSetViewModel(
            connectionInstance,
            contactsRepository,
            emergencyRepository,
            profileRepository,
            eventLogRepository,
            locationRepository,
            callsManager
        ) as T
    }

    //region observe state
    val contactInfoLiveData = MutableLiveData<RadioSetViewData>()
    /**
     * Typed as Any because it receives either a RadioSetRegularCallViewData or a
     * RadioSetMultipleCallViewData from the call list.
     */
    val lastCallLiveData = MutableLiveData<Any>()
    val lastLocationLiveData = MutableLiveData<RadioSetLocationViewData>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()
    /**
     * Starts at false, unlike userEmergencyStateLiveData, which has no value until an emergency
     * state for the user arrives.
     */
    val contactEmergencyLiveData = MutableLiveData(false)
    //endregion

    private var radioSetContactId = ""
    /**
     * The default time zone is read once, when the view model is built, and is used to shift UTC
     * event times to local times.
     */
    private val timeZone = TimeZone.getDefault()
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    /**
     * Walks the day groups in order and puts each group's first call time in front of it as a
     * header. The result reads like [header, call or group, call or group, header, ...]. Each
     * group must be non-empty, since first() throws on an empty list. Elements other than the two
     * call types are rejected.
     */
    private fun createCallEventsWithDates(
        callsByDays: List<List<Any>>
    ): List<Any> =
        mutableListOf<Any>().apply {
            callsByDays.forEach {
                when (val first = it.first()) {
                    is RadioSetMultipleCallViewData -> {
                        add(first.radioSetRegularCalls.first().callDateTime)
                    }
                    is RadioSetRegularCallViewData -> {
                        add(first.callDateTime)
                    }
                    else -> {
                        throw Exception("Wrong type")
                    }
                }
                addAll(it)
            }
        }

    /**
     * Merges neighbouring calls of one day into multi-call entries. Each call is compared with the
     * call just before it, not with the start of its group, so a chain can grow without limit.
     * Calls at 10:00, 10:08 and 10:16 are 480 s apart each time and form one group, while 10:00
     * and 10:10 (600 s) stay separate.
     */
    private fun createCallEventsWithMultipleCalls(
        radioSetRegularCalls: List<RadioSetRegularCallViewData>
    ): List<Any> {
        val result = mutableListOf<Any>()
        val multipleEvents = mutableListOf<MutableList<RadioSetRegularCallViewData>>()
        var eventsByDuration = mutableListOf(radioSetRegularCalls.first())
        var lastCall = radioSetRegularCalls.first()
        val zoneOffset = ZoneOffset.UTC
        radioSetRegularCalls.forEachIndexed { index, event ->
            if (index != 0) {
                val dateDiff =
                    abs(lastCall.callDateTime.toEpochSecond(zoneOffset) - event.callDateTime.toEpochSecond(
                        zoneOffset
                    ))
                // calls less than ten minutes apart are grouped together
                if (dateDiff < 600L) {
                    eventsByDuration += event
                } else {
                    // A gap of 600 s or more closes the current run, and a new run starts with
                    // this call.
                    multipleEvents += eventsByDuration
                    eventsByDuration = mutableListOf(event)
                }
            }
            lastCall = event
        }
        // The final run is never closed inside the loop, so it is added here.
        multipleEvents += eventsByDuration
        multipleEvents.forEach {
            if (it.size > 1) {
                val eventsByDirection: MutableMap<Int, MutableList<RadioSetRegularCallViewData>> =
                    mutableMapOf()
                it.forEach { event ->
                    eventsByDirection.getOrPut(event.direction) { mutableListOf() }.add(event)
                }
                // The direction is kept only when every call in the group shares one; mixed
                // incoming and outgoing calls give null.
                val direction = if (eventsByDirection.values.size > 1) null
                else eventsByDirection.values.first().first().direction
                // The name, time and emergency flag come from the group's last element, and the
                // duration is the sum over all calls, with a null duration counted as 0.
                val callerName = it.last().callerName
                val lastCallDateTime = it.last().callDateTime
                val callDuration = it.sumOf { event -> event.callDuration ?: 0 }
                val emergency = it.last().isEmergency
                result.add(
                    RadioSetMultipleCallViewData(
                        callerName,
                        lastCallDateTime,
                        direction,
                        callDuration,
                        it,
                        emergency
                    )
                )
            } else {
                result.add(it.first())
            }
        }
        return result.toList()
    }

    /**
     * Maps events to view data, buckets them by local calendar date, then groups each day and adds
     * date headers. The map keeps insertion order, so days appear in the order their first event
     * occurs in eventsList.
     */
    fun createCallItems(eventsList: List<EventLogDomainData>): List<Any> {
        val regularCallViewDataList =
            eventsList.map(::mapEventLogDomainDataToRegularCallViewData)
        // Grouping is keyed by calendar date, so March 5 and April 5 fall into separate groups.
        val callsByDays: MutableMap<LocalDate, MutableList<RadioSetRegularCallViewData>> =
            mutableMapOf()
        regularCallViewDataList.forEach {
            callsByDays.getOrPut(
                it.callDateTime.toLocalDate()
            ) { mutableListOf() }.add(it)
        }
        val multipleCallEvents = callsByDays.values.toList().map {
            createCallEventsWithMultipleCalls(it)
        }
        return createCallEventsWithDates(multipleCallEvents)
    }

    //region loaders
    private suspend fun loadCalls(
        startTime: String? = null,
        endTime: String? = null,
        minEventId: Long? = null,
        maxEventId: Long? = null,
        limit: Long? = null
    ) = eventLogRepository.loadCalls(
        token = profileRepository.token,
        limit = limit,
        offset = null,
        privateCall = true,
        startTime = startTime,
        endTime = endTime,
        sourceUid = profileRepository.userId,
        targetUid = radioSetContactId,
        minDuration = null,
        direction = null,
        eventType = 1,
        minEventId = minEventId,
        maxEventId = maxEventId,
        descending = true
    )
    //endregion

    private fun mapEventLogDomainDataToRegularCallViewData(
        domainData: EventLogDomainData
    ): RadioSetRegularCallViewData {
        // The caller name is taken from whichever side is not this user. A name carried by the
        // event is preferred, then the contact's stored name, then the raw uid. Only an event
        // whose source and target are both the user gets an empty name.
        val sourceIsUser = domainData.sourceUid == profileRepository.userId
        return RadioSetRegularCallViewData(
            eventId = domainData.eventId,
            sourceId = domainData.sourceUid,
            targetId = domainData.targetUid,
            callerName = if (!sourceIsUser && domainData.sourceName.isNotEmpty()) {
                domainData.sourceName
            } else if (domainData.sourceUid != profileRepository.userId && domainData.sourceName.isEmpty()) {
                contactsRepository.getContactInfoDomainData(domainData.sourceUid)?.name
                    ?: domainData.sourceUid
            } else if (domainData.targetUid != profileRepository.userId && domainData.targetName.isNotEmpty()) {
                domainData.targetName
            } else if (domainData.targetUid != profileRepository.userId && domainData.targetName.isEmpty()) {
                contactsRepository.getContactInfoDomainData(domainData.targetUid)?.name
                    ?: domainData.targetUid
            } else {
                ""
            },
            // 2 - outgoing call, 1 - incoming call
            direction = if (sourceIsUser || profileRepository.userRadioIdMap.values.contains(domainData.sourceUid)) 2
            else 1,
            callDateTime = LocalDateTime.parse(
                domainData.dateTime,
                formatter
            ).let { it.plusSeconds(timeZone.getOffset(it.toInstant(ZoneOffset.UTC).toEpochMilli()) / 1000L) },
            isEmergency = (domainData.statusMessage == CallHistoryMessageStatus.EMERGENCY_CALL ||
                    domainData.statusMessage == CallHistoryMessageStatus.EMERGENCY_PRIVATE_CALL),
            callDuration = domainData.duration
        )
    }

    /**
     * Copies the id, name, online and mute fields straight into the screen model.
     */
    private fun mapRadioSetDomainDataToViewData(
        domainData: RadioSetDomainData
    ): RadioSetViewData = RadioSetViewData(
        id = domainData.id,
        name = domainData.name,
        online = domainData.online,
        mute = domainData.mute
    )

    /**
     * Mutes every known contact except the one this screen shows.
     */
    fun muteAnotherContacts() {
        val exceptions = contactsRepository.getAllContactIds() - radioSetContactId
        contactsRepository.updateContactsMuteStatus(
            contactIdList = exceptions,
            mute = true
        )
    }

    /**
     * Throws when the contacts map has no entry for the current id. Called from
     * listenContactsUpdate, the exception surfaces inside that collecting coroutine.
     */
    fun requestContactInfo() {
        contactInfoLiveData.value = mapRadioSetDomainDataToViewData(
            contactsRepository.radioSetDomainDataMap[radioSetContactId] ?: throw Exception("RadioSet contact must not be null")
        )
    }

    /**
     * A null emergency state leaves the matching LiveData unchanged.
     */
    fun requestEmergencyState() {
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let {
            userEmergencyStateLiveData.value = it.isEmergency
        }
        emergencyRepository.getContactEmergencyState(radioSetContactId)?.let {
            contactEmergencyLiveData.value = it.isEmergency
        }
    }

    /**
     * Cancels every coroutine this view model launched, including the flow listeners. The scope's
     * own job stays active, so the listen and request methods can be called again.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Every call-state emission for this contact starts a new requestLastCall. Emissions close
     * together can therefore run several loads at once, each writing lastCallLiveData when it
     * finishes.
     */
    fun listenCallStateFlow() {
        viewModelScope.launch {
            connectionInstance.callStateFlow.collect {
                it.takeIf { callState -> callState.contactId == radioSetContactId }?.run {
                    requestLastCall()
                }
            }
        }
    }

    fun listenContactsUpdate() {
        viewModelScope.launch {
            contactsRepository.contactFlow.collect {
                // Only contact packs of radio sets that include this contact refresh the contact
                // info.
                if(it is RadioSetDomainDataPack && it.radioSetMap.containsKey(radioSetContactId)) {
                    requestContactInfo()
                }
            }
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                // When the user id and the contact id are equal, only the user branch runs. States
                // for any other id are ignored.
                when(it.id) {
                    profileRepository.userId -> userEmergencyStateLiveData.value = it.isEmergency
                    radioSetContactId -> contactEmergencyLiveData.value = it.isEmergency
                }
            }
        }
    }

    fun listenLocationFlow() {
        viewModelScope.launch {
            // Any location emission reloads, whichever contact it concerns; requestLastLocation
            // then picks this contact's entry.
            locationRepository.locationFlow.collect {
                requestLastLocation()
            }
        }
    }

    fun muteContact() {
        contactsRepository.updateContactMuteStatus(
            contact = radioSetContactId,
            mute = true
        )
    }

    /**
     * Loads pages of 50 events until the built list holds at least 15 items (date headers
     * included) or a short page arrives. It then publishes the item at index 1, the newest call or
     * group after the first header. Example: one full page that groups into 1 header and 12 calls
     * gives 13 items, so a second page is fetched. A null page from the repository throws on the
     * non-null assertion and, like other failures, is only logged.
     */
    fun requestLastCall() {
        viewModelScope.launch {
            var callItems = listOf<Any>()
            var callEventsList = listOf<EventLogDomainData>()
            try {
                while (callItems.size < 15) {
                    val loadedCalls = withContext(Dispatchers.IO) {
                        // The first page is bounded by the current UTC time, as event times are
                        // UTC; later pages continue below the last event id already held.
                        if (callItems.lastOrNull() == null) {
                            val param = LocalDateTime.now(ZoneOffset.UTC)
                                .format(formatter)
                            loadCalls(endTime = param, limit = 50L)!!
                        } else {
                            val maxEventId = callEventsList.last().eventId
                            loadCalls(maxEventId = maxEventId, limit = 50L)!!
                        }
                    }
                    // distinct drops any event returned again by the next page. The list then
                    // keeps its loaded order, so last() gives the id to page below.
                    callEventsList = (callEventsList + loadedCalls).distinct()
                    callItems = withContext(Dispatchers.IO) { createCallItems(callEventsList) }
                    // a page shorter than the limit means there is nothing more to load
                    if (loadedCalls.size < 50) break
                }
                // With no events the list is empty and the LiveData keeps its previous value.
                if (callItems.size > 1) {
                    lastCallLiveData.value = callItems[1]
                }
            } catch (e: Exception) {
                Timber.d("e = ${e.message}")
            }
        }
    }

    fun requestLastLocation() {
        viewModelScope.launch {
            // Settings are read on the IO dispatcher, and the coordinate format falls back to
            // degrees when there are no settings.
            val profileSettings = withContext(Dispatchers.IO) { profileRepository.getCurrentProfileSettingsLocation() }
            val locationInitResponse = profileRepository.modulesInitializationResponses["location:0"] as? LocationInitializationResponseDomainData
            val mapCoordinatesFormatEnumData = profileSettings?.mapCoordinatesFormatEnumData ?: MapCoordinatesFormatEnumData.DEGREES
            val locationDomainData = locationRepository.locationsDomainDataMap[radioSetContactId]
                // With no stored location for the contact, nothing is published.
                locationDomainData?.run {
                lastLocationLiveData.value = RadioSetLocationViewData(
                    lat = latitude,
                    lon = longitude,
                    useOsm = !locationInitResponse?.osmTilesServerUrl.isNullOrEmpty(),
                    useBaidu = profileSettings?.mapProviderEnumData == MapProvidersEnumData.BAIDU,
                    cordFormat = mapCoordinatesFormatEnumData
                )
            }
        }
    }

    /**
     * The contact id is also passed to the calls manager, so calls started elsewhere can target
     * the contact shown here.
     */
    fun setContactId(contactId: String) {
        viewModelScope.launch {
            radioSetContactId = contactId
            callsManager.setSelectedContactId(contactId)
        }
    }

    /**
     * Clears the mute flag only for this screen's contact and leaves every other contact as it is.
     */
    fun unmuteContact() {
        contactsRepository.updateContactMuteStatus(
            contact = radioSetContactId,
            mute = false
        )
    }
}
