/*
 * Backs a screen that creates a new dynamic group or edits an existing one. On first access it
 * builds one editable group object from repository maps and caches it: it starts empty under a
 * pool id when no contact id is set, or filled from the stored group otherwise. Name and
 * membership edits then change that cached object in place, and the update request sends it.
 * Search results, the user's emergency state and the screen to return to reach the UI through
 * three LiveData fields. setContactId must run before anything calls getDynamicGroupContact,
 * because the cached group is never rebuilt.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupStatus
import com.talderen.smartptt.poc.enums.server_objects.ChannelCapabilities
import com.talderen.smartptt.poc.enums.server_objects.SubscriberType
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.data.MobileViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DynamicGroupCreationViewModel(
    private val contactsRepository: ContactsRepository,
    private val emergencyRepository: EmergencyRepository,
    private val profileRepository: ProfileRepository,
    private val connectionInstance: ConnectionInstance
): ViewModel() {

    /**
     * Null means a new group is being created. Otherwise it is the key of the group being edited
     * in dynamicGroupDomainDataMap. It also picks the return screen and the group watched for
     * removal.
     */
    private var contactId: String? = null
    /**
     * Filled lazily by getDynamicGroupContact and kept for the ViewModel's lifetime, so every edit
     * accumulates in this one instance.
     */
    private var dynamicGroupContact: DynamicGroupViewData? = null
    private var searchQuery: String = ""
    /**
     * Held so that a new search can cancel the previous one before that one posts an outdated
     * list.
     */
    private var searchJob: Job? = null
    /**
     * Read when spans are built, so a colour change only affects searches started afterwards.
     */
    private var searchQueryColorCode: Int = Color.WHITE
    val dynamicGroupContactsLiveData = MutableLiveData<List<MobileViewData>>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()
    val returnDestinationLiveData = MutableLiveData<Int>()


    //region Setup dynamicGroupContact
    private fun mapMobileDomainDataToViewData(mobileDomainData: MobileDomainData) = MobileViewData(
        id = mobileDomainData.id,
        name = SpannableString(mobileDomainData.name),
        online = mobileDomainData.online,
        mute = mobileDomainData.mute,
        known = true,
        isTrueMobile = mobileDomainData.type == SubscriberType.MOBILE
    )

    /**
     * Stands in for member ids with no mobile data: the raw id is shown as the name, offline and
     * unmuted, and known is false.
     */
    private fun createMobileViewDataById(id: String) = MobileViewData(
        id = id,
        name = SpannableString(id),
        online = false,
        mute = false,
        known = false,
        isTrueMobile = true
    )

    /**
     * Throws when contactId has no entry in the repository. The selected sets are fresh mutable
     * copies, so toggling members leaves the repository's sets untouched.
     */
    private fun setExistingDynamicGroupContactData() {
        val dynamicGroupDomainData = contactsRepository.dynamicGroupDomainDataMap[contactId] ?: throw Exception("dgna contact must not be null")
        val dynamicGroupInfo = contactsRepository.getDynamicGroupSubscribersInfoDomainData(dynamicGroupDomainData.id)
        val knownContactsList = dynamicGroupInfo.knownContacts.map { mapMobileDomainDataToViewData(it) }
        val unknownContactsList = dynamicGroupInfo.unknownContactsIdSet.map { createMobileViewDataById(it) }
        // Every mobile in the repository is a candidate, keyed the same way as
        // mobileDomainDataMap, which lets ids be looked up directly.
        val possibleMobileMap = contactsRepository.mobileDomainDataMap.mapValues { mapMobileDomainDataToViewData(it.value)  }

        dynamicGroupContact = DynamicGroupViewData(
            id = dynamicGroupDomainData.id,
            name = dynamicGroupDomainData.name,
            possibleMobilesMap = possibleMobileMap,
            knownMobilesList = knownContactsList,
            unknownMobilesList = unknownContactsList,
            selectedKnownMobilesIdSet = dynamicGroupInfo.knownContactsIdSet.toMutableSet(),
            selectedUnknownMobilesIdSet = dynamicGroupInfo.unknownContactsIdSet.toMutableSet()
        )
    }

    /**
     * Takes the first channel with INTERCOM_SUPPORT in the map's iteration order and throws if
     * there is none. The new group's pool id is built from that channel's id, and the group starts
     * with an empty name and no members.
     */
    private fun setNewDynamicGroupContactData() {
        val dynamicGroupDomainData = contactsRepository.channelDomainDataMap.values.firstOrNull { channelDomainData ->
            channelDomainData.capabilities.contains(ChannelCapabilities.INTERCOM_SUPPORT)
        } ?: throw Exception("Channel with INTERCOM_SUPPORT can no be null")

        val possibleMobileMap = contactsRepository.mobileDomainDataMap.mapValues { mapMobileDomainDataToViewData(it.value)  }

        dynamicGroupContact = DynamicGroupViewData(
            id = "smartptt:<dgna_pool>@groups.${dynamicGroupDomainData.id}.global",
            name = "",
            possibleMobilesMap = possibleMobileMap,
            knownMobilesList = emptyList(),
            unknownMobilesList = emptyList(),
            selectedKnownMobilesIdSet = mutableSetOf(),
            selectedUnknownMobilesIdSet = mutableSetOf()
        )
    }

    /**
     * Only one of the two builders can run, chosen by contactId, and only while nothing is cached.
     */
    fun getDynamicGroupContact(): DynamicGroupViewData {
        if (dynamicGroupContact == null && contactId == null) {
            setNewDynamicGroupContactData()
        }
        if (dynamicGroupContact == null && contactId != null) {
            setExistingDynamicGroupContactData()
        }
        return dynamicGroupContact ?: throw Exception("dynamicGroupContact must not be null")
    }
    //endregion

    fun requestContactsBySearchQuery() {
        // The query is copied here, so a later setSearchQuery cannot change it while the
        // background filter runs.
        val dynamicGroupContact = getDynamicGroupContact()
        val query = searchQuery
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val filteredResult = withContext(Dispatchers.IO) {
                // A name is kept only if it contains the query with exact case, and an empty query
                // keeps every mobile. Highlighting below ignores case: for query "an", "Dan
                // Andrews" is kept and both "an" at 1 and "An" at 4 are coloured.
                return@withContext dynamicGroupContact.possibleMobilesMap.values.filter { mobile ->
                    mobile.name.contains(query)
                }.map {
                    // Builds a new span string from the plain text, so spans from earlier searches
                    // don't stack and the cached candidates are not altered.
                    var spForQuery = SpannableString(it.name.toString())
                    var indexOfSearchQuery = spForQuery.indexOf(query, ignoreCase = true)

                    // highlight every occurrence of the query in the name
                    while (indexOfSearchQuery >= 0) {
                        spForQuery.setSpan(
                            ForegroundColorSpan(searchQueryColorCode),
                            indexOfSearchQuery,
                            indexOfSearchQuery + query.length,
                            0
                        )

                        // The search restarts one character past the last match's start, so
                        // overlapping matches are found: "aa" in "aaa" colours 0–2 and 1–3.
                        indexOfSearchQuery = spForQuery.indexOf(query, ++indexOfSearchQuery, ignoreCase = true)
                    }

                    val newMobileViewData = it.copy(
                        name = spForQuery
                    )
                    return@map newMobileViewData
                }
            }

            // Runs back on viewModelScope's main dispatcher after withContext returns, so the
            // value can be set directly.
            dynamicGroupContactsLiveData.value = filteredResult
        }
    }

    fun requestEmergencyState() {
        // Nothing is posted when the repository has no emergency state for this user.
        val emergencyState = emergencyRepository.getContactEmergencyState(profileRepository.userId)
        if (emergencyState != null) {
            AboutEmergencyStateHelper.setEmergencyValue(emergencyState, userEmergencyStateLiveData)
        }
    }
    fun sendDynamicGroupUpdateRequest() {
        val dynamicGroupContact = getDynamicGroupContact()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The union merges the two selected sets, and the connection's user id is then
                // appended to the list.
                val allMobileIdListToUpdate = (dynamicGroupContact.selectedKnownMobilesIdSet + dynamicGroupContact.selectedUnknownMobilesIdSet).toList() + connectionInstance.userId

                contactsRepository.sendDynamicGroupUpdateRequest(dynamicGroupContact.id, dynamicGroupContact.name, allMobileIdListToUpdate)
            }

            // Set only after the request returns without throwing: a new group returns to home, an
            // edited one to its group screen.
            val destinationId = if (contactId == null) R.id.homeFragment else R.id.dynamicGroupFragment
            returnDestinationLiveData.value = destinationId
        }
    }

    fun cancelJobs() {
        // Cancels the search, send and both flow listeners but keeps the scope's own Job alive, so
        // later launches still run.
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun setSearchQuery(str: String) {
        // Every query change starts a new search at once.
        searchQuery = str
        requestContactsBySearchQuery()
    }
    fun setSearchQueryColorCode(color: Int) {
        searchQueryColorCode = color
    }
    fun setContactId(id: String?) {
        // Has no effect once the group has been built.
        contactId = id
    }
    fun updateDynamicGroupContact(newName: String) {
        val dynamicGroupContact = getDynamicGroupContact()
        // Changed in place and sent by the next update request.
        dynamicGroupContact.name = newName
    }

    fun updateDynamicGroupContact(addedOrRemoved: Boolean, isKnown: Boolean, contactId: String) {
        val dynamicGroupContact = getDynamicGroupContact()

        when {
            // True adds and false removes, and isKnown picks which set; adding an id twice leaves
            // the set unchanged.
            addedOrRemoved && isKnown -> dynamicGroupContact.selectedKnownMobilesIdSet.add(contactId)
            addedOrRemoved && !isKnown -> dynamicGroupContact.selectedUnknownMobilesIdSet.add(contactId)
            !addedOrRemoved && isKnown -> dynamicGroupContact.selectedKnownMobilesIdSet.remove(contactId)
            !addedOrRemoved && !isKnown -> dynamicGroupContact.selectedUnknownMobilesIdSet.remove(contactId)
        }
    }

    fun updateDynamicGroupContact(newSelectedKnownContactsIdSet: MutableSet<String>) {
        val dynamicGroupContact = getDynamicGroupContact()
        // Takes the caller's set instance itself, so later changes to it change the selection.
        dynamicGroupContact.selectedKnownMobilesIdSet = newSelectedKnownContactsIdSet
        // Rebuilds the visible known list from the candidates and throws on an id without a
        // candidate, after the set has already been replaced.
        dynamicGroupContact.knownMobilesList = newSelectedKnownContactsIdSet.map {
            dynamicGroupContact.possibleMobilesMap[it] ?: throw Exception("contact can not be null")
        }
    }


    fun listenContactsUpdate() {
        viewModelScope.launch {
            contactsRepository.contactFlow.collect {
                currentCoroutineContext().ensureActive()

                // Other pack types are ignored. If the edited group appears with status REMOVED,
                // the screen is sent back home.
                if (it is DynamicGroupDomainDataPack) {
                    val dgnaContact = it.dynamicGroupMap[contactId]
                    if (dgnaContact?.status == DynamicGroupStatus.REMOVED) {
                        returnDestinationLiveData.value = R.id.homeFragment
                    }
                }
            }
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                // Makes collection stop at the next item once cancelJobs has run.
                currentCoroutineContext().ensureActive()
                // Events for other contacts are skipped.
                if (it.id == profileRepository.userId) {
                    AboutEmergencyStateHelper.setEmergencyValue(it, userEmergencyStateLiveData)
                }
            }
        }
    }
    /**
     * Always builds this ViewModel with the four given dependencies, whatever class is requested,
     * through an unchecked cast.
     */
    class Factory(
        private val contactsRepository: ContactsRepository,
        private val emergencyRepository: EmergencyRepository,
        private val profileRepository: ProfileRepository,
        private val connectionInstance: ConnectionInstance
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DynamicGroupCreationViewModel(contactsRepository, emergencyRepository, profileRepository, connectionInstance) as T
    }
}
