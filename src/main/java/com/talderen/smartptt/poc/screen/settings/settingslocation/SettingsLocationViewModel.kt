/*
 * Backs the location settings screen by exposing the current profile's location settings and the
 * user's emergency flag as LiveData, and by writing edited settings back through the profile
 * repository. Settings arrive either once through requestLocationSettings or continuously through
 * listenLocationSettings, and both paths use the same domain-to-view mapper. The emergency flag is
 * read once for the current user id and then kept current from the repository's flow. Every
 * coroutine runs in viewModelScope, so cancelJobs stops all listeners; calling a listen method
 * twice without cancelling starts a second collector.
 */
package com.talderen.smartptt.poc.screen.settings.settingslocation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.settings.settingslocation.data.ProfileSettingsLocationViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsLocationViewModel(
    internal val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
) : ViewModel() {

    /**
     * Set to null when the listening flow emits null, but left unchanged when the one-shot request
     * finds no settings.
     */
    val settingsLocationLiveData = MutableLiveData<ProfileSettingsLocationViewData>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    class Factory(
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
    ) : ViewModelProvider.Factory {

        // The cast is unchecked because modelClass is ignored and this view model is always built,
        // so asking this factory for any other class fails at the caller's cast.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingsLocationViewModel(profileRepository, emergencyRepository) as T
        }

    }

    internal fun mapProfileSettingsLocationDomainDataToViewData(data: ProfileSettingsLocationDomainData): ProfileSettingsLocationViewData =
        ProfileSettingsLocationViewData(
            data.shareLocation,
            data.mapProviderEnumData,
            data.mapCoordinatesFormatEnumData,
            data.isUseSendLocationTimeout,
            data.sendLocationTimeoutSec,
            data.isSendLocationOnEmergency,
            data.sendLocationOnTransmit
        )

    /**
     * False for a missing "location:0" entry, an entry of another response type, a null URL or a
     * blank URL; true only for a non-blank tile server URL.
     */
    fun isOsmUrlExist(): Boolean {
        return profileRepository.modulesInitializationResponses["location:0"]
            ?.let { response -> response as? LocationInitializationResponseDomainData }
            ?.osmTilesServerUrl
            ?.isNotBlank() == true
    }

    /**
     * Runs a single read on the calling thread, and the flag is left unchanged when the repository
     * returns null.
     */
    fun requestEmergencyState() {
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let { data: EmergencyStateDomainData ->
            AboutEmergencyStateHelper.setEmergencyValue(data, userEmergencyStateLiveData)
        }
    }

    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            // Seeds the flag with the current state first, so the screen is correct even if the
            // flow never emits.
            emergencyRepository.getContactEmergencyState(profileRepository.userId)
                ?.let { emergencyStateDomainData ->
                    AboutEmergencyStateHelper.setEmergencyValue(
                        emergencyStateDomainData,
                        userEmergencyStateLiveData
                    )
                }

            emergencyRepository.getEmergencyStateFlow().collect { emergencyDomainData: EmergencyStateDomainData ->
                if (emergencyDomainData.id == profileRepository.userId) {
                    AboutEmergencyStateHelper.setEmergencyValue(
                        emergencyDomainData,
                        userEmergencyStateLiveData
                    )
                }
            }
        }
    }

    fun listenLocationSettings() {
        viewModelScope.launch {
            // A null profile maps to null, which is passed on rather than filtered out.
            profileRepository.getCurrentProfileSettingsLocationFlow().map { data ->
                data?.let { mapProfileSettingsLocationDomainDataToViewData(it) }
            }.collect { settingsLocationLiveData.value = it }
        }
    }

    fun requestLocationSettings() {
        viewModelScope.launch {
            // The read and the mapping run on the IO dispatcher, and the result returns to
            // viewModelScope's main dispatcher, so setting value below happens on the main thread
            // as LiveData requires.
            withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsLocation()?.let(
                    ::mapProfileSettingsLocationDomainDataToViewData
                )
            }?.let {
                settingsLocationLiveData.value = it
            }
        }
    }

    fun saveLocationSettings(
        shareLocation: Boolean,
        mapProviderSelectedIndex: Int,
        mapCoordinatesFormatSelectedIndex: Int,
        isUseSendLocationTimeout: Boolean,
        sendLocationTimeoutSec: Int,
        isSendLocationOnEmergency: Boolean,
        sendLocationOnTransmitSelectedIndex: Int
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Spinner positions are turned into enum values here, so the order of items on
                // screen must match what each parse expects.
                profileRepository.updateCurrentProfileSettingsLocation(
                    shareLocation,
                    MapProvidersEnumData.parse(mapProviderSelectedIndex),
                    MapCoordinatesFormatEnumData.parse(mapCoordinatesFormatSelectedIndex),
                    isUseSendLocationTimeout,
                    sendLocationTimeoutSec,
                    isSendLocationOnEmergency,
                    SendLocationOnTransmitEnum.parse(sendLocationOnTransmitSelectedIndex)
                )
            }
        }
    }
}
