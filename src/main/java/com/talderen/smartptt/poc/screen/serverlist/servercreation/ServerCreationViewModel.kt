/*
 * Backs a screen for entering or editing a server entry, and exposes the user's emergency state.
 * requestServerCreationViewData reads every stored server and the optional edited one on the IO
 * dispatcher, then posts one combined view state on the main thread. createServerAddress writes
 * the entered fields through the servers repository and then signals completion. The emergency
 * state arrives in two ways: a one-off lookup, and a flow that is collected for as long as the
 * view model's scope lives. Factory passes the four repositories into each new instance.
 */
package com.talderen.smartptt.poc.screen.serverlist.servercreation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import com.talderen.smartptt.poc.screen.serverlist.data.ServerViewData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServerCreationViewModel(
    private val serversRepository: ServersRepository,
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
    private val clientEventLogRepository: ClientEventLogRepository,
) : ViewModel() {

    /**
     * Holds the form values plus the list of servers with active flags, replaced as a whole on
     * each request.
     */
    val serverCreationLiveData = MutableLiveData<ServerCreationViewData>()

    /**
     * Carries no data; a new emission only says that a save finished.
     */
    val serverCreatedLiveData = MutableLiveData<Unit>()

    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    fun requestEmergencyState() {
        // If the repository has no state for the current user, the live data keeps its previous
        // value.
        emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let { emergencyContactData ->
            AboutEmergencyStateHelper.setEmergencyValue(emergencyContactData, userEmergencyStateLiveData)
        }
    }

    fun addNewClientEventLogMessage(messageStrRes: Int, messageType: Int) {
        viewModelScope.launch {
            clientEventLogRepository.setClientEventLogDomainData(
                messageType = messageType,
                messageStrRes = messageStrRes,
            )
        }
    }

    fun createServerAddress(
        serverId: Long?,
        name: String,
        address: String,
        port: String,
        useSSL: Boolean,
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // port must parse as an Int; otherwise toInt throws here, and no completion signal
                // is sent.
                serversRepository.updateServer(serverId, name, address, port.toInt(), useSSL)
            }
            // Runs after withContext returns, back on the scope's main dispatcher, where
            // LiveData.value may be set.
            serverCreatedLiveData.value = Unit
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect { emergencyState ->
                currentCoroutineContext().ensureActive()
                // The flow carries states for any contact; only states whose id matches the
                // current user reach the live data.
                if (emergencyState.id == profileRepository.userId) {
                    AboutEmergencyStateHelper.setEmergencyValue(emergencyState, userEmergencyStateLiveData)
                }
            }
        }
    }

    fun requestServerCreationViewData(id: Long?) {
        viewModelScope.launch {
            val viewData = withContext(Dispatchers.IO) {
                val servers = serversRepository.getServers()

                val serverViewDataList = mutableListOf<ServerViewData>()
                servers.forEach { server ->
                    val activeServerAddress = profileRepository.serverAddress
                    val activeServerPort = profileRepository.serverPort
                    serverViewDataList.add(
                        ServerViewData(
                            id = server.id,
                            name = server.name,
                            address = server.address,
                            port = server.port,
                            useSSL = server.useSSL,
                            isActive = server.let {
                                // A server is marked active only when both its address and port
                                // equal the profile's; for example, the same address with port 443
                                // against a profile port of 8443 gives false.
                                it.address == activeServerAddress && it.port == activeServerPort
                            }
                        )
                    )
                }

                // A null id skips the lookup, so server is null and the form gets blank text
                // fields, useSSL false and a null id, while still listing all servers.
                id?.let { serversRepository.getServer(it) }.let { server ->
                    return@let ServerCreationViewData(
                        id = server?.id,
                        name = server?.name ?: "",
                        address = server?.address ?: "",
                        port = server?.port?.toString() ?: "",
                        useSSL = server?.useSSL ?: false,
                        serverList = serverViewDataList
                    )
                }
            }
            serverCreationLiveData.value = viewData
        }
    }

    class Factory(
        private val serversRepository: ServersRepository,
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
        private val clientEventLogRepository: ClientEventLogRepository,
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ServerCreationViewModel, which is why the cast is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ServerCreationViewModel(
                serversRepository,
                profileRepository,
                emergencyRepository,
                clientEventLogRepository,
            ) as T
        }
    }
}
