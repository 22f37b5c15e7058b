/*
 * Exposes the current profile's emergency timeout settings to a screen through one LiveData and
 * sends edits to the repository. Creating the view model starts a coroutine that collects the
 * repository's settings flow, maps each domain value to view data and publishes it. A one-shot
 * read can also refresh the LiveData, and saves run on the IO dispatcher.
 */
package com.talderen.smartptt.poc.screen.settings.settingsemergency

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsEmergencyDomainData
import com.talderen.smartptt.poc.screen.settings.settingsemergency.data.ProfileSettingsEmergencyViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsEmergencyViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    /**
     * Ignores modelClass and always builds this view model with the given repository.
     */
    class Factory(private val profileRepository: ProfileRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingsEmergencyViewModel(profileRepository) as T
        }
    }

    /**
     * Can hold null, because the flow collector publishes null settings unchanged.
     */
    val settingsEmergencyLiveData = MutableLiveData<ProfileSettingsEmergencyViewData?>()

    init {
        listenEmergencySettings()
    }

    private fun mapProfileSettingsEmergencyDomainDataToViewData(emergencySettings: ProfileSettingsEmergencyDomainData): ProfileSettingsEmergencyViewData {
        return ProfileSettingsEmergencyViewData(
            emergencySettings.enableTimeout,
            emergencySettings.timeoutValue
        )
    }

    /**
     * Cancels every child of viewModelScope, including the collector started in init. The scope
     * stays usable, so listenEmergencySettings must be called again to resume updates.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun listenEmergencySettings() {
        viewModelScope.launch {
            // A null emission is mapped to null view data, not filtered out.
            profileRepository.getCurrentProfileSettingsEmergencyFlow().map { emergencySettings ->
                emergencySettings?.let {
                    mapProfileSettingsEmergencyDomainDataToViewData(
                        emergencySettings
                    )
                }
            }.collect { settingsEmergencyLiveData.value = it }
        }
    }

    fun requestEmergencySettings() {
        viewModelScope.launch {
            // Read on the IO dispatcher, publish back on the launching context
            val viewData = withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsEmergency()?.let { emergencySettings ->
                    mapProfileSettingsEmergencyDomainDataToViewData(emergencySettings)
                }
            }
            // Unlike the flow collector, a null read keeps the previous value.
            if (viewData != null) {
                settingsEmergencyLiveData.value = viewData
            }
        }
    }

    fun saveEmergencySettings(enableTimeout: Boolean, timeoutValue: Int) {
        viewModelScope.launch {
            // Nothing is posted to the LiveData here.
            withContext(Dispatchers.IO) {
                profileRepository.updateCurrentProfileSettingsEmergency(enableTimeout, timeoutValue)
            }
        }
    }
}
