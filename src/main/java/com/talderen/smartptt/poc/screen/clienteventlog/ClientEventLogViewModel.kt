/*
 * ViewModel for a client event log screen that publishes the log and the current user's emergency
 * flag through LiveData. requestClientEventLog loads the stored log off the main thread in
 * reversed order, and listenClientEventLog prepends each new flow entry to that same list and
 * republishes it. listenEmergencyFlow seeds the flag from a one-shot lookup for
 * profileRepository.userId, then follows the emergency flow for that id. Only the log listener's
 * job is stored, so cancelJobs stops just that coroutine; the others end with viewModelScope.
 */
package com.talderen.smartptt.poc.screen.clienteventlog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.clienteventlog.ClientEventLogDomainData
import com.talderen.smartptt.poc.screen.clienteventlog.data.ClientEventLogViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class ClientEventLogViewModel(
    private val clientEventLogRepository: ClientEventLogRepository,
    private val emergencyRepository: EmergencyRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    /**
     * Builds a ClientEventLogViewModel from the three repositories for any requested modelClass,
     * hence the unchecked cast.
     */
    class Factory(
        private val clientEventLogRepository: ClientEventLogRepository,
        private val emergencyRepository: EmergencyRepository,
        private val profileRepository: ProfileRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ClientEventLogViewModel(
                clientEventLogRepository,
                emergencyRepository,
                profileRepository
            ) as T
    }

    val clientEventLogLiveData: MutableLiveData<List<ClientEventLogViewData>> = MutableLiveData()

    /**
     * Shared by requestClientEventLog, which replaces it, and the flow collector, which prepends
     * to it; clientEventLogLiveData holds this same instance, not a copy.
     */
    private var logMessages: MutableList<ClientEventLogViewData> = mutableListOf()

    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    /**
     * Kept so cancelJobs can stop the log collection.
     */
    private var clientEventLogListenJob: Job? = null

    private fun mapClientEventLogDomainDataToViewData(clientEventLogDomainData: ClientEventLogDomainData): ClientEventLogViewData = ClientEventLogViewData(
        messageType = clientEventLogDomainData.messageType,
        messageStrRes = clientEventLogDomainData.messageStrRes,
        messageStrResParams = clientEventLogDomainData.messageStrResParams,
        dateTime = clientEventLogDomainData.dateTime
    )

    fun cancelJobs() {
        clientEventLogListenJob?.cancel()
        clientEventLogListenJob = null
    }

    fun listenClientEventLog() {
        clientEventLogListenJob = viewModelScope.launch {
            clientEventLogRepository.clientEventLogFlow
                .map(::mapClientEventLogDomainDataToViewData)
                .collect {
                    // Newest entries go to the top of the list
                    logMessages.add(0, it)
                    // Setting the same list instance still notifies observers, because setValue
                    // dispatches on every call.
                    clientEventLogLiveData.value = logMessages
                }
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
             // A null result leaves the flag unset until the flow emits an entry for this user.
             emergencyRepository.getContactEmergencyState(profileRepository.userId)?.let {
                 userEmergencyStateLiveData.value = it.isEmergency
             }

            emergencyRepository.getEmergencyStateFlow()
                .collect {
                    // The flow carries states for any id, and only entries matching the current
                    // user change the flag.
                    if (it.id == profileRepository.userId) {
                        userEmergencyStateLiveData.value = it.isEmergency
                    }
                }
        }
    }

    fun requestClientEventLog() {
        viewModelScope.launch {
            // Stored [a, b, c] becomes [c, b, a], putting the last stored entry first, the same
            // order the collector keeps by inserting at index 0.
            logMessages = withContext(Dispatchers.IO) {
                clientEventLogRepository.clientEventLogDomainDataList
                    .map { mapClientEventLogDomainDataToViewData(it) }.reversed().toMutableList()
            }
            clientEventLogLiveData.value = logMessages
        }
    }


}
