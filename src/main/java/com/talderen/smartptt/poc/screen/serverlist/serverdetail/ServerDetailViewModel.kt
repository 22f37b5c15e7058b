/*
 * Backs a server detail screen. It loads one server record off the main thread and marks whether
 * its address and port match those stored in the profile. It also deletes a server and signals
 * when that finishes. It tracks the current user's emergency state through a one-shot read and a
 * continuous flow, and both paths write to the same LiveData through the helper. The nested
 * Factory builds it with its three repositories.
 */
package com.talderen.smartptt.poc.screen.serverlist.serverdetail

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.serverlist.data.ServerViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServerDetailViewModel(
    private val serversRepository: ServersRepository,
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository
) : ViewModel() {

    val serverLiveData = MutableLiveData<ServerViewData>()
    /**
     * Holds no data: it receives Unit only after delServer has returned, so observers treat it as
     * a completion signal.
     */
    val serverDelLiveData = MutableLiveData<Unit>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    fun requestEmergencyState() {
        // When the repository returns null, the emergency LiveData keeps its previous value.
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let {
            AboutEmergencyStateHelper.setEmergencyValue(
                it,
                userEmergencyStateLiveData
            )
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun delServerAddress(id: Long) {
        viewModelScope.launch {
            // Only the repository call runs on IO; the assignment runs back on viewModelScope's
            // main dispatcher, which is why .value is set directly rather than posted.
            withContext(Dispatchers.IO) { serversRepository.delServer(id) }.let {
                serverDelLiveData.value = Unit
            }
        }
    }

    /**
     * Each call starts another collector that lives until the ViewModel is cleared, so repeated
     * calls deliver each emergency update more than once.
     */
    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow()
                .collect { emergency ->
                    ensureActive()
                    // The flow carries states for any contact; only entries whose id equals the
                    // profile's user id reach the LiveData.
                    if (emergency.id == profileRepository.userId) {
                        AboutEmergencyStateHelper.setEmergencyValue(
                            data = emergency,
                            userEmergencyState = userEmergencyStateLiveData
                        )
                    }
                }
        }
    }

    fun requestServerAddress(id: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { serversRepository.getServer(id) }
                .let {
                    val emergencySetServer = profileRepository.serverAddress
                    val emergencySetServerPort = profileRepository.serverPort
                    // Both parts must match: the same address with port 5060 against a profile
                    // port of 5061 gives false.
                    val isServerSetInEmergency = it.address == emergencySetServer &&
                            it.port == emergencySetServerPort
                    ServerViewData(
                        it.id,
                        it.name,
                        it.address,
                        it.port,
                        it.useSSL,
                        isServerSetInEmergency
                    )
                }
                .let { serverLiveData.value = it }
        }
    }

    class Factory(
        private val serversRepository: ServersRepository,
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always returns a ServerDetailViewModel cast to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ServerDetailViewModel(serversRepository, profileRepository, emergencyRepository) as T
    }

}
