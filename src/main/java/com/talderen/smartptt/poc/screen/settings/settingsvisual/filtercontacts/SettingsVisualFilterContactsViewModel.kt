/*
 * Loads the current profile's four visual contact-filter flags on the IO dispatcher, copies them
 * into view data and publishes them through a LiveData. It also writes those flags back to the
 * repository. Separately, it tracks the current user's emergency state, either by a one-shot
 * lookup or by collecting the repository's emergency flow. Both emergency paths write into the
 * same LiveData through setEmergencyValue. All coroutines run in viewModelScope, so they are
 * cancelled when the view model is cleared.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsVisualFilterDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper.setEmergencyValue
import com.talderen.smartptt.poc.screen.settings.settingsvisual.data.ProfileSettingsVisualFilterContactsViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsVisualFilterContactsViewModel(
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository
) : ViewModel() {

    //----------------------------------------------------------------------------------------------
    // Fields
    //----------------------------------------------------------------------------------------------
    val profileSettingsVisualFilterContactsLiveData =
        MutableLiveData<ProfileSettingsVisualFilterContactsViewData>()

    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    //----------------------------------------------------------------------------------------------
    // API
    //----------------------------------------------------------------------------------------------
    fun requestEmergencyState() {
        // A null result posts nothing, so the LiveData keeps whatever value it held before.
        emergencyRepository.getContactEmergencyState(id = profileRepository.userId)?.let {
            setEmergencyValue(it, userEmergencyStateLiveData)
        }
    }

    fun requestVisualFilterContactsSettings() {
        viewModelScope.launch {
            // Only the repository read and the mapping run on IO; withContext then resumes on
            // viewModelScope's main dispatcher, which is where the plain value assignment below
            // must run.
            val data = withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsVisualFilterContacts().run {
                    mapProfileSettingsVisualFilterContactsDomainDataToViewData(this)
                }
            }
            profileSettingsVisualFilterContactsLiveData.value = data
        }
    }

    private fun mapProfileSettingsVisualFilterContactsDomainDataToViewData(
        profileSettingsVisualFilterContactsDomainData: ProfileSettingsVisualFilterDomainData
    ): ProfileSettingsVisualFilterContactsViewData {
        // A straight field-by-field copy; no flag is derived or combined with another.
        return profileSettingsVisualFilterContactsDomainData.run {
            ProfileSettingsVisualFilterContactsViewData(
                isShowAllContacts = this.isShowAllContacts,
                isShowRxList = this.isShowRxList,
                isShowPrivateContacts = this.isShowPrivateContacts,
                isShowGroupContacts = this.isShowGroupContacts
            )
        }
    }

    fun listenUserEmergencyFlow() {
        viewModelScope.launch {
            // collect suspends for as long as the flow emits and stops only when viewModelScope is
            // cancelled, so each call to this method launches one more collector.
            emergencyRepository.getEmergencyStateFlow().collect { data ->
                currentCoroutineContext().ensureActive()
                // Only the current user's emergency state is shown here
                if (data.id == profileRepository.userId) {
                    // Events for other contact ids are dropped, so only the user's own emergency
                    // state reaches the LiveData.
                    setEmergencyValue(
                        data,
                        userEmergencyStateLiveData
                    )
                }
            }
        }
    }

    fun saveChanges(
        isShowAllContacts: Boolean,
        isShowRxList: Boolean,
        isShowPrivateContacts: Boolean,
        isShowGroupContacts: Boolean
    ) {
        // The write is launched and not awaited, and the LiveData is not updated here, so the
        // screen only shows saved values after another requestVisualFilterContactsSettings.
        viewModelScope.launch(Dispatchers.IO) {
            profileRepository.updateCurrentProfileSettingsVisualFilterContacts(
                isShowAllContacts = isShowAllContacts,
                isShowRxList = isShowRxList,
                isShowPrivateContacts = isShowPrivateContacts,
                isShowGroupContacts = isShowGroupContacts
            )
        }
    }

    class Factory(
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is never checked, so this factory returns this view model type whatever
            // class is requested, and the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            return SettingsVisualFilterContactsViewModel(
                profileRepository = profileRepository,
                emergencyRepository = emergencyRepository
            ) as T
        }

    }
}
