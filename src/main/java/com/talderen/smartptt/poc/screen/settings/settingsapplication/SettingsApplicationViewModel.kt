/*
 * Holds the application-settings screen state. It reads, observes and saves the current profile's
 * app settings through the profile repository, and it tracks the user's emergency state through
 * the emergency repository. The UI gets results only through three LiveData fields. The listen
 * methods start long-running collections in viewModelScope using the collector classes, the
 * request methods do one-shot reads, and cancelJobs stops all running child coroutines.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsAppDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.settings.settingsapplication.data.ProfileSettingsAppViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsApplicationViewModel(
    internal val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
) : ViewModel() {

    /**
     * Written by both requestAppSettings and the listenAppSettings collector, so whichever writes
     * last decides what observers see.
     */
    val profileSettingsAppLiveData = MutableLiveData<ProfileSettingsAppViewData>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()
    val settingsSaveResultLiveData = MutableLiveData<Boolean>()

    internal fun mapProfileSettingsAppDomainDataToViewData(domainData: ProfileSettingsAppDomainData): ProfileSettingsAppViewData = with(domainData) {
        ProfileSettingsAppViewData(
            language = language,
            backgroundMode = backgroundMode,
            vibration = vibration,
            silentMode = silentMode,
            togglePtt = togglePtt,
            reconnectTimeout = reconnectTimeout,
        )
    }

    fun requestEmergencyState() {
        // Synchronous lookup on the calling thread. A null state leaves userEmergencyStateLiveData
        // unchanged.
        val emergencyState = emergencyRepository.getContactEmergencyState(profileRepository.userId)
        if (emergencyState != null) {
            AboutEmergencyStateHelper.setEmergencyValue(
                emergencyState,
                userEmergencyStateLiveData
            )
        }
    }

    fun cancelJobs() {
        // Cancels only the children and not the scope itself, so listeners can be started again
        // afterwards.
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun listenAppSettings() {
        // Each call launches one more collection. Two calls without cancelJobs between them leave
        // two collectors writing the same LiveData.
        viewModelScope.launch {
            AppSettingsMappedFlow(profileRepository.getCurrentProfileSettingsAppFlow(), this@SettingsApplicationViewModel)
                .collect(AppSettingsLiveDataCollector(this@SettingsApplicationViewModel))
        }
    }

    fun listenUserEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow()
                .collect(UserEmergencyStateCollector(this@SettingsApplicationViewModel))
        }
    }

    fun requestAppSettings() {
        viewModelScope.launch {
            // The read runs on IO. A null result skips setValue and keeps the last shown data.
            // setValue then runs back on the launching dispatcher.
            withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsApp()?.let(::mapProfileSettingsAppDomainDataToViewData)
            }?.also(profileSettingsAppLiveData::setValue)
        }
    }

    // The save result is true when the language differs from the previously stored one.
    fun saveAppSettings(
        languageTitle: String,
        backgroundMode: Boolean,
        vibration: Boolean,
        silentMode: Boolean,
        togglePtt: Boolean,
        privateContactSelectionTimeout: Int
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Falls back to the default language's title when nothing is stored, so a first
                // save with any other title reports true.
                val oldLanguage = profileRepository.getCurrentProfileSettingsApp()?.language?.title
                    ?: ProfileLanguageEnumData.defaultLanguage.title
                profileRepository.updateCurrentProfileSettingsApp(
                    language = ProfileLanguageEnumData.parse(languageTitle),
                    backgroundMode = backgroundMode,
                    vibration = vibration,
                    silentMode = silentMode,
                    togglePtt = togglePtt,
                    reconnectTimeout = privateContactSelectionTimeout
                )
                // Compares the raw title argument, not the parsed language. Stored "A" against
                // requested "A" gives false.
                return@withContext oldLanguage != languageTitle
            }.also(settingsSaveResultLiveData::setValue)
        }
    }

    class Factory(
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model, so the unchecked cast holds
            // only when this class is requested.
            return SettingsApplicationViewModel(profileRepository, emergencyRepository) as T
        }
    }
}
