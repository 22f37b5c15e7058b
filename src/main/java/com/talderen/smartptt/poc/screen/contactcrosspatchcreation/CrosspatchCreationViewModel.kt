/*
 * Backs a screen that creates a new crosspatch or edits an existing one, where a crosspatch is a
 * selection of radio groups and dynamic groups. getCrosspatchContact builds a CrosspatchViewData
 * once, from ContactsRepository, and caches it: an empty one when contactId is null, otherwise one
 * filled from the stored crosspatch and its subscriber info. The updateCrosspatchContact overloads
 * change that cached object in place. setSearchQuery filters and highlights the possible groups
 * into crosspatchContactsLiveData, and sendCrosspatchUpdateRequest sends the merged selection and
 * then posts a navigation target. setContactId must therefore be called before the first
 * getCrosspatchContact, and the two listen methods feed removal and emergency updates into
 * LiveData.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchStatus
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.contacts.CrosspatchDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.DynamicGroupDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioGroupDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data.CrosspatchViewData
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data.RadioGroupViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CrosspatchCreationViewModel(
    private val contactsRepository: ContactsRepository,
    private val emergencyRepository: EmergencyRepository,
    private val clientEventLogRepository: ClientEventLogRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Builds the view model from the four repositories it is given, whatever modelClass is
     * requested.
     */
    class Factory(
        private val contactsRepository: ContactsRepository,
        private val emergencyRepository: EmergencyRepository,
        private val clientEventLogRepository: ClientEventLogRepository,
        private val profileRepository: ProfileRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CrosspatchCreationViewModel(
                contactsRepository,
                emergencyRepository,
                clientEventLogRepository,
                profileRepository,
            ) as T
        }
    }

    /**
     * Holds a navigation destination id. After a send it is homeFragment for a new crosspatch and
     * crosspatchFragment for an edit, and it is homeFragment whenever the edited crosspatch is
     * reported as REMOVED.
     */
    val returnDestinationLiveData = MutableLiveData<Int>()

    /**
     * Used for every highlight span; stays white until setSearchQueryColorCode is called, and a
     * change only affects later searches.
     */
    private var searchQueryColorCode: Int = Color.WHITE
    /**
     * Starts empty, so the first search matches every group, because contains("") is true.
     */
    private var searchQuery: String = ""
    /**
     * Null means a new crosspatch is being created; it chooses how the cached data is built, where
     * to return after sending, and which crosspatch the removal listener watches.
     */
    private var contactId: String? = null
    /**
     * Holds a mixed list: the matching radio groups come first, followed by the matching dynamic
     * groups.
     */
    val crosspatchContactsLiveData = MutableLiveData<List<Any>>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    /**
     * Built lazily by getCrosspatchContact and never reset, so calling setContactId after the
     * first build does not rebuild it.
     */
    private var crosspatchContact: CrosspatchViewData? = null

    /**
     * Builds a placeholder for a dynamic group id with no domain data, showing the id itself as
     * the name, with the flag false where mapped groups get true.
     */
    private fun createDynamicGroupViewDataById(contactId: String): DynamicGroupViewData {
        return DynamicGroupViewData(
            contactId, SpannableString(contactId), false
        )
    }

    /**
     * Same placeholder for a radio group, also with an empty channel name.
     */
    private fun createRadioGroupViewDataById(contactId: String): RadioGroupViewData {
        return RadioGroupViewData(
            contactId, SpannableString(contactId), "", false
        )
    }

    /**
     * Returns a copy of text with searchQueryColorCode spans over matches, with each span as long
     * as the query.
     */
    private fun highlightTextBySearchQuery(text: String): SpannableString {
        val textBuilder: SpannableString = SpannableString(text.map { it.uppercaseChar() }.joinToString(""))
        val query = searchQuery.map { it.uppercaseChar() }.joinToString("")
        val spanText: SpannableString = SpannableString(text)

        // The first match ignores case; later matches are searched in the original text
        var startIndex = textBuilder.indexOf(query, 0, false)
        while (startIndex >= 0) {
            spanText.setSpan(
                ForegroundColorSpan(searchQueryColorCode),
                startIndex,
                startIndex + searchQuery.length,
                0
            )
            // Example: text "Alpha alp" and query "al" give a first match at 0 from the uppercased
            // copy, then a case-sensitive search from 1 finds 6, then nothing from 7. Searching
            // from startIndex + 1 also finds overlapping matches: "aa" in "aaa" gives 0 and 1.
            startIndex = spanText.indexOf(searchQuery, startIndex + 1, false)
        }
        return spanText
    }

    private fun mapDynamicGroupDomainDataToViewData(domainData: DynamicGroupDomainData): DynamicGroupViewData {
        return DynamicGroupViewData(
            domainData.id,
            SpannableString(domainData.name),
            true,
        )
    }

    private fun mapRadioGroupDomainDataToViewData(domainData: RadioGroupDomainData): RadioGroupViewData {
        return RadioGroupViewData(
            domainData.id,
            SpannableString(domainData.name),
            domainData.channelName,
            true
        )
    }

    /**
     * Throws if contactId has no entry in crosspatchDomainDataMap. The selected id sets are fresh
     * mutable copies made with toMutableSet, so toggling them never changes the repository's sets.
     * The possible maps include every radio and dynamic group the repository holds, keyed as in
     * its maps.
     */
    private fun setExistingCrosspatchData() {
        val crosspatchDomainData =
            contactsRepository.crosspatchDomainDataMap[contactId]
                ?: throw Exception("crosspatch contact must not be null")
        val crosspatchSubscribersInfoDomainData =
            contactsRepository.getCrosspatchSubscribersInfoDomainData(crosspatchDomainData.id)

        val unknownRadioGroupsIdList =
            crosspatchSubscribersInfoDomainData.unknownRadioGroupsIdSet
                .map { createRadioGroupViewDataById(it) }

        val knownRadioGroupsList =
            crosspatchSubscribersInfoDomainData.knownRadioGroups
                .map { mapRadioGroupDomainDataToViewData(it) }

        val unknownDynamicGroupsIdList =
            crosspatchSubscribersInfoDomainData.unknownDynamicGroupsIdSet
                .map { createDynamicGroupViewDataById(it) }

        val knownDynamicGroupsList =
            crosspatchSubscribersInfoDomainData.knownDynamicGroups
                .map { mapDynamicGroupDomainDataToViewData(it) }

        crosspatchContact = CrosspatchViewData(
            crosspatchDomainData.id,
            crosspatchDomainData.name,
            contactsRepository.radioGroupDomainDataMap
                .mapValues { mapRadioGroupDomainDataToViewData(it.value) },
            (contactsRepository.dynamicGroupDomainDataMap)
                .mapValues { mapDynamicGroupDomainDataToViewData(it.value) },
            knownRadioGroupsList,
            unknownRadioGroupsIdList,
            knownDynamicGroupsList,
            unknownDynamicGroupsIdList,
            crosspatchSubscribersInfoDomainData.knownRadioGroupsIdSet.toMutableSet(),
            crosspatchSubscribersInfoDomainData.unknownRadioGroupsIdSet.toMutableSet(),
            crosspatchSubscribersInfoDomainData.knownDynamicGroupsIdSet.toMutableSet(),
            crosspatchSubscribersInfoDomainData.unknownDynamicGroupsIdSet.toMutableSet(),
        )
    }

    /**
     * Gives a new crosspatch an empty id and name and empty selections, while still offering every
     * known group as a possible choice.
     */
    private fun setNewCrosspatchData() {
        crosspatchContact = CrosspatchViewData(
            "",
            "",
            (contactsRepository.radioGroupDomainDataMap)
                .mapValues { mapRadioGroupDomainDataToViewData(it.value) },
            (contactsRepository.dynamicGroupDomainDataMap)
                .mapValues { mapDynamicGroupDomainDataToViewData(it.value) },
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            mutableSetOf(),
            mutableSetOf(),
            mutableSetOf(),
            mutableSetOf(),
        )
    }

    /**
     * Every caller gets the same cached instance, so changes made through one method are seen by
     * all the others and by the send request.
     */
    fun getCrosspatchContact(): CrosspatchViewData {
        if (crosspatchContact == null && contactId == null) {
            setNewCrosspatchData()
        }
        if (crosspatchContact == null && contactId != null) {
            setExistingCrosspatchData()
        }

        return (crosspatchContact ?: throw Exception("crosspatchContact must not be null"))
    }

    /**
     * Requires at least one radio group and at least one dynamic group to be selected, each either
     * known or unknown; for example, radio {r1} with no dynamic group gives false.
     */
    fun isGroupSetValid(): Boolean {
        val crosspatchContact = getCrosspatchContact()

        return (
                crosspatchContact.selectedKnownRadioGroupsIdSet.isNotEmpty()
                        || crosspatchContact.selectedUnknownRadioGroupsIdSet.isNotEmpty()
                )
                && (
                crosspatchContact.selectedKnownDynamicGroupsIdSet.isNotEmpty()
                        || crosspatchContact.selectedUnknownDynamicGroupsIdSet.isNotEmpty()
                )
    }

    /**
     * Reads the current state for the profile's user and posts nothing when the repository returns
     * null.
     */
    fun requestEmergencyState() {
        emergencyRepository.getContactEmergencyState(profileRepository.userId)
            ?.let { state -> AboutEmergencyStateHelper.setEmergencyValue(state, userEmergencyStateLiveData) }
    }

    /**
     * The contains filter is case-sensitive, while highlighting finds its first match ignoring
     * case. The work runs on the IO dispatcher, and the result is assigned back in the
     * viewModelScope coroutine, which runs on the main thread. Every call starts its own
     * coroutine.
     */
    fun requestPossibleContactsBySearchQuery() {
        val crosspatchContact = getCrosspatchContact()

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                crosspatchContact.possibleRadioGroupMap.values
                    .filter { it.name.contains(searchQuery) }
                    .map { it.copy(name = highlightTextBySearchQuery(it.name.toString())) } +
                        crosspatchContact.possibleDynamicGroupMap.values
                            .filter { it.name.contains(searchQuery) }
                            .map { it.copy(name = highlightTextBySearchQuery(it.name.toString())) }
            }.let { contacts -> crosspatchContactsLiveData.value = contacts }
        }
    }

    /**
     * The crosspatch object is captured before the coroutine starts. The four selected sets are
     * joined with set plus, so an id that appears in more than one set is sent only once.
     */
    fun sendCrosspatchUpdateRequest() {
        val crosspatchContact = getCrosspatchContact()

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                contactsRepository.sendCrosspatchUpdateRequest(
                    crosspatchContact.id,
                    crosspatchContact.name,
                    (
                            crosspatchContact.selectedKnownRadioGroupsIdSet
                                    + crosspatchContact.selectedUnknownRadioGroupsIdSet
                                    + crosspatchContact.selectedKnownDynamicGroupsIdSet
                                    + crosspatchContact.selectedUnknownDynamicGroupsIdSet
                            ).toList()
                )
            }

            // Set only after the IO request returns without throwing.
            returnDestinationLiveData.value = if (contactId == null)
                R.id.homeFragment
            else
                R.id.crosspatchFragment
        }
    }

    /**
     * Each new query starts a search at once.
     */
    fun setSearchQuery(str: String) {
        searchQuery = str
        requestPossibleContactsBySearchQuery()
    }

    fun setContactId(contactId: String?) {
        this.contactId = contactId
    }

    fun setSearchQueryColorCode(colorCode: Int) {
        searchQueryColorCode = colorCode
    }

    /**
     * Renames the cached crosspatch; nothing is sent until sendCrosspatchUpdateRequest is called.
     */
    fun updateCrosspatchContact(newName: String) {
        val crosspatchContact = getCrosspatchContact()
        crosspatchContact.name = newName
    }

    /**
     * Picks one of the four selected sets from contactType and known. Any contactType other than 0
     * or 1 throws, and adding an id that is already present, or removing one that is absent,
     * leaves the set unchanged.
     */
    fun updateCrosspatchContact(checked: Boolean, contactType: Int, known: Boolean, contactId: String) {
        val crosspatchContact = getCrosspatchContact()

        // contactType: 0 - radio group, 1 - dynamic group
        val contactsIdSet = if (contactType == 0 && known) {
            crosspatchContact.selectedKnownRadioGroupsIdSet
        } else if (contactType == 0 && !known) {
            crosspatchContact.selectedUnknownRadioGroupsIdSet
        } else if (contactType == 1 && known) {
            crosspatchContact.selectedKnownDynamicGroupsIdSet
        } else if (contactType == 1 && !known) {
            crosspatchContact.selectedUnknownDynamicGroupsIdSet
        } else {
            throw Exception("Can not create contactsIdSet")
        }

        if (checked) {
            contactsIdSet.add(contactId)
        } else {
            contactsIdSet.remove(contactId)
        }
    }

    /**
     * Stores the given sets themselves, not copies, as the known selections, so later toggles
     * through the other overload change the caller's sets too. The unknown selections are left as
     * they are.
     */
    fun updateCrosspatchContact(
        newSelectedRadioGroupIdSet: MutableSet<String>,
        newSelectedDynamicGroupIdSet: MutableSet<String>
    ) {
        val crosspatchContact = getCrosspatchContact()

        crosspatchContact.selectedKnownRadioGroupsIdSet = newSelectedRadioGroupIdSet
        crosspatchContact.selectedKnownDynamicGroupsIdSet =
            newSelectedDynamicGroupIdSet

        // Throws if any selected id is missing from the possible maps, which leaves the known id
        // sets replaced but the known lists from before.
        crosspatchContact.knownRadioGroupsList =
            newSelectedRadioGroupIdSet.map {
                crosspatchContact.possibleRadioGroupMap[it]
                    ?: throw Exception("Contact can not be null")
            }
        crosspatchContact.knownDynamicGroupsList =
            newSelectedDynamicGroupIdSet.map {
                crosspatchContact.possibleDynamicGroupMap[it]
                    ?: throw Exception("Contact can not be null")
            }
    }

    fun addNewClientEventLogMessage(
        @StringRes messageStrRes: Int,
        messageStrResParams: List<String>,
        messageType: Int,
    ) {
        // Runs in viewModelScope, so cancelJobs can stop a write that has not finished.
        viewModelScope.launch {
            clientEventLogRepository.setClientEventLogDomainData(
                messageType,
                messageStrRes,
                messageStrResParams,
            )
        }
    }

    /**
     * Cancels every coroutine started in viewModelScope, including both listeners and any pending
     * search or send; the scope stays usable, so the listeners can be started again.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun listenContactsUpdate() {
        viewModelScope.launch {
            // ensureActive stops handling an emission once the collecting coroutine has been
            // cancelled.
            contactsRepository.contactFlow.collect { contactsDataPack ->
                currentCoroutineContext().ensureActive()

                // Only crosspatch packs matter; a missing entry for contactId gives a null status,
                // which is never REMOVED.
                if (contactsDataPack is CrosspatchDomainDataPack) {
                    val isRemoved = contactsDataPack.crosspatchMap[contactId]
                        ?.status == CrossPatchStatus.REMOVED
                    if (isRemoved) {
                        returnDestinationLiveData.value = R.id.homeFragment
                    }
                }
            }
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect { emergencyData ->
                currentCoroutineContext().ensureActive()

                // Ignores emergency updates for any contact other than the current user.
                if (emergencyData.id == profileRepository.userId) {
                    AboutEmergencyStateHelper.setEmergencyValue(emergencyData, userEmergencyStateLiveData)
                }
            }
        }
    }
}
