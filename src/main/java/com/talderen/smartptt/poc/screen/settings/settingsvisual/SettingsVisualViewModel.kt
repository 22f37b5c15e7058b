/*
 * Holds the visual settings and the current user's emergency state for a settings screen and
 * exposes both as LiveData for the UI to observe. requestEmergencyState does a one-off synchronous
 * read of the stored state, while listenUserEmergencyFlow keeps that same LiveData updated from
 * the repository's flow through UserEmergencyStateCollector. requestVisualSettings loads the
 * profile's visual settings on the IO dispatcher and publishes them on the main thread. Factory
 * supplies both repositories when the framework creates the view model.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsVisualDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.settings.settingsvisual.data.ProfileSettingsVisualViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * profileRepository is internal so that UserEmergencyStateCollector can read the current userId.
 */
class SettingsVisualViewModel(
    internal val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
) : ViewModel() {

    val profileSettingsVisualLiveData = MutableLiveData<ProfileSettingsVisualViewData>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    /**
     * Only callStatusIndication is carried over from the domain data to the view data.
     */
    private fun mapProfileSettingsVisualDomainDataToViewData(
        fromProfileRepository: ProfileSettingsVisualDomainData
    ) =
        ProfileSettingsVisualViewData(
            callStatusIndication = fromProfileRepository.callStatusIndication
        )

    fun requestEmergencyState() {
        val userId = profileRepository.userId
        // If the repository has no state for this user (null), the LiveData keeps its previous
        // value.
        emergencyRepository.getContactEmergencyState(id = userId)?.let { fastState ->
            AboutEmergencyStateHelper.setEmergencyValue(
                data = fastState,
                userEmergencyState = userEmergencyStateLiveData
            )
        }
    }

    fun listenUserEmergencyFlow() {
        // Collection stops when viewModelScope is cancelled on clear; calling this twice starts
        // two collectors writing the same LiveData.
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect(UserEmergencyStateCollector(this@SettingsVisualViewModel))
        }
    }

    fun requestVisualSettings() {
        viewModelScope.launch {
            // The repository read runs on IO, then execution returns to viewModelScope's main
            // dispatcher, which is why value is set directly.
            val globalSettingsVisual = withContext(Dispatchers.IO) {
                mapProfileSettingsVisualDomainDataToViewData(profileRepository.getCurrentProfileSettingsVisual())
            }
            profileSettingsVisualLiveData.value = globalSettingsVisual
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
    ) : ViewModelProvider.Factory {

        /**
         * Always builds a SettingsVisualViewModel, whatever modelClass is requested; the cast to T
         * is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            SettingsVisualViewModel(
                profileRepository = profileRepository,
                emergencyRepository = emergencyRepository
            ) as T

    }

}
