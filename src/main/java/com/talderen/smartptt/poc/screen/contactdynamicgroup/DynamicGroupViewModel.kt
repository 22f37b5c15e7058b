/*
 * Backs a screen for one dynamic group: it turns repository and connection state into LiveData
 * values for the group's members, emergency state, last call, last location and chat, and sends
 * leave, delete and mute requests through the contacts repository. Call setGroupContactId before
 * any method that reads groupContactId, because that lateinit field is the key for every group
 * lookup. Each listen method launches one flow collection on viewModelScope and passes this view
 * model to a collector object, and cancelJobs stops all of them at once. Call history is loaded in
 * pages, mapped to per-call view data, split by day into runs of calls less than ten minutes
 * apart, and flattened so that each day's items follow a date-time header. A shown location starts
 * a DelayTimer, and updateTimeAgo clears the time-ago value once the location is five minutes old.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupStatus
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupSubscriberStatus
import com.talderen.smartptt.poc.enums.server_objects.AvailableActions
import com.talderen.smartptt.poc.enums.server_objects.GroupCapabilities
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.text.TextInitializationCapabilities
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServerObjectRepository
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.contacts.ContactInfoDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.eventlog.EventLogDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.text.ChatDomainData
import com.talderen.smartptt.poc.repo.data.text.TextInitializationResponseDomainData
import com.talderen.smartptt.poc.rest.data.eventlog.CallHistoryMessageStatus
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.CurrentUserViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupChatViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupLocationViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupMultipleCallViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupRegularCallViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.MobileViewData
import com.talderen.smartptt.poc.screen.contract.BaseViewModel
import com.talderen.smartptt.poc.utils.DelayTimer
import com.talderen.smartptt.poc.utils.LocaleUtils
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Factory below passes all twelve constructor dependencies by name, and the internal ones can also
 * be read by other code in the same module.
 */
class DynamicGroupViewModel(
    internal val profileRepository: ProfileRepository,
    internal val contactsRepository: ContactsRepository,
    private val emergencyRepository: EmergencyRepository,
    private val connectionInstance: ConnectionInstance,
    private val serverObjectRepository: ServerObjectRepository,
    private val eventLogRepository: EventLogRepository,
    private val locationRepository: LocationRepository,
    internal val textRepository: TextRepository,
    private val personalityRepository: PersonalityRepository,
    private val clientEventLogRepository: ClientEventLogRepository,
    internal val callsManager: CallsManager,
    private val smartPttApp: SmartPttApp
) : BaseViewModel() {

    /**
     * Assigned inside the coroutine that setGroupContactId launches; reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var groupContactId: String

    val contactInfoLiveData = MutableLiveData<DynamicGroupViewData>()
    val contactRemovedLiveData = MutableLiveData<Unit>()
    val selectedAdapterContactItemLiveData = MutableLiveData<String>()
    /**
     * Replaced by requestContactInfo with the ids of every group subscriber, and empty until that
     * first call.
     */
    var subscribersIdSet: Set<String> = setOf()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()
    /**
     * Starts as false, so observers see a non-emergency state before any update arrives.
     */
    val contactEmergencyLiveData = MutableLiveData<Boolean>(false)
    /**
     * Typed Any because requestLastCall posts an element of a mixed call-item list, which can hold
     * single and merged call view data.
     */
    val lastCallLiveData = MutableLiveData<Any>()
    /**
     * Set to null by requestLastLocation when no known group member has a stored location.
     */
    val lastLocationLiveData = MutableLiveData<DynamicGroupLocationViewData?>()
    /**
     * Captured once when the view model is built, so a later change of the device zone does not
     * affect mapped call times.
     */
    val timeZone: TimeZone = TimeZone.getDefault()
    /**
     * LocalDateTime.parse with this formatter accepts an offset or zone in the text but keeps only
     * the local date and time fields.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
    val chatLiveData = MutableLiveData<DynamicGroupChatViewData>()
    /**
     * Set to the current time when a location is shown, and cleared by updateTimeAgo once it is
     * five minutes old.
     */
    internal var lastLocalLocationDateTime: LocalDateTime? = null
    val timeAgoLocalDateTimeLiveData = MutableLiveData<LocalDateTime?>()
    /**
     * DelayTimer gets updateTimeAgo as its action; requestLastLocation and updateTimeAgo start and
     * stop it.
     */
    val delayTimer = DelayTimer(viewModelScope) {
        updateTimeAgo()
    }

    /**
     * Fixes every filter except the time window, event-id bounds and limit, and always queries for
     * groupContactId with the current profile token; the return type is the one from
     * eventLogRepository.loadCalls.
     */
    internal suspend fun loadCalls(
        startTime: String? = null,
        endTime: String? = null,
        minEventId: Long? = null,
        maxEventId: Long? = null,
        limit: Long? = null
    ) = eventLogRepository.loadCalls(
        profileRepository.token,
        limit,
        null,
        false,
        startTime,
        endTime,
        "",
        groupContactId,
        null,
        null,
        1,
        minEventId,
        maxEventId,
        true,
    )

    private fun mapEventLogDomainDataToRegularCallViewData(
        domainData: EventLogDomainData,
    ): DynamicGroupRegularCallViewData {
        // Shows the other party: the source if it is not the local user, else the target if that
        // is not the local user, else an empty string. A stored name wins over the contact lookup.
        // For example, if the local user is the source and the target is G1 with an empty
        // targetName, the name comes from G1's contact, or is "G1" if no contact exists.
        val localUserId = profileRepository.userId
        val callerName =
            if (domainData.sourceUid != localUserId && domainData.sourceName.isNotEmpty()) {
                domainData.sourceName
            } else if (domainData.sourceUid != localUserId && domainData.sourceName.isEmpty()) {
                val contact = contactsRepository.getContactInfoDomainData(domainData.sourceUid)
                contact?.name ?: domainData.sourceUid
            } else if (domainData.targetUid != localUserId && domainData.targetName.isNotEmpty()) {
                domainData.targetName
            } else if (domainData.targetUid != localUserId && domainData.targetName.isEmpty()) {
                val contact = contactsRepository.getContactInfoDomainData(domainData.targetUid)
                contact?.name ?: domainData.targetUid
            } else {
                ""
            }
        // 2 for calls made by this user or one of its radio ids, 1 otherwise
        val direction = when {
            domainData.sourceUid == localUserId -> 2
            // userRadioIdMap is searched by value, so a source uid counts as outgoing when it
            // equals any mapped radio id, whatever key it has.
            profileRepository.userRadioIdMap.values.contains(domainData.sourceUid) -> {
                2
            }
            else -> 1
        }
        // The event time is parsed as ISO date-time and shifted by the device's zone offset in
        // effect at that instant, daylight saving included.
        var callDateTime = LocalDateTime.parse(domainData.dateTime, formatter)
        // getOffset takes epoch milliseconds and returns an offset in milliseconds, so the result
        // is divided into seconds. For example, a zone at UTC+2 returns 7200000, which adds 7200
        // seconds and turns 10:00 into 12:00.
        callDateTime = callDateTime.plusSeconds(
            timeZone.getOffset(callDateTime.toEpochSecond(ZoneOffset.UTC) * 1000L) / 1000L
        )
        // isEmergency is true for either of the two emergency status values, and the duration
        // passes through unchanged, null included.
        return DynamicGroupRegularCallViewData(
            eventId = domainData.eventId,
            sourceId = domainData.sourceUid,
            targetId = domainData.targetUid,
            callerName = callerName,
            direction = direction,
            callDateTime = callDateTime,
            isEmergency = domainData.statusMessage == CallHistoryMessageStatus.EMERGENCY_CALL ||
                    domainData.statusMessage == CallHistoryMessageStatus.EMERGENCY_PRIVATE_CALL,
            callDuration = domainData.duration
        )
    }

    /**
     * Returns a flat list in which each day starts with a LocalDateTime header, followed by that
     * day's single or merged call items. An empty eventsList gives an empty result, because
     * groupBy then yields no buckets.
     */
    fun createCallItems(eventsList: List<EventLogDomainData>): List<Any> {
        val dynamicGroupRegularCalls = eventsList.map {
            mapEventLogDomainDataToRegularCallViewData(domainData = it)
        }
        // Calls are bucketed by calendar date; the bucket order follows the first appearance of
        // each day in eventsList.
        val callsByDays = dynamicGroupRegularCalls.groupBy { it.callDateTime.toLocalDate() }.values
        // Every groupBy bucket holds at least one call, which createCallEventsWithMultipleCalls
        // needs because it starts with first().
        val callItems = callsByDays.map { createCallEventsWithMultipleCalls(it) }
        return createCallEventsWithDates(callItems)
    }

    /**
     * An empty list throws NoSuchElementException at first(). Each call is compared only with the
     * one before it, so a chain of calls nine minutes apart merges into one run even when its ends
     * are 27 minutes apart. Input order is kept.
     */
    private fun createCallEventsWithMultipleCalls(dynamicGroupRegularCalls: List<DynamicGroupRegularCallViewData>): List<Any> {
        val callItems = mutableListOf<Any>()
        val callsInTimeIntervalItems = mutableListOf<List<DynamicGroupRegularCallViewData>>()
        var previousItem = dynamicGroupRegularCalls.first()
        var itemsInTimeIntervalList = mutableListOf(previousItem)
        // Consecutive calls less than 10 minutes apart are combined into one item
        for (i in 1 until dynamicGroupRegularCalls.size) {
            val item = dynamicGroupRegularCalls[i]
            // abs makes the gap independent of whether the list is in ascending or descending
            // time. For example, 10:00:00 and 10:09:59 are 599 seconds apart and merge, while
            // 10:10:00 is 600 seconds away and starts a new run.
            val secondsDiff = abs(
                previousItem.callDateTime.toEpochSecond(ZoneOffset.UTC) - item.callDateTime.toEpochSecond(
                    ZoneOffset.UTC
                )
            )
            if (secondsDiff < 600L) {
                itemsInTimeIntervalList.add(item)
            } else {
                callsInTimeIntervalItems.add(itemsInTimeIntervalList)
                itemsInTimeIntervalList = mutableListOf(item)
            }
            previousItem = item
        }
        // The run still open when the loop ends is added here; without this line the final run
        // would be lost.
        callsInTimeIntervalItems.add(itemsInTimeIntervalList)
        for (i in 0 until callsInTimeIntervalItems.size) {
            val list = callsInTimeIntervalItems[i]
            if (list.size > 1) {
                val groupsOfEventsByDirection = list.groupBy { it.direction }.values
                // Direction is null when the run mixes directions. For example, directions 2 and 2
                // give 2, while 2 and 1 give null.
                val direction = if (groupsOfEventsByDirection.size > 1) {
                    null
                } else {
                    groupsOfEventsByDirection.first().first().direction
                }
                // Name, date and emergency flag come from the last call in the run, and durations
                // are summed with null counted as 0. For example, 30, null and 45 give 75.
                val callName = list.last().callerName
                val callDate = list.last().callDateTime
                val callDuration = list.fold(0) { acc, call -> acc + (call.callDuration ?: 0) }
                val isEmergency = list.last().isEmergency
                callItems.add(
                    DynamicGroupMultipleCallViewData(
                        callerName = callName,
                        callDateTime = callDate,
                        callDirection = direction,
                        callDuration = callDuration,
                        dynamicGroupRegularCalls = list,
                        isEmergency = isEmergency
                    )
                )
            } else {
                // A run of one call is added as its plain regular view data, not wrapped in a
                // multiple-call item.
                callItems.add(list.first())
            }
        }
        return callItems
    }

    /**
     * The header is the full LocalDateTime of the day's first call, or of the first call inside a
     * merged item, not a bare date. Any other item type throws, and an empty inner list throws at
     * first().
     */
    private fun createCallEventsWithDates(callItems: List<List<Any>>): List<Any> {
        val callsWithDates = mutableListOf<Any>()
        callItems.forEach {
            val dynamicGroupRegularCalls: DynamicGroupRegularCallViewData =
                when (val item = it.first()) {
                    is DynamicGroupMultipleCallViewData -> item.dynamicGroupRegularCalls.first()
                    is DynamicGroupRegularCallViewData -> item
                    else -> throw Exception("Wrong type")
                }
            callsWithDates.add(dynamicGroupRegularCalls.callDateTime)
            callsWithDates.addAll(it)
        }
        return callsWithDates
    }

    fun cancelJobs() {
        // cancelChildren cancels every coroutine launched on viewModelScope so far, including the
        // listen collections and pending loads. The scope itself stays active, so later launches
        // still run.
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun isGroupDeleteEnable(): Boolean {
        // Deleting is allowed only when the repository lists no subscriptions for this group id.
        return contactsRepository.getContactSubscriptions(groupContactId).isEmpty()
    }

    fun leaveGroup() {
        // Sends the ACTIVE subscribers minus connectionInstance.userId. A group missing from the
        // map is sent with an empty name and no subscribers, and the status is left to the
        // request's default.
        val subscribers = getGroupSubscribers().toMutableSet()
        subscribers.remove(connectionInstance.userId)
        val groupName = contactsRepository.dynamicGroupDomainDataMap[groupContactId]?.name ?: ""
        contactsRepository.sendDynamicGroupUpdateRequest(
            id = groupContactId,
            name = groupName,
            subIdList = subscribers.toList()
        )
    }

    fun muteAnotherContacts() {
        val channelSubscriptionsList = contactsRepository.getContactSubscriptions(groupContactId)
        val channelSubscriptionsIdToMuteList = channelSubscriptionsList.plus(groupContactId)
        val contactsIdList = contactsRepository.getAllContactIds()
        // Mutes every contact that is neither this group nor one of its subscriptions. For
        // example, with all ids {A, B, G, S}, group G and subscriptions [S], only A and B are
        // muted.
        val contactIdList = contactsIdList.minus(channelSubscriptionsIdToMuteList)
        contactsRepository.updateContactsMuteStatus(contactIdList.toList(), true)
    }

    fun muteContact() {
        contactsRepository.updateContactMuteStatus(groupContactId, true)
    }

    fun deleteGroup() {
        // Unlike leaveGroup, this keeps the full ACTIVE subscriber list and marks the group
        // REMOVED.
        val subscribers = getGroupSubscribers()
        val groupName = contactsRepository.dynamicGroupDomainDataMap[groupContactId]?.name ?: ""
        contactsRepository.sendDynamicGroupUpdateRequest(
            id = groupContactId,
            name = groupName, subIdList = subscribers,
            status = DynamicGroupStatus.REMOVED
        )
    }

    fun getGroupSubscribers(): List<String> {
        // Keeps only subscribers whose status is ACTIVE; a group missing from the map gives an
        // empty list.
        return contactsRepository.dynamicGroupDomainDataMap[groupContactId]?.subscribers?.filterValues {
            (it == DynamicGroupSubscriberStatus.ACTIVE)
        }?.keys?.toList() ?: listOf()
    }

    fun isChatModuleEnable(): Boolean {
        val chatModuleKey = "text:1"
        // A missing or wrongly typed "text:1" response becomes null through the as? cast, so the
        // method returns false. It returns true only when the result is OK and INTERNAL is among
        // the capabilities.
        val chatModuleResponse = (connectionInstance.modulesInitializationResponses[chatModuleKey]
                as? TextInitializationResponseDomainData)
        return chatModuleResponse?.result == ModuleInitResult.OK
                && chatModuleResponse.capabilities.contains(TextInitializationCapabilities.INTERNAL)
    }

    fun listenCallStateBroadcastFlow() {
        // Each call launches another collection of callStateFlow, so repeated calls collect in
        // parallel until cancelJobs runs.
        viewModelScope.launch {
            connectionInstance.callStateFlow.collect(CallStateBroadcastCollector(this@DynamicGroupViewModel))
        }
    }

    fun listenCallStateFlow() {
        // Collects the same callStateFlow as listenCallStateBroadcastFlow but with a different
        // collector; calling both runs two collections.
        viewModelScope.launch {
            connectionInstance.callStateFlow.collect(CallStateCollector(this@DynamicGroupViewModel))
        }
    }

    fun listenChatFlow() {
        viewModelScope.launch {
            val flow = ChatFlowFilter(textRepository.chatFlow, this@DynamicGroupViewModel)
            flow.collect(ChatCollector(this@DynamicGroupViewModel))
        }
    }

    fun listenContactsUpdate() {
        viewModelScope.launch {
            contactsRepository.contactFlow.collect(ContactsUpdateCollector(this@DynamicGroupViewModel))
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect(EmergencyCollector(this@DynamicGroupViewModel))
        }
    }

    fun listenLocationFlow() {
        viewModelScope.launch {
            // flowOn(Dispatchers.IO) moves the upstream LocationMapFlow work to IO, while the
            // LocationCollector still runs on viewModelScope's dispatcher.
            LocationMapFlow(locationRepository.locationFlow, this@DynamicGroupViewModel)
                .flowOn(Dispatchers.IO)
                .collect(LocationCollector(this@DynamicGroupViewModel))
        }
    }

    fun onGroupParticipantSelected(contactId: String?) {
        viewModelScope.launch {
            GroupParticipantSelectedCoroutine(contactId, this@DynamicGroupViewModel).run()
        }
    }

    fun requestChat() {
        viewModelScope.launch {
            // The list is built on IO, and only its first entry is posted; an empty list leaves
            // chatLiveData unchanged.
            val chatDataList = withContext(Dispatchers.IO) {
                ChatViewDataListBuilder(this@DynamicGroupViewModel).run()
            }
            Timber.d("requestChat()")
            for (item in chatDataList) {
                Timber.d(item.toString())
            }
            if (chatDataList.isNotEmpty()) {
                chatLiveData.value = chatDataList.first()
            }
        }
    }

    fun requestContactInfo() {
        val dynamicGroupData = contactsRepository.dynamicGroupDomainDataMap[groupContactId]
        // If the group is no longer in the map, only contactRemovedLiveData fires, and no member
        // data is posted.
        if (dynamicGroupData == null) {
            contactRemovedLiveData.value = Unit
            return
        }
        val dynamicGroupSubscribersInfoDomainData =
            contactsRepository.getDynamicGroupSubscribersInfoDomainData(groupContactId)
        // Known contacts come first with their emergency flag, then placeholders for unknown ids;
        // the current user entry, built from the username alone, goes before all of them.
        val contactViewDataList = dynamicGroupSubscribersInfoDomainData.knownContacts.map {
            val emergencyStateDomainData = emergencyRepository.getContactEmergencyState(it.id)
            // A contact with no stored emergency state counts as not in emergency.
            val isEmergency = emergencyStateDomainData?.isEmergency ?: false
            mapMobileDomainDataToViewData(mobileDomainData = it, isEmergency = isEmergency)
        } + dynamicGroupSubscribersInfoDomainData.unknownContactsIdSet.map {
            createMobileViewDataById(contactId = it)
        }
        subscribersIdSet = dynamicGroupSubscribersInfoDomainData.contactsIdSet
        // subscribersCount comes from contactsIdSet, not from the subscribers list, which also
        // holds the current user. Setting value requires the main thread.
        contactInfoLiveData.value = DynamicGroupViewData(
            id = dynamicGroupData.id,
            name = dynamicGroupData.name,
            mute = dynamicGroupData.mute,
            subscribersCount = dynamicGroupSubscribersInfoDomainData.contactsIdSet.size,
            subscribersOfflineCount = dynamicGroupSubscribersInfoDomainData.knownOfflineContacts.size,
            subscribers = listOf(
                CurrentUserViewData(
                    name = profileRepository.username
                )
            ) + contactViewDataList
        )
    }

    fun requestEmergencyState() {
        val emergencyState =
            emergencyRepository.getContactEmergencyState(id = profileRepository.userId)
        // If no state is stored for the local user, userEmergencyStateLiveData keeps its previous
        // value.
        if (emergencyState != null) {
            userEmergencyStateLiveData.value = emergencyState.isEmergency
        }
    }

    fun requestLastCall() {
        viewModelScope.launch {
            try {
                var callItems = emptyList<Any>()
                var loadedCalls = emptyList<EventLogDomainData>()
                // Load pages of calls until enough call items are collected or no more calls remain
                while (callItems.size < 15) {
                    val newLoadedCalls = withContext(Dispatchers.IO) {
                        NewLoadedCallsLoader(callItems, this@DynamicGroupViewModel, loadedCalls).run()
                    }
                    // distinct() relies on EventLogDomainData equality to drop events that a later
                    // page returns again, and the items are then rebuilt from the whole merged
                    // list.
                    loadedCalls = (loadedCalls + newLoadedCalls).distinct()
                    callItems = withContext(Dispatchers.IO) {
                        LastCallItemsBuilder(this@DynamicGroupViewModel, loadedCalls).run()
                    }
                    if (newLoadedCalls.size < 50) {
                        break
                    }
                }
                // Only the element at index 1 is posted, and only when at least two items exist;
                // otherwise lastCallLiveData keeps its old value.
                if (callItems.size > 1) {
                    lastCallLiveData.value = callItems[1]
                }
            } catch (e: Exception) {
                // Any exception from loading or building is logged at debug level, and no LiveData
                // is changed.
                Timber.d("e = ${e.message}")
            }
        }
    }

    fun requestLastLocation() {
        Timber.d("requestLastLocation() called")
        viewModelScope.launch {
            val profileLocationSettingsInfo =
                withContext(Dispatchers.IO) {
                    LocationSettingsLoader(this@DynamicGroupViewModel).run()
                }
            val initLocationModuleData =
                profileRepository.modulesInitializationResponses["location:0"] as? LocationInitializationResponseDomainData
            val knownContactsIdSet =
                contactsRepository.getDynamicGroupSubscribersInfoDomainData(groupContactId).knownContactsIdSet
            val mapCoordinatesFormatEnumData =
                profileLocationSettingsInfo?.mapCoordinatesFormatEnumData ?: MapCoordinatesFormatEnumData.DEGREES

            val locationsList = mutableListOf<LocationDomainData>()
            // Only known contacts are considered, and members without an entry in
            // locationsDomainDataMap are skipped.
            knownContactsIdSet.forEach { contactId ->
                val locationDomainData = locationRepository.locationsDomainDataMap[contactId]
                if (locationDomainData != null) {
                    locationsList.add(locationDomainData)
                }
            }

            // The newest location is the one with the latest updateTime in epoch seconds; on a
            // tie, maxByOrNull keeps the first one found.
            val groupLastLocation = locationsList.maxByOrNull {
                LocaleUtils.parseISO8601DateTime(it.updateTime).toEpochSecond(ZoneOffset.UTC)
            }
            if (groupLastLocation != null) {
                // The contact must be MobileDomainData, or the cast throws ClassCastException.
                val contactInfo =
                    contactsRepository.getContactDomainData(groupLastLocation.contactId) as MobileDomainData
                val dynamicGroupLocationViewData = DynamicGroupLocationViewData(
                    lat = groupLastLocation.latitude,
                    lon = groupLastLocation.longitude,
                    contactId = groupLastLocation.contactId,
                    contactName = contactInfo.name,
                    useOsm = !initLocationModuleData?.osmTilesServerUrl.isNullOrEmpty(),
                    useBaidu = profileLocationSettingsInfo?.mapProviderEnumData == MapProvidersEnumData.BAIDU,
                    cordFormat = mapCoordinatesFormatEnumData
                )
                // Each shown location restarts the five-minute window, and the time-ago value is
                // posted before the location itself.
                lastLocalLocationDateTime = LocalDateTime.now()
                timeAgoLocalDateTimeLiveData.value = lastLocalLocationDateTime
                delayTimer.start()
                lastLocationLiveData.value = dynamicGroupLocationViewData
            } else {
                // With no location found, the timestamp, the time-ago value and the location are
                // all cleared, and the timer is stopped.
                lastLocalLocationDateTime = null
                timeAgoLocalDateTimeLiveData.value = null
                delayTimer.stop()
                lastLocationLiveData.value = null
            }
        }
    }

    fun setGroupContactId(contactId: String){
        // viewModelScope uses Dispatchers.Main.immediate, so when called on the main thread the id
        // is assigned before launch returns; setSelectedContactId then runs in the same coroutine.
        viewModelScope.launch {
            groupContactId = contactId
            callsManager.setSelectedContactId(contactId = groupContactId)
        }
    }

    fun unmuteContact() {
        contactsRepository.updateContactMuteStatus(groupContactId, false)
    }

    private fun mapMobileDomainDataToViewData(
        mobileDomainData: MobileDomainData,
        isEmergency: Boolean
    ) = MobileViewData(
        id = mobileDomainData.id,
        name = mobileDomainData.name,
        online = mobileDomainData.online,
        mute = mobileDomainData.mute,
        known = true,
        isEmergency = isEmergency
    )

    /**
     * Placeholder for a subscriber id with no contact record: the id doubles as the name, and the
     * entry is offline, unmuted, unknown and not in emergency.
     */
    private fun createMobileViewDataById(contactId: String) = MobileViewData(
        id = contactId,
        name = contactId,
        online = false,
        mute = false,
        known = false,
        isEmergency = false,
    )

    private fun updateTimeAgo() {
        val now = LocalDateTime.now()
        // A timestamp five minutes old or older is cleared. For example, one set at 12:00:00 is
        // kept at 12:04:59 and cleared at 12:05:00, where isAfter(12:00:00) is false.
        if (lastLocalLocationDateTime
            != null && lastLocalLocationDateTime?.isAfter(now.minusMinutes(5)) == false
        ) {
            lastLocalLocationDateTime = null
        }
        // postValue lets this run from the timer off the main thread.
        timeAgoLocalDateTimeLiveData.postValue(lastLocalLocationDateTime)
        // The timer is rearmed only while a timestamp remains, so updates stop once the location
        // has aged out.
        if (lastLocalLocationDateTime != null) {
            delayTimer.start()
        } else {
            delayTimer.stop()
        }
    }

    fun canEditCurrentDynamicGroup(): Boolean {
        // Both conditions must hold: the server allows mobile DGNA control, and at least one
        // channel lists EDITING_SUPPORT for this group id.
        val isMobileDgnaControlActionAvailable =
            serverObjectRepository.availableActions.contains(AvailableActions.ALLOW_MOBILE_DGNA_CONTROL)

        var isDynamicGroupEditingSupport = false
        // The loop stops at the first channel that grants editing, since one match is enough.
        for (channel in contactsRepository.channelDomainDataMap.values) {
            if (channel.groupsCapability[groupContactId]?.contains(
                    GroupCapabilities.EDITING_SUPPORT) == true) {
                isDynamicGroupEditingSupport = true
                break
            }
        }

        return isDynamicGroupEditingSupport && isMobileDgnaControlActionAvailable
    }

    fun createChatViewData(
        contactInfo: ContactInfoDomainData,
        chatData: ChatDomainData
    ) = DynamicGroupChatViewData(
        contactId = chatData.participantId,
        contactName = contactInfo.name,
        contactType = contactInfo.contactType,
        dateTime = chatData.lastMessageCreated,
        unreadMessageCount = chatData.unreadMessagesCount,
        lastMessageIsOutgoing = chatData.lastMessageIsOutgoing,
        lastMessage = chatData.lastMessage,
        lastMessageCreated = chatData.lastMessageCreated,
        lastMessageStatus = chatData.lastMessageStatus,
        lastMessageAttachmentsCount = chatData.lastMessageAttachmentsCount
    )

    fun addNewClientEventLogMessage(messageStrRes: Int, messageType: Int) {
        viewModelScope.launch {
            // Passes messageType first and messageStrRes second to the repository call.
            clientEventLogRepository.setClientEventLogDomainData(messageType, messageStrRes)
        }
    }

    class Factory(
        private val profileRepository: ProfileRepository,
        private val contactsRepository: ContactsRepository,
        private val emergencyRepository: EmergencyRepository,
        private val connectionInstance: ConnectionInstance,
        private val serverObjectRepository: ServerObjectRepository,
        private val eventLogRepository: EventLogRepository,
        private val locationRepository: LocationRepository,
        private val textRepository: TextRepository,
        private val personalityRepository: PersonalityRepository,
        private val clientEventLogRepository: ClientEventLogRepository,
        private val callsManager: CallsManager,
        private val smartPttApp: SmartPttApp,
    ) : ViewModelProvider.Factory {

        /**
         * Builds a new DynamicGroupViewModel from the stored dependencies on every call, whatever
         * modelClass is passed, and returns it through an unchecked cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DynamicGroupViewModel(
                profileRepository = profileRepository,
                contactsRepository = contactsRepository,
                emergencyRepository = emergencyRepository,
                connectionInstance = connectionInstance,
                serverObjectRepository = serverObjectRepository,
                eventLogRepository = eventLogRepository,
                locationRepository = locationRepository,
                textRepository = textRepository,
                personalityRepository = personalityRepository,
                clientEventLogRepository = clientEventLogRepository,
                callsManager = callsManager,
                smartPttApp = smartPttApp
            ) as T
    }
}
