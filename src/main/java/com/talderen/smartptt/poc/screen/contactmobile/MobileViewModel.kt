/*
 * Backs the screen for one mobile contact: after setContactId picks the contact, the listen
 * methods collect repository and connection flows, and each emission re-runs a matching request
 * method that rebuilds view data and publishes it through the LiveData fields. Call history is
 * paged from the event log, mapped to call items, grouped by calendar day and by gaps under ten
 * minutes, and given a date entry per day. The first item after the first date entry becomes the
 * last call. Location updates stamp a local receipt time that a DelayTimer keeps refreshing until
 * it is five minutes old. Every coroutine runs in viewModelScope, so cancelJobs stops them all at
 * once.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupSubscriberStatus
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.text.TextInitializationCapabilities
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.contacts.ContactInfoDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupSubscribersInfoDomainData
import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.text.ChatDomainData
import com.talderen.smartptt.poc.repo.data.text.TextInitializationResponseDomainData
import com.talderen.smartptt.poc.rest.data.eventlog.CallHistoryMessageStatus
import com.talderen.smartptt.poc.screen.contactmobile.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileChatViewData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileLocationViewData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileMultipleCallViewData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileRegularCallViewData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileViewData
import com.talderen.smartptt.poc.utils.DelayTimer

import java.util.TimeZone

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * Holds the selected contact in mobileContactId, which every request and flow filter reads when it
 * runs rather than at launch. Calling setContactId before the listen and request methods therefore
 * decides which contact they serve. The class-level unchecked-cast suppression covers the cast in
 * Factory.create.
 */
@Suppress("UNCHECKED_CAST")
class MobileViewModel(
    internal val contactsRepository: ContactsRepository,
    private val emergencyRepository: EmergencyRepository,
    internal val profileRepository: ProfileRepository,
    private val eventLogRepository: EventLogRepository,
    internal val locationRepository: LocationRepository,
    internal val textRepository: TextRepository,
    internal val callsManager: CallsManager,
    private val connectionInstance: ConnectionInstance
) : ViewModel() {
    companion object {
        /**
         * Largest gap, in seconds, between neighbouring calls for them to be merged into one
         * multiple-call item. A gap of exactly 600 starts a new item because the test is strictly
         * less than.
         */
        private const val TEN_MINUTES_SEC = 600
    }

    class Factory(
        private val contactsRepository: ContactsRepository,
        private val emergencyRepository: EmergencyRepository,
        private val profileRepository: ProfileRepository,
        private val eventLogRepository: EventLogRepository,
        private val locationRepository: LocationRepository,
        private val textRepository: TextRepository,
        private val callsManager: CallsManager,
        private val connectionInstance: ConnectionInstance
    ) : ViewModelProvider.Factory {
        /**
         * Builds a MobileViewModel whatever modelClass is requested and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MobileViewModel(
                contactsRepository,
                emergencyRepository,
                profileRepository,
                eventLogRepository,
                locationRepository,
                textRepository,
                callsManager,
                connectionInstance
            ) as T
        }
    }

    val contactInfoLiveData = MutableLiveData<MobileViewData>()
    val contactRemovedLiveData = MutableLiveData<Unit>()
    /**
     * Typed Any because it receives either a MobileRegularCallViewData or a
     * MobileMultipleCallViewData from the built call list.
     */
    val lastCallLiveData = MutableLiveData<Any>()
    val lastMobileLocationLiveData = MutableLiveData<MobileLocationViewData?>()
    /**
     * Carries the local time the last location was received, or null when no location is known or
     * that time has aged past five minutes.
     */
    val timeAgoLocalDateTimeLiveData = MutableLiveData<LocalDateTime?>()
    val mobileChatLiveData = MutableLiveData<MobileChatViewData>()
    /**
     * Time the last location was received on this device, taken from LocalDateTime.now rather than
     * from the location data itself.
     */
    internal var lastLocalLocationDateTime: LocalDateTime? = null

    internal var mobileContactId = ""
    /**
     * Both sets are cleared and refilled on every requestContactInfo. They hold the ids of the
     * dynamic groups where this contact is an active subscriber, and all subscriber ids of those
     * groups.
     */
    internal var dynamicGroupsIdSet = mutableSetOf<String>()
    internal var dynamicGroupsSubscribersIdSet = mutableSetOf<String>()

    val userEmergencyStateLiveData = MutableLiveData<Boolean>()
    val contactEmergencyLiveData = MutableLiveData<Boolean>(false)

    /**
     * Default zone read once at construction; mapEventLogDomainDataToRegularCallViewData uses it
     * to shift UTC event times to local time.
     */
    internal val timeZone = TimeZone.getDefault()
    internal val formatter = DateTimeFormatter.ISO_DATE_TIME

    /**
     * Each timer firing runs updateTimeAgo, which restarts the timer while a timestamp remains and
     * stops it once the timestamp is cleared.
     */
    internal val delayTimer = DelayTimer(viewModelScope) {
        updateTimeAgo()
    }

    fun isChatModuleEnable(): Boolean {
        // A missing entry, or one of another type, becomes null through the safe cast, so the
        // result is false. True needs both an OK result and the INTERNAL capability.
        val chatModuleInitResponse =
            connectionInstance.modulesInitializationResponses["text:1"] as? TextInitializationResponseDomainData
        return chatModuleInitResponse?.result == ModuleInitResult.OK
                && chatModuleInitResponse.capabilities.contains(TextInitializationCapabilities.INTERNAL)
    }

    fun muteAnotherContacts() {
        // Every known contact except the selected one is muted in a single repository update.
        val contactsIdToMute = contactsRepository.getAllContactIds().minus(mobileContactId)
        contactsRepository.updateContactsMuteStatus(contactsIdToMute, true)
    }

    fun requestContactInfo() {
        // Clearing first keeps the sets from holding ids of an earlier contact, and they stay
        // empty when the contact has gone.
        dynamicGroupsIdSet.clear()
        dynamicGroupsSubscribersIdSet.clear()
        val mobileDomainData = contactsRepository.mobileDomainDataMap[
                mobileContactId
        ]
        if (mobileDomainData == null) {
            // The contact is no longer in the map, so observers are told it was removed and no
            // view data is built.
            contactRemovedLiveData.value = Unit
            return
        }
        val dynamicGroupDomainDataSubscribersList =
            contactsRepository.dynamicGroupDomainDataMap.values.filter {
                // Groups with a null subscriber map, or where this contact has any status but
                // ACTIVE, are left out.
                it.subscribers?.get(mobileContactId) == DynamicGroupSubscriberStatus.ACTIVE
            }
        val dynamicGroupViewDataList =
            dynamicGroupDomainDataSubscribersList.map { dynamicGroup ->
                val dynamicGroupSubscribersInfoDomainData =
                    contactsRepository.getDynamicGroupSubscribersInfoDomainData(
                        dynamicGroup.id
                    )
                dynamicGroupsIdSet.add(dynamicGroup.id)
                dynamicGroupsSubscribersIdSet.addAll(dynamicGroupSubscribersInfoDomainData.contactsIdSet)
                createDynamicGroupViewData(dynamicGroup, dynamicGroupSubscribersInfoDomainData)
            }

        val contactListViewData =
            MobileViewData(
                id = mobileDomainData.id,
                name = mobileDomainData.name,
                online = mobileDomainData.online,
                mute = mobileDomainData.mute,
                dynamicGroups = dynamicGroupViewDataList
            )
        contactInfoLiveData.value = contactListViewData
    }

    fun requestEmergencyState() {
        // Each LiveData is updated only when the repository returns a state for that id. A null
        // result leaves the previous value, so contactEmergencyLiveData keeps its initial false.
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let {
            userEmergencyStateLiveData.value = it.isEmergency
        }
        emergencyRepository.getContactEmergencyState(mobileContactId)?.let {
            contactEmergencyLiveData.value = it.isEmergency
        }
    }

    fun cancelJobs() {
        // Cancels the children of the scope's job, stopping every listener and in-flight request.
        // The scope itself stays active, so the listen methods can be started again.
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun listenCallStateFlow() {
        viewModelScope.launch {
            connectionInstance.callStateFlow.collect {
                // Any call state change reloads the call history from the event log instead of
                // using the emitted value.
                requestLastCall()
            }
        }
    }

    fun listenChatFlow() {
        viewModelScope.launch {
            // The filter reads mobileContactId on each emission, so a later setContactId changes
            // which chats pass. A chat is dropped when the contact info lookup returns null.
            textRepository.chatFlow
                .filter { it.participantId == mobileContactId }
                .collect { chatDomainData ->
                    contactsRepository.getContactInfoDomainData(mobileContactId)?.let {
                        mobileChatLiveData.value = createChatViewData(it, chatDomainData)
                    }
                }
        }
    }

    fun listenContactsUpdate() {
        viewModelScope.launch {
            contactsRepository.contactFlow.collect {
                requestContactInfo()
            }
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                requestEmergencyState()
            }
        }
    }


    fun listenLocationFlow() {
        viewModelScope.launch {

            // flowOn runs the mapping to a Boolean on the IO dispatcher, while collection stays on
            // the scope's main dispatcher, where requestLastLocation sets LiveData values.
            locationRepository.locationFlow
                .map { it.contactId == mobileContactId }
                .flowOn(Dispatchers.IO)
                .collect { isMobileLocation ->
                    if (isMobileLocation) {
                        requestLastLocation()
                    }
                }
        }
    }


    fun muteContact() {
        contactsRepository.updateContactMuteStatus(mobileContactId, true)
    }

    fun onDynamicGroupSelected(contactId: String?) {
        viewModelScope.launch {
            // Passes this view model to selectDynamicGroupContact inside a coroutine of the scope.
            selectDynamicGroupContact(this@MobileViewModel, contactId)
        }
    }

    fun requestChat() {
        viewModelScope.launch {
            // Chats whose participant has no contact info are skipped. Only the first remaining
            // chat is published, and an empty result leaves the previous value in place.
            val mobileChatViewDataList = withContext(Dispatchers.IO) {
                textRepository.getChats()
                    .filter { it.participantId == mobileContactId }
                    .mapNotNull { chatDomainData ->
                        contactsRepository.getContactInfoDomainData(chatDomainData.participantId)?.let {
                            createChatViewData(it, chatDomainData)
                        }
                    }
            }

            if (mobileChatViewDataList.isNotEmpty()) {
                mobileChatLiveData.value = mobileChatViewDataList.first()
            }

        }
    }

    fun requestLastCall() {
        viewModelScope.launch {
            try {

                // callEventList holds the built entries, date entries included, while
                // allCallEventList accumulates raw events across pages.
                var callEventList = emptyList<Any>()
                var allCallEventList = emptyList<EventLogDomainData>()

                // Loads calls in pages of 50 until at least 15 call items are built or history ends
                while (callEventList.size < 15) {
                    val newLoadedCalls = withContext(Dispatchers.IO) {
                        // Each page asks for events bounded by the eventId of the oldest event
                        // loaded so far; the first page passes null.
                        loadCalls(
                            maxEventId = allCallEventList.lastOrNull()?.eventId,
                            limit = 50L
                        )
                    }
                    // distinct keeps one copy of an event that appears in two pages, and the whole
                    // list is rebuilt into entries after every page.
                    allCallEventList = (allCallEventList + newLoadedCalls).distinct()
                    callEventList = withContext(Dispatchers.IO) {
                        createCallItems(allCallEventList)
                    }
                    // A short page means the history is exhausted, while a full page of 50
                    // continues the loop as long as fewer than 15 entries exist. For example, with
                    // 30 events in total the first page returns 30 and the loop ends after one
                    // pass.
                    if (newLoadedCalls.size < 50) break
                }

                // Index 0 is always a date entry from createCallEventsWithDates, so index 1 is the
                // newest call item. With fewer than two entries there is no call, and the value is
                // left unchanged.
                if (callEventList.size > 1) {
                    lastCallLiveData.value = callEventList[1]
                }
            } catch (e: Exception) {
                // Any failure in loading or building is only logged, and lastCallLiveData keeps
                // its last value.
                Timber.d("e = ${e.message}")
            }
        }
    }

    fun requestLastLocation() {
        viewModelScope.launch {
            val profileSettingsLocationDomainData =
                withContext(Dispatchers.IO) {
                    profileRepository.getCurrentProfileSettingsLocation()
                }
            // A missing module entry, or one of another type, gives null, which makes useOsm false
            // below.
            val locationModuleDomainData =
                profileRepository.modulesInitializationResponses["location:0"] as? LocationInitializationResponseDomainData
            // Falls back to DEGREES when no location settings are returned.
            val coordinatesFormat =
                profileSettingsLocationDomainData?.mapCoordinatesFormatEnumData
                    ?: MapCoordinatesFormatEnumData.DEGREES
            val locationDomainData =
                locationRepository.locationsDomainDataMap.get(mobileContactId)
            if (locationDomainData != null) {

                // useOsm is true only when the location module reports a non-empty OSM tile server
                // url, and useBaidu only when the profile's map provider is BAIDU.
                lastMobileLocationLiveData.value =
                    MobileLocationViewData(
                        lat = locationDomainData.latitude,
                        lon = locationDomainData.longitude,
                        useOsm = !locationModuleDomainData?.osmTilesServerUrl.isNullOrEmpty(),
                        useBaidu = profileSettingsLocationDomainData?.mapProviderEnumData ==
                                MapProvidersEnumData.BAIDU,
                        cordFormat = coordinatesFormat,
                    ).apply {
                        // The received time is the moment this code runs, and the timer then
                        // drives updateTimeAgo to expire it.
                        lastLocalLocationDateTime = LocalDateTime.now()
                        timeAgoLocalDateTimeLiveData.value = lastLocalLocationDateTime
                        delayTimer.start()
                    }

            } else {
                // With no location for the contact, the timestamp, its LiveData and the timer are
                // all cleared along with the location.
                lastLocalLocationDateTime = null
                timeAgoLocalDateTimeLiveData.value = null
                delayTimer.stop()
                lastMobileLocationLiveData.value = null
            }
            Timber.d(
                "requestLastLocation: $locationDomainData"
            )
        }
    }

    fun setContactId(contactId: String) {
        viewModelScope.launch {
            // viewModelScope uses an immediate main dispatcher, so when this is called from the
            // main thread the id is set before the call returns and before later listen or request
            // calls read it.
            mobileContactId = contactId
            callsManager.setSelectedContactId(contactId)
        }
    }

    fun unmuteContact() {
        contactsRepository.updateContactMuteStatus(mobileContactId, false)
    }

    /**
     * Merges one day's calls, in the order given (newest first from the descending load), into
     * runs where each call is under ten minutes from the one before it. Each call is compared with
     * its neighbour, not with the start of the run.
     */
    private fun createCallEventsWithMultipleCalls(mobileRegularCallViewDataList: List<MobileRegularCallViewData>): List<Any> {

        val callListWithMultipleCalls = mutableListOf<Any>()
        val listOfAdjacentCallLists = mutableListOf<MutableList<MobileRegularCallViewData>>()
        // The list is non-empty here because groupBy in createCallItems produces no empty groups.
        var mobileRegularCallViewDataPrevious = mobileRegularCallViewDataList.first()
        var adjacentCallList = mutableListOf(mobileRegularCallViewDataPrevious)

        for (index in 1 until mobileRegularCallViewDataList.size) {

            val mobileRegularCallViewDataCurrent = mobileRegularCallViewDataList[index]
            val mobileRegularCallEpochSecond =
                mobileRegularCallViewDataCurrent.callDateTime.toEpochSecond(
                    ZoneOffset.UTC
                )
            val mobileRegularCallPreviousEpochSecond =
                mobileRegularCallViewDataPrevious.callDateTime.toEpochSecond(
                    ZoneOffset.UTC
                )
            // Worked example: calls at 12:30, 12:25 and 12:10 give gaps of 300 and 900 seconds, so
            // 12:30 and 12:25 form one run and 12:10 starts another.
            val callDifferenceSec =
                abs(mobileRegularCallPreviousEpochSecond - mobileRegularCallEpochSecond)

            if (callDifferenceSec < TEN_MINUTES_SEC) {
                adjacentCallList.add(mobileRegularCallViewDataCurrent)
            } else {
                listOfAdjacentCallLists.add(adjacentCallList)
                adjacentCallList = mutableListOf(mobileRegularCallViewDataCurrent)
            }

            mobileRegularCallViewDataPrevious = mobileRegularCallViewDataCurrent
        }

        // The last run is still open after the loop and is added here.
        listOfAdjacentCallLists.add(adjacentCallList)
        for (index in listOfAdjacentCallLists.indices) {

            val mobileRegularCallViewDataAdjacentList = listOfAdjacentCallLists[index]
            // A run of two or more calls becomes one MobileMultipleCallViewData; a single call
            // stays as its MobileRegularCallViewData.
            if (mobileRegularCallViewDataAdjacentList.size > 1) {
                val adjacentListOfCallsGroupedByType =
                    mobileRegularCallViewDataAdjacentList.groupBy {
                        it.direction
                    }
                // Direction is kept only when every call in the run shares it; mixed directions
                // give null.
                val allAdjacentCallsWithSameType = adjacentListOfCallsGroupedByType.values.size == 1
                // Name, date-time and emergency flag come from the last call in the run, which is
                // the oldest in descending order. In the example above that is 12:25.
                val mobileMultipleCalls = MobileMultipleCallViewData(
                    callerName = mobileRegularCallViewDataAdjacentList.last().callerName,
                    callDateTime = mobileRegularCallViewDataAdjacentList.last().callDateTime,
                    callDirection = if (allAdjacentCallsWithSameType) {
                        adjacentListOfCallsGroupedByType.values.first().first().direction
                    } else {
                        null
                    },
                    callDuration = mobileRegularCallViewDataAdjacentList.sumOf {
                        // Calls with a null duration add 0 to the total.
                        it.callDuration ?: 0
                    },
                    mobileRegularCalls = mobileRegularCallViewDataAdjacentList,
                    isEmergency = mobileRegularCallViewDataAdjacentList.last().isEmergency
                )
                callListWithMultipleCalls.add(mobileMultipleCalls)
            } else {
                callListWithMultipleCalls.add(mobileRegularCallViewDataAdjacentList.first())
            }
        }

        return callListWithMultipleCalls
    }

    /**
     * Takes one list per day and emits, for each, the date-time of its first call followed by that
     * day's items, so each day starts with its own date entry.
     */
    private fun createCallEventsWithDates(callListWithMultipleAndRegularCalls: List<List<Any>>): List<Any> {
        val callEventsWithDates = mutableListOf<Any>()
        for (index in callListWithMultipleAndRegularCalls.indices) {
            val currentListOfCalls =
                callListWithMultipleAndRegularCalls[index]
            when (val firstCallFromList = currentListOfCalls.first()) {
                is MobileMultipleCallViewData -> {
                    // For a merged item, the date entry uses the first regular call inside it,
                    // which is the newest call of that day.
                    callEventsWithDates.add(firstCallFromList.mobileRegularCalls.first().callDateTime)
                }

                is MobileRegularCallViewData -> {
                    callEventsWithDates.add(firstCallFromList.callDateTime)
                }

                else -> {
                    throw Exception("Wrong type")
                }
            }

            callEventsWithDates.addAll(currentListOfCalls)
        }

        return callEventsWithDates
    }

    /**
     * Maps events to regular calls, splits them by calendar day, merges close calls within each
     * day and adds a date entry per day. Example: Monday 12:30 and 12:25 plus Sunday 18:00 give
     * [Monday 12:30, multiple(12:30, 12:25), Sunday 18:00, regular 18:00].
     */
    internal fun createCallItems(
        eventsList: List<EventLogDomainData>
    ): List<Any> {

        val callListWithMobileRegularCalls: MutableList<MobileRegularCallViewData> =
            eventsList.map {
                mapEventLogDomainDataToRegularCallViewData(it)
            }.toMutableList()

        val listOfListsWithCallsByDays =
            callListWithMobileRegularCalls.groupBy {
                // Grouping uses the calendar date. The group order follows the first time each
                // date appears in the descending event list.
                it.callDateTime.toLocalDate()
            }.values.toList()
        val callListWithMultipleAndRegularCalls = listOfListsWithCallsByDays.map {
            createCallEventsWithMultipleCalls(it)
        }
        val callListWithMultipleAndRegularCallsWithDates =
            createCallEventsWithDates(
                callListWithMultipleAndRegularCalls
            )

        return callListWithMultipleAndRegularCallsWithDates
    }

    /**
     * Copies the chat fields and takes name and type from the contact; lastMessageCreated fills
     * both dateTime and lastMessageCreated.
     */
    internal fun createChatViewData(
        contactInfoDomainData: ContactInfoDomainData,
        chatDomainData: ChatDomainData
    ): MobileChatViewData {
        val mobileChatViewData = MobileChatViewData(
            contactId = chatDomainData.participantId,
            contactName = contactInfoDomainData.name,
            contactType = contactInfoDomainData.contactType,
            dateTime = chatDomainData.lastMessageCreated,
            unreadMessageCount = chatDomainData.unreadMessagesCount,
            lastMessageIsOutgoing = chatDomainData.lastMessageIsOutgoing,
            lastMessage = chatDomainData.lastMessage,
            lastMessageCreated = chatDomainData.lastMessageCreated,
            lastMessageStatus = chatDomainData.lastMessageStatus,
            lastMessageAttachmentsCount = chatDomainData.lastMessageAttachmentsCount
        )
        return mobileChatViewData
    }

    /**
     * Id and name come from the group, and subscriber ids and known offline contacts come from the
     * subscribers info.
     */
    private fun createDynamicGroupViewData(
        dynamicGroup: DynamicGroupDomainData,
        dynamicGroupSubscribers: DynamicGroupSubscribersInfoDomainData
    ): DynamicGroupViewData {
        return DynamicGroupViewData(
            id = dynamicGroup.id,
            name = dynamicGroup.name,
            contactsIdSet = dynamicGroupSubscribers.contactsIdSet,
            knownOfflineContacts = dynamicGroupSubscribers.knownOfflineContacts

        )
    }

    /**
     * Queries the event log, newest first and with no offset, for private calls where the user is
     * the source and the selected contact the target. Paging works only through the event id
     * bounds and limit.
     */
    internal suspend fun loadCalls(
        startTime: String? = null,
        endTime: String? = null,
        minEventId: Long? = null,
        maxEventId: Long? = null,
        limit: Long? = null
    ): List<EventLogDomainData> {
        val descending = true
        val privateCall = true
        val userId = profileRepository.userId
        // The value 1 is passed through unchanged to the repository's event type filter. It is
        // unrelated to the 1 and 2 computed per call in
        // mapEventLogDomainDataToRegularCallViewData.
        val eventType = 1
        return eventLogRepository.loadCalls(
            token = profileRepository.token,
            limit = limit,
            offset = null,
            privateCall = privateCall,
            startTime = startTime,
            endTime = endTime,
            sourceUid = userId,
            targetUid = mobileContactId,
            minDuration = null,
            direction = null,
            eventType = eventType,
            minEventId = minEventId,
            maxEventId = maxEventId,
            descending = descending
        )
    }

    private fun mapEventLogDomainDataToRegularCallViewData(eventLogDomainData: EventLogDomainData): MobileRegularCallViewData {

        val targetUid = eventLogDomainData.targetUid
        val sourceUid = eventLogDomainData.sourceUid
        val targetName = eventLogDomainData.targetName
        val sourceName = eventLogDomainData.sourceName
        // Picks the first party that is not the user, preferring the source. A non-empty reported
        // name is used as is, otherwise the contact's name, otherwise the raw uid. When both
        // source and target are the user, the name is empty.
        val callerName = when {
            eventLogDomainData.sourceUid != profileRepository.userId && sourceName.isNotEmpty() -> {
                sourceName
            }

            eventLogDomainData.sourceUid != profileRepository.userId && sourceName.isEmpty() -> {
                val contact = contactsRepository.getContactInfoDomainData(sourceUid)
                contact?.name ?: sourceUid
            }

            eventLogDomainData.targetUid != profileRepository.userId && targetName.isNotEmpty() -> {
                targetName
            }

            eventLogDomainData.targetUid != profileRepository.userId && targetName.isEmpty() -> {
                val contact = contactsRepository.getContactInfoDomainData(targetUid)
                contact?.name ?: targetUid
            }

            else -> ""
        }

        // 2 when the source is the user id or one of the values in userRadioIdMap, otherwise 1.
        val direction =
            if (eventLogDomainData.sourceUid == profileRepository.userId ||
                profileRepository.userRadioIdMap.values.contains(eventLogDomainData.sourceUid)
            ) 2
            else 1

        // Either emergency status, the plain one or the private one, sets isEmergency.
        val mobileRegularCallViewData = MobileRegularCallViewData(
            eventId = eventLogDomainData.eventId,
            targetId = targetUid,
            sourceId = sourceUid,
            callerName = callerName,
            direction = direction,
            callDateTime = LocalDateTime.parse(eventLogDomainData.dateTime, formatter).let {
                // The event time is read as UTC and shifted by the default zone's offset at that
                // instant, in whole seconds. Example: 10:00 with an offset of 7,200,000 ms gives
                // 7200 seconds and 12:00 local time.
                it.plusSeconds(
                    (timeZone.getOffset(it.toInstant(ZoneOffset.UTC).toEpochMilli()) / 1000).toLong()
                )
            },
            isEmergency = eventLogDomainData.statusMessage == CallHistoryMessageStatus.EMERGENCY_CALL ||
                    eventLogDomainData.statusMessage == CallHistoryMessageStatus.EMERGENCY_PRIVATE_CALL,
            callDuration = eventLogDomainData.duration
        )

        return mobileRegularCallViewData
    }

    /**
     * Runs each time delayTimer fires and ages out the location receipt time.
     */
    private fun updateTimeAgo() {
        val localDateTimeNow = LocalDateTime.now()
        lastLocalLocationDateTime?.let {
            // A timestamp five minutes old or older is cleared. For example, one taken at 12:00 is
            // kept at 12:04:59 and cleared at 12:05.
            if (!it.isAfter(localDateTimeNow.minusMinutes(5))) {
                lastLocalLocationDateTime = null
            }
        }
        // postValue can be called from any thread, and the null published after expiry tells
        // observers the receipt time is gone.
        timeAgoLocalDateTimeLiveData.postValue(lastLocalLocationDateTime)
        if (lastLocalLocationDateTime != null) {
            delayTimer.start()
        } else {
            delayTimer.stop()
        }
    }
}
