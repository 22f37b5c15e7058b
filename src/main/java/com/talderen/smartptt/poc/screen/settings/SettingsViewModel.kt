/*
 * Holds the settings screen state: profile fields read from the profile repository, and a Boolean
 * LiveData for the user's emergency state. That LiveData is filled in two ways. One is a one-off
 * read of the repository's contact state. The other is collecting the emergency flow with
 * EmergencyStateCollector, which reads this view model's userId and LiveData.
 */
package com.talderen.smartptt.poc.screen.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import kotlinx.coroutines.launch

class SettingsViewModel(
    internal val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository
) : ViewModel() {
    val userEmergencyStateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * These getters read the repository on every access, so nothing is cached here.
     */
    val username: String
        get() = profileRepository.username
    val serverName: String
        get() = profileRepository.serverName
    val serverAddress: String
        get() = profileRepository.serverAddress
    val serverPort: Int
        get() = profileRepository.serverPort

    /**
     * The collection runs in viewModelScope and ends when the view model is cleared; each call
     * starts another collector.
     */
    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect(EmergencyStateCollector(this@SettingsViewModel))
        }
    }

    fun requestEmergencyState() {
        // When the repository returns null for this user, nothing is set and the LiveData keeps
        // its previous value.
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let { AboutEmergencyStateHelper.setEmergencyValue(it, userEmergencyStateLiveData) }
    }

    class Factory(private val profileRepository: ProfileRepository, private val emergencyRepository: EmergencyRepository) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and builds a SettingsViewModel from the two repositories whatever
         * class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingsViewModel(
                profileRepository, emergencyRepository
            ) as T
        }
    }
}
