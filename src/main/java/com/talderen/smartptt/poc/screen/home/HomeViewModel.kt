package com.talderen.smartptt.poc.screen.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.server_objects.AvailableActions
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.text.TextInitializationCapabilities
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServerObjectRepository
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupSubscribersInfoDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainData
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.personality.PersonalityDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsVisualFilterDomainData
import com.talderen.smartptt.poc.repo.data.text.TextInitializationResponseDomainData
import com.talderen.smartptt.poc.screen.home.data.CrosspatchViewData
import com.talderen.smartptt.poc.screen.home.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.home.data.MobileViewData
import com.talderen.smartptt.poc.screen.home.data.RadioGroupViewData
import com.talderen.smartptt.poc.screen.home.data.RadioSetViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HomeViewModel(
    private val serverObjectRepository: ServerObjectRepository,
    internal val profileRepository: ProfileRepository,
    internal val contactsRepository: ContactsRepository,
    internal val textRepository: TextRepository,
    private val emergencyRepository: EmergencyRepository,
    private val personalityRepository: PersonalityRepository,
    private val callRepository: CallRepository,
    private val connectionManager: ConnectionManager,
    private val callsManager: CallsManager,
    private val connectionInstance: ConnectionInstance
) : ViewModel() {
    /**
     * Items are of mixed view-data types, which is why the element type is Any.
     */
    val contactsLiveData = MutableLiveData<List<Any>>()
    val chatsUnreadMessagesLiveData = MutableLiveData<Long>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()
    val preselectContactSignalLiveData = MutableLiveData<Unit>()
    val connectionStateLiveData = MutableLiveData<ConnectionInstance.ConnectionState>()
    val activePersonalityLiveData = MutableLiveData<PersonalityDomainData?>()
    val personalitiesListLiveData = MutableLiveData<List<PersonalityDomainData>>()
    val selectedAdapterContactItemLiveData = MutableLiveData<String?>()
    val filterContactsLiveData = MutableLiveData<List<ContactsFilter>>()
    /**
     * Public flag for callers; nothing in this class reads or sets it.
     */
    var initialDataSet = false
    private var mapProviderEnumData: MapProvidersEnumData? = null
    private var updateContactsJob: Job? = null
    private var dynamicGroupsSubscribersIdSet = setOf<String>()
    /**
     * Each setter refreshes the list at once, so setting several of these in a row starts several
     * requests, and each one cancels the one before it.
     */
    var filterType: ContactsFilter = ContactsFilter.None()
        set(value) {
            field = value
            requestContacts()
        }
    var sortType: SortType = SortType.None()
        set(value) {
            field = value
            requestContacts()
        }
    var searchQuery = ""
        set(value) {
            field = value
            requestContacts()
        }
    /**
     * Colour used to mark search matches; a change takes effect only on the next requestContacts.
     */
    var searchQueryColorCode: Int = Color.WHITE

    internal fun createDynamicGroupViewData(
        groupDomainData: DynamicGroupDomainData,
        subscribersInfo: DynamicGroupSubscribersInfoDomainData,
        isEmergency: Boolean
    ): DynamicGroupViewData {
        return DynamicGroupViewData(
            groupDomainData.id,
            highlightTextBySearchQuery(groupDomainData.name),
            groupDomainData.mute,
            subscribersInfo.contactsIdSet,
            subscribersInfo.knownContactsIdSet,
            subscribersInfo.knownOfflineContacts,
            isEmergency
        )
    }

    /**
     * Returns the text with every place that matches searchQuery coloured in searchQueryColorCode.
     */
    private fun highlightTextBySearchQuery(text: String): SpannableString {
        val formattedText = text.map { it.uppercaseChar() }.joinToString("")
        val formattedSensitiveText = SpannableString(formattedText)
        val formattedSearchQuery = searchQuery.map { it.uppercaseChar() }.joinToString("")
        // The original-case text carries the spans, so names keep their own case on screen while
        // the match itself ignores case.
        val text = SpannableString(text)

        // Matches are searched case-insensitively and highlighted in the original text
        var colorChunkStartPosition =
            formattedSensitiveText.indexOf(
                formattedSearchQuery,
                0,
                ignoreCase = false
            )
        // Each match is found in the uppercased copy, so the span uses the same offsets in the
        // original text; uppercasing char by char keeps the length of every character.
        while (colorChunkStartPosition >= 0) {
            text.setSpan(
                ForegroundColorSpan(searchQueryColorCode),
                colorChunkStartPosition,
                colorChunkStartPosition + searchQuery.length,
                0
            )
            // Searching again from start + 1 rather than start + query length lets overlapping
            // matches be coloured, so a query of "AA" in "AAA" colours offsets 0..2 and 1..3.
            colorChunkStartPosition = formattedSensitiveText.indexOf(
                formattedSearchQuery,
                colorChunkStartPosition + 1,
                ignoreCase = false
            )
        }
        return text
    }

    internal fun mapCrosspatchDomainDataToViewData(
        domainData: CrosspatchDomainData,
        isEmergency: Boolean
    ): CrosspatchViewData {
        return CrosspatchViewData(
            domainData.id,
            highlightTextBySearchQuery(domainData.name),
            domainData.status,
            domainData.resources,
            domainData.mute,
            isEmergency
        )
    }

    /**
     * The order of the result follows the checks below, All, Group, Private, RxList, and
     * requestFilterData makes the first entry the active filter.
     */
    internal fun mapFilterContactsDomainToViewData(
        profileSettingsVisualFilterDomainData: ProfileSettingsVisualFilterDomainData,
    ): MutableList<ContactsFilter> {
        val result = mutableListOf<ContactsFilter>()

        if (profileSettingsVisualFilterDomainData.isShowAllContacts)
            result.add(ContactsFilter.All())
        if (profileSettingsVisualFilterDomainData.isShowGroupContacts)
            result.add(ContactsFilter.Group())
        if (profileSettingsVisualFilterDomainData.isShowPrivateContacts)
            result.add(ContactsFilter.Private())
        if (profileSettingsVisualFilterDomainData.isShowRxList)
            result.add(ContactsFilter.RxList())

        return result
    }

    internal fun mapMobileDomainDataToViewData(
        domainData: MobileDomainData,
        isEmergency: Boolean,
        isCallMissed: Boolean
    ): MobileViewData {
        return MobileViewData(
            domainData.id,
            highlightTextBySearchQuery(domainData.name),
            domainData.online,
            domainData.mute,
            isEmergency,
            isCallMissed
        )
    }

    internal fun mapRadioGroupDomainDataToViewData(
        domainData: RadioGroupDomainData,
        isEmergency: Boolean
    ): RadioGroupViewData {
        return RadioGroupViewData(
            domainData.id,
            highlightTextBySearchQuery(domainData.name),
            domainData.channelName,
            domainData.mute,
            isEmergency
        )
    }

    internal fun mapRadioSetDomainDataToViewData(
        domainData: RadioSetDomainData,
        isEmergency: Boolean,
        isCallMissed: Boolean
    ): RadioSetViewData {
        return RadioSetViewData(
            domainData.id,
            highlightTextBySearchQuery(domainData.name),
            domainData.online,
            domainData.mute,
            isEmergency,
            isCallMissed
        )
    }

    /**
     * Reads the repository maps directly, so the answer ignores the current filter and search.
     */
    fun isAnyContactMuted(): Boolean {
        return contactsRepository.mobileDomainDataMap.values.any { it.mute }
                || contactsRepository.radioSetDomainDataMap.values.any { it.mute }
                || contactsRepository.radioGroupDomainDataMap.values.any { it.mute }
                || contactsRepository.dynamicGroupDomainDataMap.values.any { it.mute }
                || contactsRepository.crosspatchDomainDataMap.values.any { it.mute }
    }

    fun isChatModuleEnable(): Boolean {
        // The chat module counts as enabled only when its init result is OK and its capabilities
        // include INTERNAL; a missing or other-typed response counts as disabled.
        val moduleInitializationResponse =
            connectionInstance.modulesInitializationResponses["text:1"] as? TextInitializationResponseDomainData
        return (moduleInitializationResponse?.result == ModuleInitResult.OK
                && moduleInitializationResponse.capabilities.contains(TextInitializationCapabilities.INTERNAL))
    }

    fun isEmergencyModuleEnable(): Boolean {
        val moduleInitializationResponse =
            connectionInstance.modulesInitializationResponses["emergency:0"] as? EmergencyInitializationResponseDomainData
        return moduleInitializationResponse?.result == ModuleInitResult.OK
    }

    fun isUseOSM(): Boolean {
        val locationModuleInitializationResponseDomainData =
            profileRepository.modulesInitializationResponses["location:0"] as? LocationInitializationResponseDomainData
        // A blank or missing tile server URL means OSM is not used.
        return !locationModuleInitializationResponseDomainData?.osmTilesServerUrl.isNullOrBlank()
    }

    fun muteContact(contactId: String) {
        // Runs on the IO dispatcher; a failure is only logged, and the UI learns the mute state
        // through the contact flow.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                contactsRepository.updateContactMuteStatus(contactId, true)
            } catch (e: Exception) {
                Timber.d("e = $e")
            }
        }
    }

    fun requestContacts(delayValue: Long = 0L) {
        // Only the latest request may publish, so a slower earlier run can never overwrite newer
        // results in contactsLiveData; each setter of filterType, sortType or searchQuery ends up
        // here.
        updateContactsJob?.cancel()
        updateContactsJob = viewModelScope.launch {
            // With no filter chosen the list is cleared at once, before any delay, and no
            // repository is read.
            if (filterType is ContactsFilter.None) {
                contactsLiveData.value = emptyList()
                return@launch
            }

            // A non-zero delay debounces bursts of calls: each new call cancels the waiting job,
            // so only the last call in the window reaches the repositories.
            if (delayValue != 0L)
                delay(delayValue)

            val contactsEmergencyStatus = mutableMapOf<String, Boolean>()
            val mutedContacts = mutableMapOf<String, Boolean>()
            val missedCallsList = mutableMapOf<String, Boolean>()
            val dynamicGroupsSubscribersInfoList = mutableMapOf<String, DynamicGroupSubscribersInfoDomainData>()
            val newSubscribersIdSet = mutableSetOf<String>()
            val activePersonality = personalityRepository.activePersonality
            val defaultContact = activePersonality?.defaultContact

            Timber.d("filterType: $filterType")
            // The maps are joined with +, so when two maps share a key the later map's entry wins;
            // for All, a radio set overrides a mobile with the same id, and so on from left to
            // right.
            val baseContactsMap: Map<String, Any> = when (filterType) {
                is ContactsFilter.All -> {
                    contactsRepository.crosspatchDomainDataMap + contactsRepository.dynamicGroupDomainDataMap + contactsRepository.radioGroupDomainDataMap + contactsRepository.mobileDomainDataMap + contactsRepository.radioSetDomainDataMap
                }
                is ContactsFilter.Group -> {
                    contactsRepository.crosspatchDomainDataMap + contactsRepository.dynamicGroupDomainDataMap + contactsRepository.radioGroupDomainDataMap
                }
                is ContactsFilter.Private -> {
                    contactsRepository.mobileDomainDataMap + contactsRepository.radioSetDomainDataMap
                }
                is ContactsFilter.RxList -> {
                    // For RxList the value comes straight from getContactDomainData, so any kind
                    // of contact can appear, and an id listed twice yields a single entry.
                    val rxListIds = personalityRepository.activePersonality?.rxList ?: emptyList()
                    rxListIds.mapNotNull { id -> contactsRepository.getContactDomainData(id)?.let { id to it } }.toMap()
                }
                else -> {
                    // None has already returned above, so reaching here means a ContactsFilter
                    // kind this when does not handle.
                    throw IllegalStateException("wrong filter type")
                }
            }

            // Every flag map gets an entry for each key of baseContactsMap, so the list builder
            // can look up any shown contact without a missing-key case.
            for (contact in baseContactsMap) {
                val contactEmergencyState =
                    emergencyRepository.getContactEmergencyState(contact.key)
                contactsEmergencyStatus[contact.key] =
                    contactEmergencyState?.isEmergency == true
                mutedContacts[contact.key] =
                    contactsRepository.isContactMuted(contact.key)
                missedCallsList[contact.key] =
                    callRepository.currentMissedCallsMap[contact.key] != null
                // Subscriber ids are gathered only from dynamic groups that pass the current
                // filter, so a filter without groups leaves the set empty.
                if (contact.value is DynamicGroupDomainData) {
                    dynamicGroupsSubscribersInfoList[contact.key] =
                        contactsRepository.getDynamicGroupSubscribersInfoDomainData(contact.key)
                    val currentSubscribers =
                        (contact.value as DynamicGroupDomainData).subscribers?.keys ?: setOf<String>()
                    newSubscribersIdSet.addAll(currentSubscribers)
                }

                val currentDefaultContact =
                    personalityRepository.activePersonality?.defaultContact
            }

            // Mapping and sorting run on the IO dispatcher; the result is then published back on
            // the main dispatcher that viewModelScope uses.
            val contactList = withContext(Dispatchers.IO) {
                fullMappedSortedList(
                    baseContactsMap,
                    contactsEmergencyStatus,
                    missedCallsList,
                    dynamicGroupsSubscribersInfoList,
                    defaultContact,
                    mutedContacts
                )
            }

            // The subscriber set is swapped only after the list is built, so a cancelled run
            // leaves the previous set in place.
            dynamicGroupsSubscribersIdSet = newSubscribersIdSet

            contactsLiveData.value = contactList
        }
    }

    fun sendEmergencyTurnOffRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            emergencyRepository.sendEmergencyTurnOffRequest()
        }
    }

    fun sendEmergencyTurnOnRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            emergencyRepository.sendEmergencyTurnOnRequest()
        }
    }

    fun unmuteAllContacts() {
        val contactsList = contactsRepository.getAllContactIds()
        // Ids are taken on the calling thread before the launch, so contacts added later are not
        // unmuted.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                contactsRepository.updateContactsMuteStatus(contactsList, false)
            } catch (e: Exception) {
                Timber.d("e = $e")
            }
        }
    }

    fun unmuteContact(contactId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                contactsRepository.updateContactMuteStatus(contactId, false)
            } catch (e: Exception) {
                Timber.d("e = $e")
            }
        }
    }

    fun canCreateDGNA(): Boolean {
        return serverObjectRepository.availableActions.contains(AvailableActions.ALLOW_MOBILE_DGNA_CONTROL)
    }

    /**
     * Cancels every coroutine in viewModelScope, including the listen* collectors, which have to
     * be started again to resume updates.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    val selectedContactId: String?
        get() = callsManager.selectedContactId

    val systemName: String
        get() = serverObjectRepository.systemInfoDomainData?.name.orEmpty()

    val username: String
        get() = profileRepository.username

    val isAuthorized: Boolean
        get() = connectionManager.authorized

    val isUseBaidu: Boolean
        get() = mapProviderEnumData == MapProvidersEnumData.BAIDU

    fun listenActivePersonalityFlow() {
        viewModelScope.launch {
            personalityRepository.activePersonalityFlow
                .collect(ActivePersonalityCollector(this@HomeViewModel))
        }
    }

    fun listenCallStateBroadcastFlow() {
        viewModelScope.launch {
            connectionInstance.callStateFlow.collect(CallStateCollector(this@HomeViewModel))
        }
    }

    fun listenChatsFlow() {
        viewModelScope.launch {
            ChatsUnreadCountFlow(textRepository.chatsFlow, this@HomeViewModel)
                .flowOn(Dispatchers.IO)
                .collect(ChatsUnreadCountCollector(this@HomeViewModel))
        }
    }

    fun listenConnectionFlow() {
        viewModelScope.launch {
            profileRepository.connectionStateFlow.collect(ConnectionStateCollector(this@HomeViewModel))
        }
    }

    fun listenContactFlow() {
        viewModelScope.launch {
            contactsRepository.contactFlow.collect(ContactCollector(this@HomeViewModel))
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow()
                .collect(EmergencyCollector(this@HomeViewModel))
        }
    }

    fun listenMissedCallBroadcastFlow() {
        viewModelScope.launch {
            callRepository.missedCallBroadcastFlow.collect(MissedCallCollector(this@HomeViewModel))
        }
    }

    fun listenPersonalitiesListFlow() {
        viewModelScope.launch {
            personalityRepository.personalitiesListFlow
                .collect(PersonalitiesListCollector(this@HomeViewModel))
        }
    }

    fun listenSettingsFilterContactsFlow() {
        viewModelScope.launch {
            ContactsFilterFlow(
                profileRepository.getCurrentProfileSettingsVisualFilterContactsFlow(),
                this@HomeViewModel
            ).flowOn(Dispatchers.IO)
                .collect(FilterContactsCollector(this@HomeViewModel))
        }
    }

    fun logOut() {
        viewModelScope.launch {
            // Emergency is switched off before disconnecting, so the request is sent while the
            // connection still exists.
            val currentEmergencyState = emergencyRepository.getCurrentUserEmergencyState()
            if (currentEmergencyState != null && currentEmergencyState.isEmergency) {
                emergencyRepository.sendEmergencyTurnOffRequest()
            }
            connectionManager.disconnect()
        }
    }

    fun preselectContactSignal() {
        viewModelScope.launch {
            // Waits for any running contact request, so the preselect signal only arrives after
            // contactsLiveData holds the fresh list.
            updateContactsJob?.join()
            preselectContactSignalLiveData.value = Unit
        }
    }

    fun requestActivePersonality() {
        viewModelScope.launch {
            activePersonalityLiveData.value = personalityRepository.activePersonality
        }
    }

    fun requestCallStateBroadcastFlow() {
        viewModelScope.launch {
            selectedAdapterContactItemLiveData.value = selectedContactId
        }
    }

    /**
     * The lint check is suppressed because the loader's result is posted as it is.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun requestChatsUnreadMessages() {
        viewModelScope.launch {
            chatsUnreadMessagesLiveData.value = withContext(Dispatchers.IO) {
                ChatsUnreadCountCalculator(this@HomeViewModel).invoke()
            }
        }
    }

    fun requestEmergencyState() {
        viewModelScope.launch {
            // When the user has no emergency state nothing is posted, and the previous value
            // stays.
            emergencyRepository.getContactEmergencyState(profileRepository.userId)
                ?.let { emergencyState ->
                    userEmergencyStateLiveData.value = emergencyState.isEmergency
                }
        }
    }

    fun requestFilterData() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                currentVisualFilter()
            }
            val list = mapFilterContactsDomainToViewData(result)
            // An empty filter list selects None, which clears the contacts; assigning filterType
            // here starts a contact request before the filter list itself is posted.
            if (list.isEmpty()) {
                filterType = ContactsFilter.None()
            } else {
                filterType = list[0]
            }
            filterContactsLiveData.value = list
        }
    }

    fun requestMapProvider() {
        viewModelScope.launch {
            mapProviderEnumData = withContext(Dispatchers.IO) {
                currentMapProvider()
            }
        }
    }

    fun requestPersonalitiesList() {
        viewModelScope.launch {
            personalitiesListLiveData.value = personalityRepository.personalitiesList.toList()
        }
    }

    fun setSelectedContact(contactId: String?) {
        viewModelScope.launch {
            callsManager.setSelectedContactId(contactId)
        }
    }

    class Factory(
        private val serverObjectRepository: ServerObjectRepository,
        private val profileRepository: ProfileRepository,
        private val contactsRepository: ContactsRepository,
        private val textRepository: TextRepository,
        private val emergencyRepository: EmergencyRepository,
        private val personalityRepository: PersonalityRepository,
        private val callRepository: CallRepository,
        private val connectionManager: ConnectionManager,
        private val callsManager: CallsManager,
        private val connectionInstance: ConnectionInstance
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a HomeViewModel, whatever class is requested; the cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeViewModel(
                serverObjectRepository = serverObjectRepository,
                profileRepository = profileRepository,
                contactsRepository = contactsRepository,
                textRepository = textRepository,
                emergencyRepository = emergencyRepository,
                personalityRepository = personalityRepository,
                callRepository = callRepository,
                connectionManager = connectionManager,
                callsManager = callsManager,
                connectionInstance = connectionInstance
            ) as T
        }
    }
}
