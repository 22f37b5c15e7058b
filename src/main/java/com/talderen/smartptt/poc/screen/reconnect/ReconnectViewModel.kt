/*
 * Bridges the repository's connection state to the fragment and forwards user actions to the
 * connection manager. The fragment reads getConnectionState for the current value. It calls
 * listenConnectionState to copy each flow emission into the LiveData, and cancelJobs to stop that
 * copying. reconnectNow and cancelReconnect go straight to the manager.
 */
package com.talderen.smartptt.poc.screen.reconnect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.repo.ProfileRepository

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReconnectViewModel(
    private val profileRepository: ProfileRepository,
    private val connectionManager: ConnectionManager,
) : ViewModel() {

    val connectionConnectionStateLiveData: MutableLiveData<ConnectionState> = MutableLiveData()

    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun cancelReconnect() {
        connectionManager.disconnect()
    }

    fun reconnectNow() {
        connectionManager.resetReconnectTimer()
    }

    fun listenConnectionState() {
        viewModelScope.launch {
            // collect runs until cancelled, so each call adds another collector until cancelJobs
            // or onCleared cancels it; setting value directly works because viewModelScope runs on
            // the main dispatcher.
            profileRepository.connectionStateFlow.collect { connectionState ->
                connectionConnectionStateLiveData.value = connectionState
            }
        }
    }

    class Factory(
        private val profileRepository: ProfileRepository,
        private val connectionManager: ConnectionManager,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and returns a ReconnectViewModel; the cast holds only when that
            // class is requested.
            return ReconnectViewModel(profileRepository, connectionManager) as T
        }
    }

    fun getConnectionState(): ConnectionState = profileRepository.connectionState

}
