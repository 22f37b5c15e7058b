/*
 * Turns the connection manager's result list into display rows and publishes them through
 * LiveData. The nested Factory builds the view model for ViewModelProviders.
 */
package com.talderen.smartptt.poc.screen.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.screen.info.data.ConnectionErrorViewData

class InfoViewModel(
    private val emergencyRepository: EmergencyRepository,
    private val connectionManager: ConnectionManager
) : ViewModel() {

    val connectionErrorListLiveData = MutableLiveData<List<ConnectionErrorViewData>>()

    /**
     * Sets the value synchronously, so it must run on the main thread. An empty result list
     * publishes an empty list, and any result without a server throws IllegalStateException.
     */
    fun requestConnectionErrorList() {
        connectionErrorListLiveData.value = connectionManager.connectionResultList.map { result ->
            val serverName = result.server?.name
                ?: error("serverName must not be null")
            // A missing exception or message becomes the literal text "unknown exception" rather
            // than a resource id.
            ConnectionErrorViewData(
                serverName = serverName,
                errorStrRes = result.exception?.message ?: "unknown exception"
            )
        }
    }

    class Factory(
        private val emergencyRepository: EmergencyRepository,
        private val connectionManager: ConnectionManager
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and an InfoViewModel is always built, so the cast only holds
            // when InfoViewModel is the class requested.
            return InfoViewModel(emergencyRepository, connectionManager) as T
        }
    }

}
