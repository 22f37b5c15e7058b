/*
 * Holds the server list screen's state: the saved servers as view data and whether the current
 * user is in emergency. Two collectors run in viewModelScope, one on the repository's server flow
 * and one on the emergency flow; requestEmergencyState adds a single read of the current state.
 * The fragment starts them when its view is created and stops them with cancelJobs when the view
 * is destroyed. The nested Factory builds the view model from the three repositories.
 */
package com.talderen.smartptt.poc.screen.serverlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.serverlist.data.ServerViewData

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ServerListViewModel(
    private val serversRepository: ServersRepository,
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository
) : ViewModel() {

    val serverListLiveData = MutableLiveData<List<ServerViewData>>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    fun requestEmergencyState() {
        // A null result leaves the emergency LiveData as it was.
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let {
            AboutEmergencyStateHelper.setEmergencyValue(it, userEmergencyStateLiveData)
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect { emergency ->
                if (emergency.id == profileRepository.userId) {
                    AboutEmergencyStateHelper.setEmergencyValue(emergency, userEmergencyStateLiveData)
                }
            }
        }
    }

    /**
     * Room emits the stored servers on collection and again on every change of the table. The
     * server in use is the one whose address and port are the profile's.
     */
    fun listenServers() {
        viewModelScope.launch {
            serversRepository.getServersFlow().collect { servers ->
                serverListLiveData.value = servers.map {
                    // The in-use flag is worked out again on each table emission, so a change of
                    // the profile's server shows only on the next one. For example, an entry on
                    // port 8080 whose address differs from the profile's is not in use even when
                    // the profile's port is also 8080.
                    ServerViewData(
                        it.id,
                        it.name,
                        it.address,
                        it.port,
                        it.useSSL,
                        it.address == profileRepository.serverAddress && it.port == profileRepository.serverPort
                    )
                }
            }
        }
    }

    fun cancelJobs() {
        // Cancels every coroutine launched in viewModelScope but keeps the scope's job alive, so a
        // later listenServers or listenEmergencyFlow can still launch.
        viewModelScope.coroutineContext.cancelChildren()
    }

    class Factory(
        private val serversRepository: ServersRepository,
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored: every call returns a new ServerListViewModel, cast to the
         * requested type without a check.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ServerListViewModel(serversRepository, profileRepository, emergencyRepository) as T
    }
}
