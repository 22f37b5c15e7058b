/*
 * Keeps the state of a call-status-indication settings screen in two LiveData holders: the current
 * profile's visual settings and the user's emergency flag. Visual settings come in once through
 * requestVisualSettings or continuously through listenVisualSettingsFlow. Both paths map them to
 * view data on the IO dispatcher and set the holder on viewModelScope's main dispatcher.
 * saveVisualSettings writes a choice back through the repository. Emergency state comes from a
 * one-shot lookup or a filtered flow, and both pass it to AboutEmergencyStateHelper. Each listen
 * call starts its own collector, which runs until viewModelScope is cancelled.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsVisualDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.settings.settingsvisual.data.ProfileSettingsVisualViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsCallStatusIndicationViewModel(
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
) : ViewModel() {

    private val profileSettingsVisualLiveData = MutableLiveData<ProfileSettingsVisualViewData>()
    private val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    fun requestEmergencyState() {
        // A null result means no state is known for this user, so the LiveData keeps whatever
        // value it already held.
        val state = emergencyRepository.getContactEmergencyState(profileRepository.userId)
        if (state != null) {
            AboutEmergencyStateHelper.setEmergencyValue(state, userEmergencyStateLiveData)
        }
    }

    private fun mapProfileSettingsVisualDomainDataToViewData(
        profileSettingsVisualDomainData: ProfileSettingsVisualDomainData,
    ): ProfileSettingsVisualViewData {
        // Only callStatusIndication is carried from the domain data into the view data.
        return ProfileSettingsVisualViewData(
            profileSettingsVisualDomainData.callStatusIndication,
        )
    }

    fun getProfileSettingsVisualLiveData(): MutableLiveData<ProfileSettingsVisualViewData> =
        profileSettingsVisualLiveData

    fun getUserEmergencyStateLiveData(): MutableLiveData<Boolean> = userEmergencyStateLiveData

    fun listenUserEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect { state ->
                // Only the current user's emergency state is of interest here
                if (state.id == profileRepository.userId) {
                    AboutEmergencyStateHelper.setEmergencyValue(state, userEmergencyStateLiveData)
                }
            }
        }
    }

    fun listenVisualSettingsFlow() {
        viewModelScope.launch {
            profileRepository.getCurrentProfileSettingsVisualFlow()
                .map { value -> mapProfileSettingsVisualDomainDataToViewData(value) }
                .flowOn(Dispatchers.IO)
                .collect { viewData ->
                    profileSettingsVisualLiveData.value = viewData
                }
        }
    }

    fun requestVisualSettings() {
        viewModelScope.launch {
            // withContext suspends until the read and mapping finish on IO, then the assignment
            // below resumes on the main dispatcher.
            val visualSettings = withContext(Dispatchers.IO) {
                mapProfileSettingsVisualDomainDataToViewData(profileRepository.getCurrentProfileSettingsVisual())
            }
            getProfileSettingsVisualLiveData().value = visualSettings
        }
    }

    fun saveVisualSettings(callStatusIndication: CallStatusIndicationEnumData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Nothing here sets the LiveData, so the screen sees the saved value only through
                // a running listenVisualSettingsFlow collector or a later requestVisualSettings
                // call.
                profileRepository.updateCurrentProfileSettingsVisual(callStatusIndication)
            }
        }
    }

    class Factory(
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked and this view model is always built, so the unchecked cast
         * holds only when this class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingsCallStatusIndicationViewModel(profileRepository, emergencyRepository) as T
        }
    }
}
