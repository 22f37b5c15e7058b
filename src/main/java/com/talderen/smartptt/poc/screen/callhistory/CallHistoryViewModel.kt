/*
 * Loads a contact's call history from the event log repository in pages, filters it by call
 * direction and turns it into one flat list of date headers, single calls and grouped calls for
 * the screen. requestContactInfo sets sourceId, targetId and privateCall, which every later
 * loadCalls call sends to the repository. Each request method cancels the previous requestJob,
 * fetches on Dispatchers.IO, merges the events into callEventsList, rebuilds the items with
 * createCallItems and posts a CallHistoryLoadResultViewData to its own LiveData. Cancellation and
 * other exceptions are posted as Cancelled or Error with an empty list. Call-state and emergency
 * flows are collected by separate collector objects that receive this view model.
 */
package com.talderen.smartptt.poc.screen.callhistory

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import com.talderen.smartptt.poc.rest.data.eventlog.CallHistoryMessageStatus
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryContactInfoViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryDateViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryLoadResultViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryMultipleCallViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryRegularCallViewData
import com.talderen.smartptt.poc.screen.callhistory.data.Status
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileMultipleCallViewData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileRegularCallViewData
import com.talderen.smartptt.poc.utils.LocaleUtils

import java.util.concurrent.CancellationException

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

import timber.log.Timber

class CallHistoryViewModel(
    private val connectionInstance: ConnectionInstance,
    private val eventLogRepository: EventLogRepository,
    private val contactsRepository: ContactsRepository,
    internal val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
    private val clientEventLogRepository: ClientEventLogRepository
) : ViewModel() {

    /**
     * Written only by requestContactInfo.
     */
    val contactInfoLiveData = MutableLiveData<CallHistoryContactInfoViewData>()
    /**
     * Each load kind posts to its own LiveData, so an observer can tell which request a result
     * answers.
     */
    val initialCallsLoadResultLiveData = MutableLiveData<CallHistoryLoadResultViewData>()
    val newCallsLoadResultLiveData = MutableLiveData<CallHistoryLoadResultViewData>()
    val tillDateCallsLoadResultLiveData = MutableLiveData<CallHistoryLoadResultViewData>()
    val paginationCallsLoadResultLiveData = MutableLiveData<CallHistoryLoadResultViewData>()
    val newCallsLiveData = MutableLiveData<Unit>()
    /**
     * Set only by requestCallsTillDate, after its load result has been posted.
     */
    val scrollLiveData = MutableLiveData<Int>()

    /**
     * Empty for dynamic groups and the user id otherwise; updateFilterOptions can also replace it.
     */
    private var sourceId = ""
    internal var targetId = ""
    /**
     * False for dynamic and radio groups and true for every other contact type; passed through to
     * the repository by loadCalls.
     */
    private var privateCall: Boolean = true
    // 0 - all directions, 1 - incoming, 2 - outgoing
    internal var direction = 0
    /**
     * Holds the latest request load; every request method cancels it first, so only one load runs
     * and an earlier load ends with a Cancelled result.
     */
    private var requestJob: Job? = null
    /**
     * Raw events collected across all loads. Pages are appended and new calls are prepended, and
     * distinct() drops repeats, keeping the first occurrence.
     */
    internal var callEventsList: List<EventLogDomainData> = emptyList()

    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    /**
     * When the repository has no state for the user, the LiveData keeps its previous value.
     */
    fun requestEmergencyState() {
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let {
            userEmergencyStateLiveData.value = it.isEmergency
        }
    }

    fun requestContactInfo(contactId: String) {
        // An unknown contact id throws here, before any state is changed.
        val contactInfoDomainData = contactsRepository.getContactInfoDomainData(contactId) ?: throw Exception("contact must not be null")

        // Known group members are paired as (id, name); unknown members have no name, so their id
        // fills both places.
        val dynamicGroupMembers: List<Pair<String, String>> = if (contactInfoDomainData.contactType == ContactType.DYNAMIC_GROUP) {
            val dynamicGroupSubscribersInfoDomainData = contactsRepository.getDynamicGroupSubscribersInfoDomainData(contactId)

            dynamicGroupSubscribersInfoDomainData.knownContacts.map {
                Pair(it.id, it.name)
            } + dynamicGroupSubscribersInfoDomainData.unknownContactsIdSet.map {
                Pair(it, it)
            }
        } else {
            emptyList()
        }

        sourceId = if (contactInfoDomainData.contactType == ContactType.DYNAMIC_GROUP) "" else profileRepository.userId
        targetId = contactId
        // For example, a RADIO_GROUP contact gives privateCall false and sourceId equal to the
        // user id; a DYNAMIC_GROUP gives privateCall false and an empty sourceId.
        privateCall = contactInfoDomainData.contactType != ContactType.DYNAMIC_GROUP && contactInfoDomainData.contactType != ContactType.RADIO_GROUP

        contactInfoLiveData.value = CallHistoryContactInfoViewData(
            contactId,
            profileRepository.userId,
            contactInfoDomainData.name,
            contactInfoDomainData.contactType,
            1,
            dynamicGroupMembers
        )
    }

    /**
     * Starts the history from scratch: it clears callEventsList and loads pages of 50 events until
     * a page comes back short or the built list holds at least 15 items.
     */
    fun requestInitialCalls() {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            var callItems: List<Any> = emptyList()
            var loadStatus: Status = Status.Full()
            var newLoadedCalls: List<EventLogDomainData>

            try {
                Timber.d("requestInitialCalls()")
                callItems = emptyList()
                callEventsList = emptyList()

                if (callItems.size < 15) {
                    newLoadedCalls = withContext(Dispatchers.IO) {
                        // callEventsList was just cleared, so minOrNull gives null and the first
                        // page has no upper eventId bound.
                        loadCalls(
                            maxEventId = callEventsList.map { it.eventId }.minOrNull()?.minus(1),
                            limit = 50L
                        )
                    }

                    // For example, if the first page returns 50 events but only 8 items survive
                    // the direction filter and grouping, another page is loaded below the smallest
                    // held eventId. If that page returns 30 events, the loop stops with NotFull.
                    // Date headers count toward the 15.
                    loopLoad@while (true) {
                        Timber.d("newLoaded size= ${newLoadedCalls.size}")
                        callEventsList = (callEventsList + newLoadedCalls).distinct()

                        callItems = withContext(Dispatchers.IO) { createCallItems(filterCallEventsByDirection(callEventsList)) }

                        // The short-page check runs before the size check, so a final short page
                        // reports NotFull even when 15 or more items were built.
                        if (newLoadedCalls.size < 50) {
                            Timber.d("newLoadedCalls.size < 50")
                            loadStatus = Status.NotFull()
                            break@loopLoad
                        }

                        // Reaching 15 items after a full page keeps the status Full, because more
                        // events may remain on the server.
                        if (callItems.size >= 15) {
                            break@loopLoad
                        }

                        newLoadedCalls = withContext(Dispatchers.IO) {
                            loadCalls(
                                maxEventId = callEventsList.map { it.eventId }.minOrNull()?.minus(1),
                                limit = 50L
                            )
                        }
                    }
                }

                // Empty overrides Full and NotFull whenever nothing passed the filter.
                if (callItems.isEmpty()) {
                    loadStatus = Status.Empty()
                }

                Timber.d("loadStatus = $loadStatus")
                // These logs only print each item; the list itself is unchanged.
                callItems.forEach { i ->
                    Timber.d("i = $i")

                    if (i is MobileRegularCallViewData) {
                        Timber.d("regularCall = $i")
                    }

                    if (i is MobileMultipleCallViewData) {
                        Timber.d("multipleCall = $i")
                    }
                }

                Timber.d("callItemsSize = ${callItems.size}")

                initialCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = callItems,
                    status = loadStatus
                )
            } catch (e: CancellationException) {
                Timber.d("e = $e (5)")
                initialCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = emptyList(),
                    status = Status.Cancelled()
                )
                return@launch
            } catch (e: Exception) {
                Timber.d("e = $e (4)")
                initialCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = emptyList(),
                    status = Status.Error()
                )
                return@launch
            }
        }
    }

    /**
     * Fetches up to newCallsAmount of the newest calls, ending at the current time, and puts them
     * in front of the events already held.
     */
    fun requestNewCalls(newCallsAmount: Long) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            val newLoadedCalls: List<EventLogDomainData>
            val callItems: List<Any>

            try {
                // The current local time is converted to UTC and used as the endTime bound: the
                // newest newCallsAmount calls up to now.
                val endTime = LocaleUtils.getISO8601DateTimeString(LocaleUtils.toUTCDateTime(LocalDateTime.now()))

                newLoadedCalls = withContext(Dispatchers.IO) {
                    requestNewLoadedCalls(endTime, newCallsAmount)
                }
                // New events go first, so on a duplicate the freshly loaded copy is kept and the
                // newest calls stay at the head.
                callEventsList = (newLoadedCalls + callEventsList).distinct()

                callItems = withContext(Dispatchers.IO) { createCallItems(filterCallEventsByDirection(callEventsList)) }

                newCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = callItems,
                    status = Status.Full()
                )
            } catch (e: CancellationException) {
                newCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = emptyList(),
                    status = Status.Cancelled()
                )
                return@launch
            } catch (e: Exception) {
                newCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = emptyList(),
                    status = Status.Error()
                )
                return@launch
            }
        }
    }

    /**
     * Loads every event older than the oldest one held, back to midnight at the start of the
     * chosen day, with no page limit.
     */
    fun requestCallsTillDate(year: Int, month: Int, day: Int) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            val newLoadedCalls: List<EventLogDomainData>
            val callItems: List<Any>

            try {
                // month is zero-based
                val tillDate = LocaleUtils.getISO8601DateTimeString(
                    LocaleUtils.toUTCDateTime(LocalDateTime.of(year, month + 1, day, 0, 0))
                )

                // With no limit and a start-time bound, this can return many events in one call.
                newLoadedCalls = withContext(Dispatchers.IO) {
                    loadCalls(
                        startTime = tillDate,
                        maxEventId = callEventsList.map { it.eventId }.minOrNull()?.minus(1)
                    )
                }
                callEventsList = (callEventsList + newLoadedCalls).distinct()

                callItems = withContext(Dispatchers.IO) { createCallItems(filterCallEventsByDirection(callEventsList)) }

                tillDateCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = callItems,
                    status = Status.Full()
                )
                // The scroll target is the last second of the chosen day. For example, month 0 and
                // day 5 give January 5 at 23:59:59, and the position computed from the rebuilt
                // items is posted.
                scrollLiveData.value = CallsTillDateScrollPosition(callItems, LocalDateTime.of(year, month + 1, day, 23, 59, 59))()
            } catch (e: CancellationException) {
                tillDateCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = emptyList(),
                    status = Status.Cancelled()
                )
                return@launch
            } catch (e: Exception) {
                tillDateCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = emptyList(),
                    status = Status.Error()
                )
                return@launch
            }
        }
    }

    /**
     * Pagination: loads 50 older events below the smallest held eventId and appends them.
     */
    fun requestCallsFromLastEvent() {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            var newLoadedCalls: List<EventLogDomainData>
            var callItems: List<Any>
            var loadStatus: Status = Status.Full()

            try {
                callItems = emptyList()

                // keep loading older pages until something passes the direction filter
                while (callItems.isEmpty()) {
                    // Items are rebuilt from all accumulated events and not only from this page.
                    // So once anything is held that passes the filter, the loop runs once; it
                    // repeats only while nothing passes.
                    newLoadedCalls = withContext(Dispatchers.IO) {
                        loadCalls(
                            maxEventId = callEventsList.map { it.eventId }.minOrNull()?.minus(1),
                            limit = 50L
                        )
                    }

                    callEventsList = (callEventsList + newLoadedCalls).distinct()
                    callItems = withContext(Dispatchers.IO) { createCallItems(filterCallEventsByDirection(callEventsList)) }

                    // A short page means the server has no older events, so the loop ends with
                    // NotFull even if callItems is still empty.
                    if (newLoadedCalls.size < 50) {
                        loadStatus = Status.NotFull()
                        break
                    }
                }

                paginationCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = callItems,
                    status = loadStatus
                )
            } catch (e: CancellationException) {
                paginationCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = emptyList(),
                    status = Status.Cancelled()
                )
                return@launch
            } catch (e: Exception) {
                paginationCallsLoadResultLiveData.value = CallHistoryLoadResultViewData(
                    callItems = emptyList(),
                    status = Status.Error()
                )
                return@launch
            }
        }
    }

    /**
     * Returns true only when the direction or source actually changed. Nothing is reloaded here;
     * the new values apply to the next loadCalls and createCallItems.
     */
    fun updateFilterOptions(direction: Int, source: String): Boolean {
        return if (this.direction != direction || this.sourceId != source) {
            this.direction = direction
            this.sourceId = source
            true
        } else {
            false
        }
    }

    /**
     * Runs in viewModelScope, so cancelJobs also cancels a write still in progress.
     */
    fun addNewClientEventLogMessage(@StringRes messageStrRes: Int, messageType: Int) {
        viewModelScope.launch {
            clientEventLogRepository.setClientEventLogDomainData(messageType, messageStrRes)
        }
    }

    /**
     * Cancels every child of viewModelScope, including requestJob and the call-state and emergency
     * collectors; the scope stays usable for later launches.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Each call starts a further collector, so calling it twice collects the flow twice.
     */
    fun listenCallStateFlow() {
        viewModelScope.launch {
            // Only hang times of calls with this contact in the chosen direction signal new calls.
            connectionInstance.callStateFlow.collect(CallStateCollector(this@CallHistoryViewModel))
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect(EmergencyStateCollector(this@CallHistoryViewModel))
        }
    }

    /**
     * Builds the display list: map events to regular calls, group them by calendar day, merge
     * nearby calls into multiple calls when direction is 0, then put a date header before each
     * day's calls.
     */
    internal fun createCallItems(eventsList: List<EventLogDomainData>): List<Any> {

        fun initialUnpackedCalls(eventsList: List<EventLogDomainData>): List<CallHistoryRegularCallViewData> =
            eventsList.map { mapEventLogDomainDataToRegularCallViewData(eventLogDomainData = it) }

        // Calls are keyed by their full calendar date, and groupBy keeps the order in which each key
        // first appears.
        fun initialSplittedCalls(unpackedCalls: List<CallHistoryRegularCallViewData>): Map<LocalDate, List<CallHistoryRegularCallViewData>> =
            unpackedCalls.groupBy { it.callDateTime.toLocalDate() }

        // Only the per-day lists are kept; their order is the order in which each day first
        // appears in eventsList.
        fun initialExtractedValues(splittedCalls: Map<LocalDate, List<CallHistoryRegularCallViewData>>): List<List<CallHistoryRegularCallViewData>> =
            splittedCalls.map { it.value }

        // For example, with direction 1 each day's calls pass through unmerged, so every call
        // shows on its own.
        fun initialPackagedCalls(packagedCalls: List<List<CallHistoryRegularCallViewData>>): List<List<Any>> {
            // calls are merged into multiple calls only when all directions are shown
            return if (direction == 0) {
                packagedCalls.map { createCallEventsWithMultipleCalls(it) }
            } else {
                packagedCalls
            }
        }

        return createCallEventsWithDates(
            initialPackagedCalls(initialExtractedValues(initialSplittedCalls(initialUnpackedCalls(eventsList))))
        )
    }

    /**
     * Expects a non-empty list, because first() throws on empty input; groupBy never produces an
     * empty day list, so callers from createCallItems meet this.
     */
    private fun createCallEventsWithMultipleCalls(
        it: List<CallHistoryRegularCallViewData>
    ): List<Any> {
        val localCalls: MutableList<Any> = mutableListOf()
        // calls less than ten minutes apart from the previous one form a group
        fun defGroupCallsList(regularCalls: List<CallHistoryRegularCallViewData>): List<List<CallHistoryRegularCallViewData>> {
            val callGroups = mutableListOf<MutableList<CallHistoryRegularCallViewData>>()
            var lastCall = regularCalls.first()
            var currentCallGroup = mutableListOf(regularCalls.first())
            val zoneOffset = ZoneOffset.UTC
            regularCalls.subList(1, regularCalls.size).forEach { regularCall ->
                if (abs(lastCall.callDateTime.toEpochSecond(zoneOffset) - regularCall.callDateTime.toEpochSecond(zoneOffset)) < 60 * 10) {
                    currentCallGroup.add(regularCall)
                } else {
                    callGroups += currentCallGroup
                    currentCallGroup = mutableListOf(regularCall)
                }
                lastCall = regularCall
            }

            callGroups += currentCallGroup

            return callGroups
        }

        // A group of one stays a plain CallHistoryRegularCallViewData; larger groups become a
        // CallHistoryMultipleCallViewData.
        defGroupCallsList(it).forEach { regularCalls ->
            if (regularCalls.size > 1) {
                // null when the group contains calls of different directions
                val callDirection = regularCalls.groupBy { it.direction }.let { callDirectionsMap ->
                    if (callDirectionsMap.values.size > 1) {
                        null
                    } else {
                        callDirectionsMap.values.first().first().direction
                    }
                }

                val startTime = regularCalls.map { it.callDateTime }.minOrNull()
                val endTime = regularCalls.map { it.callDateTime }.maxOrNull()

                // The span runs from the earliest call start to the latest. The last call's own
                // duration is then added, with null counted as 0. Starts at 10:00:00 and 10:05:00
                // with a last call of 30 s give 300 + 30 = 330.
                val callDuration = if (startTime != null && endTime != null) {
                    endTime.toEpochSecond(ZoneOffset.UTC) - startTime.toEpochSecond(
                        ZoneOffset.UTC
                    )
                } else {
                    0L
                }

                // Name and time come from the last call in list order; the group is emergency if
                // any call in it is.
                CallHistoryMultipleCallViewData(
                    regularCalls.last().callerName,
                    regularCalls.last().callDateTime,
                    callDirection,
                    callDuration + (regularCalls.last().callDuration ?: 0),
                    regularCalls,
                    regularCalls.any { it.isEmergency }
                ).also {
                    localCalls += it
                }
            } else {
                regularCalls.first().also {
                    localCalls += it
                }
            }
        }
        return localCalls
    }

    /**
     * For each day list, it adds a date header taken from the first item, using a multiple call's
     * first regular call, followed by that day's items. Any other item type throws.
     */
    private fun createCallEventsWithDates(it: List<List<Any>>): List<Any> {
        val localCallItems = mutableListOf<Any>()
        it.forEach { callsList ->
            val lastCallTime = callsList.first().let { callViewData ->
                when (callViewData) {
                    is CallHistoryMultipleCallViewData -> callViewData.regularCalls.first().callDateTime
                    is CallHistoryRegularCallViewData -> callViewData.callDateTime
                    else -> throw Exception("Wrong type")
                }
            }

            localCallItems.add(
                element = CallHistoryDateViewData(dateTime = lastCallTime)
            )
            localCallItems.addAll(callsList)
        }
        return localCallItems
    }

    /**
     * Reads sourceId, targetId and privateCall at call time, so a filter change made by
     * updateFilterOptions applies from the next page on. Callers run it on Dispatchers.IO.
     */
    internal suspend fun loadCalls(
        startTime: String? = null,
        endTime: String? = null,
        minEventId: Long? = null,
        maxEventId: Long? = null,
        limit: Long? = null
    ): List<EventLogDomainData> = eventLogRepository.loadCalls(
        profileRepository.token,
        limit,
        null,
        privateCall,
        startTime,
        endTime,
        sourceId,
        targetId,
        null,
        null,
        1,
        minEventId,
        maxEventId,
        true
    )

    /**
     * A call is outgoing (2) when its sourceUid is the user id or one of the user's radio ids, and
     * incoming (1) otherwise. With direction 1, only events from other sources are kept; direction
     * 0 keeps everything.
     */
    internal fun filterCallEventsByDirection(eventsList: List<EventLogDomainData>): List<EventLogDomainData> {
        return eventsList.filter { eventLogDomainData ->
            val callSourceUidIsOurMobileId = eventLogDomainData.sourceUid == profileRepository.userId
            val callSourceUidIsOurRadioId = profileRepository.userRadioIdMap.values.contains(eventLogDomainData.sourceUid)
            // 1 - incoming, 2 - outgoing
            val callDirection = if (!callSourceUidIsOurMobileId && !callSourceUidIsOurRadioId) 1 else 2

            Timber.d("eventLogDomainData.sourceUid = ${eventLogDomainData.sourceUid}")
            Timber.d("profileRepository.userId = ${profileRepository.userId}")
            Timber.d("callSourceUidIsOurMobileId = $callSourceUidIsOurMobileId")
            Timber.d("callSourceUidIsOurRadioId = $callSourceUidIsOurRadioId")

            Timber.d("direction = $direction")
            Timber.d("callDirection = $callDirection")
            direction == 0 || direction == callDirection
        }
    }

    /**
     * Converts one event into a regular call, finding a caller name, direction, emergency flag and
     * local date-time.
     */
    private fun mapEventLogDomainDataToRegularCallViewData(eventLogDomainData: EventLogDomainData): CallHistoryRegularCallViewData {
        val callSourceUidIsOurMobileId = eventLogDomainData.sourceUid == profileRepository.userId
        val callSourceUidIsOurRadioId = profileRepository.userRadioIdMap.values.contains(eventLogDomainData.sourceUid)

        // The first matching case wins. For example, an outgoing event whose source is the user id
        // and whose targetName is empty looks up targetUid in contacts, and falls back to the raw
        // targetUid. Case one checks only the mobile id, so an event from one of the user's radio
        // ids with a non-empty sourceName shows that sourceName.
        val callSourceName = when {
            !callSourceUidIsOurMobileId && eventLogDomainData.sourceName.isNotEmpty() -> eventLogDomainData.sourceName
            eventLogDomainData.sourceUid != profileRepository.userId && eventLogDomainData.sourceName.isEmpty() ->
                contactsRepository.getContactInfoDomainData(eventLogDomainData.sourceUid)?.name ?: eventLogDomainData.sourceUid
            eventLogDomainData.targetUid != profileRepository.userId && eventLogDomainData.targetName.isNotEmpty() -> eventLogDomainData.targetName
            eventLogDomainData.targetUid != profileRepository.userId && eventLogDomainData.targetName.isEmpty() ->
                contactsRepository.getContactInfoDomainData(eventLogDomainData.targetUid)?.name ?: eventLogDomainData.targetUid
            else -> ""
        }

        // 1 - incoming, 2 - outgoing
        val callDirection =
            if (callSourceUidIsOurMobileId || callSourceUidIsOurRadioId
            ) 2 else 1

        // Both the group and private emergency statuses mark a call as emergency.
        val isEmergency =
            eventLogDomainData.statusMessage == CallHistoryMessageStatus.EMERGENCY_CALL ||
                    eventLogDomainData.statusMessage == CallHistoryMessageStatus.EMERGENCY_PRIVATE_CALL

        // dateTime is parsed as ISO 8601 and converted to local time, so the day grouping in
        // createCallItems uses the local calendar date.
        return CallHistoryRegularCallViewData(
            eventId = eventLogDomainData.eventId,
            sourceId = eventLogDomainData.sourceUid,
            targetId = eventLogDomainData.targetUid,
            callerName = callSourceName,
            direction = callDirection,
            callDateTime = LocaleUtils.toLocalDateTime(LocaleUtils.parseISO8601DateTime(eventLogDomainData.dateTime)),
            isEmergency = isEmergency,
            callDuration = eventLogDomainData.duration
        )
    }

    /**
     * Passes its six dependencies to the view model, in the same order as the view model's
     * constructor.
     */
    class Factory(
        private val connectionInstance: ConnectionInstance,
        private val eventLogRepository: EventLogRepository,
        private val contactsRepository: ContactsRepository,
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
        private val clientEventLogRepository: ClientEventLogRepository
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new CallHistoryViewModel whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CallHistoryViewModel(
                connectionInstance,
                eventLogRepository,
                contactsRepository,
                profileRepository,
                emergencyRepository,
                clientEventLogRepository
            ) as T
        }
    }
}
