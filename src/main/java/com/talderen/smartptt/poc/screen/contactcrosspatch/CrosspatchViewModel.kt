/*
 * Backs a screen showing one crosspatch contact, whose id is stored by setContactId and then used
 * by every lookup in ContactsRepository. requestContactInfo turns the crosspatch's known and
 * unknown radio and dynamic groups into a CrosspatchViewData. While building it, it records group
 * ids and dynamic-group member ids in three sets. listenContactsUpdate reads those sets to rebuild
 * only when an incoming data pack touches them. Emergency states go into two LiveData fields, one
 * for the user and one for the crosspatch. Mute, delete and selection actions go to
 * ContactsRepository and CallsManager.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchCapabilities
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchResourceStatus
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchStatus
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupSubscribersInfoDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainDataPack
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.contactcrosspatch.data.CrosspatchViewData
import com.talderen.smartptt.poc.screen.contactcrosspatch.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactcrosspatch.data.RadioGroupViewData

import java.util.Collections

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class CrosspatchViewModel(
    private val connectionInstance: ConnectionInstance,
    private val profileRepository: ProfileRepository,
    private val contactsRepository: ContactsRepository,
    private val emergencyRepository: EmergencyRepository,
    private val callsManager: CallsManager
) : ViewModel() {

    val contactInfoLiveData = MutableLiveData<CrosspatchViewData>()
    val contactRemovedLiveData = MutableLiveData<Unit>()
    /**
     * Holds the contactId of the most recent Idle call state seen by listenCallStateBroadcastFlow,
     * which may be null.
     */
    val selectedAdapterContactItemLiveData = MutableLiveData<String?>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()
    /**
     * Starts as false, unlike userEmergencyStateLiveData, which has no value until the first
     * emergency state is set.
     */
    val contactEmergencyLiveData = MutableLiveData(false)

    /**
     * Every repository call, selection fallback and emergency-flow match reads this field, so
     * setContactId should run before the other methods.
     */
    private var crosspatchContactId: String = ""
    /**
     * These three sets are cleared and refilled on each requestContactInfo, and
     * listenContactsUpdate reads them to decide whether a pack concerns this screen.
     */
    private val radioGroupsIdSet = mutableSetOf<String>()
    private val dynamicGroupsIdSet = mutableSetOf<String>()
    private val dynamicGroupsSubscribersIdSet = mutableSetOf<String>()

    /**
     * Mutes every contact except the crosspatch's ACTIVE resources and their subscriptions. For
     * example, with all ids {a,b,c,d}, a active and subscribed to {b}, only c and d are muted. If
     * the crosspatch is absent, nothing is kept and every contact is muted.
     */
    fun muteAnotherContacts() {
        val crossPatchContactsSet = mutableSetOf<String>()
        contactsRepository.crosspatchDomainDataMap[crosspatchContactId]?.resources
            ?.filter { it.value == CrossPatchResourceStatus.ACTIVE }
            ?.let { map ->
                map.forEach {
                    crossPatchContactsSet.add(it.key)
                    // Subscriptions of an active resource are kept unmuted too, even if they are
                    // also resources with another status.
                    crossPatchContactsSet.addAll(contactsRepository.getContactSubscriptions(it.key))
                }
            }
        // Set subtraction leaves every contact not collected above.
        contactsRepository.updateContactsMuteStatus(
            contactsRepository.getAllContactIds() - crossPatchContactsSet,
            mute = true
        )
    }

    /**
     * The sets are cleared first so that groups which have left the crosspatch no longer trigger
     * refreshes.
     */
    fun requestContactInfo() {
        radioGroupsIdSet.clear()
        dynamicGroupsIdSet.clear()
        dynamicGroupsSubscribersIdSet.clear()

        val crosspatchDomainData = contactsRepository.crosspatchDomainDataMap[crosspatchContactId]
        // On a missing crosspatch the sets stay empty. After that, only a CrosspatchDomainDataPack
        // containing this id can trigger another refresh.
        if (crosspatchDomainData == null) {
            contactRemovedLiveData.value = Unit
            return
        }

        val crosspatchSubscribersInfoDomainData = contactsRepository
            .getCrosspatchSubscribersInfoDomainData(crosspatchContactId)

        // Unknown groups have only an id, so they are shown by id with known = false. Their
        // ids are still tracked so that their arrival as known groups triggers a refresh.
        val unknownRadioGroupViewDataList = crosspatchSubscribersInfoDomainData
            .unknownRadioGroupsIdSet
            .map {
                radioGroupsIdSet.add(it)
                createRadioGroupViewDataById(it)
            }

        val unknownDynamicGroupViewDataList = crosspatchSubscribersInfoDomainData
            .unknownDynamicGroupsIdSet
            .map {
                dynamicGroupsIdSet.add(it)
                createDynamicGroupViewDataById(it)
            }

        val knownRadioGroupViewDataList = crosspatchSubscribersInfoDomainData
            .knownRadioGroups
            .map {
                radioGroupsIdSet.add(it.id)
                mapRadioGroupDomainDataToViewData(it)
            }

        val knownDynamicGroupViewDataList = crosspatchSubscribersInfoDomainData
            .knownDynamicGroups
            .map {
                // Subscriber info is fetched per known dynamic group. Its members are tracked so
                // that a MobileDomainDataPack for any of them rebuilds the view.
                val subscribersInfo = contactsRepository
                    .getDynamicGroupSubscribersInfoDomainData(it.id)
                dynamicGroupsIdSet.add(it.id)
                dynamicGroupsSubscribersIdSet.addAll(subscribersInfo.contactsIdSet)
                createDynamicGroupViewData(it, subscribersInfo)
            }

        // Only known groups are counted. With 2 known radio groups, 1 known dynamic group and 3
        // unknown radio groups, groupsSize is 3 while contacts holds 6 entries.
        val groupsSize = knownRadioGroupViewDataList.size + knownDynamicGroupViewDataList.size
        val presentedContactSize = crosspatchSubscribersInfoDomainData.contactsIdSet.size

        // Entries are ordered as known radio, known dynamic, unknown radio, then unknown dynamic.
        // The unnamed arguments rely on their position in the constructor.
        contactInfoLiveData.value = CrosspatchViewData(
            id = crosspatchDomainData.id,
            name = crosspatchDomainData.name,
            mute = crosspatchDomainData.mute,
            presentedContactSize,
            groupsSize,
            contacts = knownRadioGroupViewDataList +
                    knownDynamicGroupViewDataList +
                    unknownRadioGroupViewDataList +
                    unknownDynamicGroupViewDataList
        )
    }

    /**
     * Performs a one-shot read of the user's current emergency state, and posts nothing when the
     * repository returns null.
     */
    fun requestEmergencyState() {
        profileRepository.userId.let { userId ->
            emergencyRepository.getContactEmergencyState(userId)?.also { emergencyState ->
                AboutEmergencyStateHelper.setEmergencyValue(
                    data = emergencyState,
                    userEmergencyState = userEmergencyStateLiveData
                )
            }
        }
    }

    /**
     * Each state is routed by id: the user's state goes to userEmergencyStateLiveData, the
     * crosspatch's to contactEmergencyLiveData, and any other id is ignored. crosspatchContactId
     * is read on every emission, so a later setContactId takes effect. If both ids are equal, only
     * the user branch runs.
     */
    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository
                .getEmergencyStateFlow()
                .collect { state ->
                    when (state.id) {
                        profileRepository.userId -> {
                            AboutEmergencyStateHelper.setEmergencyValue(
                                data = state,
                                userEmergencyState = userEmergencyStateLiveData
                            )
                        }
                        crosspatchContactId -> {
                            AboutEmergencyStateHelper.setEmergencyValue(
                                data = state,
                                userEmergencyState = contactEmergencyLiveData
                            )
                        }
                    }
                }
        }
    }

    /**
     * Builds a placeholder for a group known only by id: the id doubles as the name, with an empty
     * channel, unmuted and known = false.
     */
    private fun createRadioGroupViewDataById(radioGroupId: String): RadioGroupViewData {
        return RadioGroupViewData(
            id = radioGroupId,
            name = radioGroupId,
            channelName = "",
            mute = false,
            known = false
        )
    }

    /**
     * Builds the dynamic-group counterpart of the placeholder above, with no members or offline
     * contacts.
     */
    private fun createDynamicGroupViewDataById(dynamicGroupId: String): DynamicGroupViewData {
        return DynamicGroupViewData(
            id = dynamicGroupId,
            name = dynamicGroupId,
            contactsIdSet = emptySet(),
            knownOfflineContacts = emptyList(),
            known = false
        )
    }

    /**
     * Takes members and offline contacts from the subscriber info fetched in requestContactInfo,
     * not from domainData.
     */
    private fun createDynamicGroupViewData(
        domainData: DynamicGroupDomainData,
        subscribersInfo: DynamicGroupSubscribersInfoDomainData
    ): DynamicGroupViewData {
        return DynamicGroupViewData(
            id = domainData.id,
            name = domainData.name,
            contactsIdSet = subscribersInfo.contactsIdSet,
            knownOfflineContacts = subscribersInfo.knownOfflineContacts,
            known = true
        )
    }

    private fun mapRadioGroupDomainDataToViewData(domainData: RadioGroupDomainData): RadioGroupViewData {
        return RadioGroupViewData(
            id = domainData.id,
            name = domainData.name,
            channelName = domainData.channelName,
            mute = domainData.mute,
            known = true,
        )

    }

    /**
     * Returns false when the crosspatch is absent or has no capabilities.
     */
    fun canEditCurrentCrossPatch(): Boolean {
        return contactsRepository.crosspatchDomainDataMap[crosspatchContactId]
            ?.capabilities?.contains(CrossPatchCapabilities.EDITING_SUPPORT) == true
    }

    /**
     * Cancels every coroutine launched by the listen methods and setters. The scope itself stays
     * active, so the listen methods can be started again.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    // Refreshes the shown info when the crosspatch or any of its groups or group members change
    fun listenContactsUpdate() {
        viewModelScope.launch {
            contactsRepository.contactFlow.collect {
                // Checks run in order and stop at the first match, so one pack causes at most one
                // rebuild. A pack matters when its keys overlap a tracked set.
                if (it is CrosspatchDomainDataPack &&
                    it.crosspatchMap.containsKey(crosspatchContactId)
                ) {
                    requestContactInfo()
                    return@collect
                }
                if (it is RadioGroupDomainDataPack &&
                    !Collections.disjoint(radioGroupsIdSet, it.radioGroupMap.keys)
                ) {
                    requestContactInfo()
                    return@collect
                }
                if (it is DynamicGroupDomainDataPack &&
                    !Collections.disjoint(dynamicGroupsIdSet, it.dynamicGroupMap.keys)
                ) {
                    requestContactInfo()
                    return@collect
                }
                if (it is MobileDomainDataPack &&
                    !Collections.disjoint(dynamicGroupsSubscribersIdSet, it.mobileMap.keys)
                ) {
                    requestContactInfo()
                    return@collect
                }
            }
        }
    }

    /**
     * Returns whatever updateContactMuteStatus returns, and likewise for unmuteContact below.
     */
    fun muteContact() = contactsRepository.updateContactMuteStatus(
        crosspatchContactId,
        mute = true
    )

    fun unmuteContact() = contactsRepository.updateContactMuteStatus(
        crosspatchContactId,
        mute = false
    )

    /**
     * Removal is requested by resending the crosspatch with status REMOVED and all its current
     * resource ids. If the crosspatch is absent, the name falls back to "" and the list to empty.
     */
    fun deleteCrossPatch() = contactsRepository.sendCrosspatchUpdateRequest(
        id = crosspatchContactId,
        name = contactsRepository.crosspatchDomainDataMap[crosspatchContactId]?.name ?: "",
        subIdList = contactsRepository
            .crosspatchDomainDataMap[crosspatchContactId]
            ?.resources
            ?.keys
            ?.toList() ?: emptyList(),
        status = CrossPatchStatus.REMOVED
    )

    /**
     * The id is assigned inside the launched coroutine, just before the same id is passed to
     * CallsManager as the selected contact.
     */
    fun setContactId(contactId: String) {
        viewModelScope.launch {
            crosspatchContactId = contactId
            callsManager.setSelectedContactId(contactId)
        }
    }

    fun listenCallStateBroadcastFlow() {
        viewModelScope.launch {
            // Only Idle states update the selection; all other call states are ignored.
            connectionInstance.callStateFlow.collect { state ->
                if (state is ConnectionInstance.CallState.Idle) {
                    selectedAdapterContactItemLiveData.value = state.contactId
                }
            }
        }
    }

    /**
     * A null contactId moves the selection back to the crosspatch itself.
     */
    fun onGroupParticipantSelected(contactId: String?) {
        viewModelScope.launch {
            if (contactId != null) {
                callsManager.setSelectedContactId(contactId)
            } else {
                callsManager.setSelectedContactId(crosspatchContactId)
            }
        }
    }

    class Factory(
        private val connectionInstance: ConnectionInstance,
        private val profileRepository: ProfileRepository,
        private val contactsRepository: ContactsRepository,
        private val emergencyRepository: EmergencyRepository,
        private val callsManager: CallsManager
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always returns a CrosspatchViewModel built from the dependencies
         * held by this factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CrosspatchViewModel(
                connectionInstance = connectionInstance,
                profileRepository = profileRepository,
                contactsRepository = contactsRepository,
                emergencyRepository = emergencyRepository,
                callsManager = callsManager
            ) as T
        }
    }
}
