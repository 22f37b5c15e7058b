/*
 * Serves the start screen. It loads a login profile, that profile's app, location and hardware
 * settings, and the first server, then flattens them into one ProfileAuthInfoViewData, using a
 * default for each missing value, and posts it through profileAuthInfoLiveData. Connection calls
 * go straight to ConnectionManager, and event log messages are written through the log repository
 * in viewModelScope coroutines. serverDomainData is shared state that each profile request
 * replaces, and cancelJobs stops any load or log write still running.
 */
package com.talderen.smartptt.poc.screen.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import com.talderen.smartptt.poc.repo.data.profile.ProfileAuthInfoDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsAppDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsHardwareDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData
import com.talderen.smartptt.poc.repo.data.servers.ServerDomainData
import com.talderen.smartptt.poc.screen.start.data.ProfileAuthInfoViewData
import com.talderen.smartptt.poc.utils.SingleLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartViewModel(
    internal val profileRepository: ProfileRepository,
    internal val serversRepository: ServersRepository,
    private val clientEventLogRepository: ClientEventLogRepository,
    private val connectionManager: ConnectionManager
) : ViewModel() {

    val profileAuthInfoLiveData = SingleLiveData<ProfileAuthInfoViewData>()

    /**
     * Holds the first stored server from the latest completed load. It stays null before the first
     * load and whenever no server is stored.
     */
    var serverDomainData: ServerDomainData? = null

    fun requestProfileAuthInfo(initialRequest: Boolean, username: String? = null, password: String? = null) {
        viewModelScope.launch {
            var profileAuthInfo: ProfileAuthInfoDomainData? = null
            var profileSettingsApp: ProfileSettingsAppDomainData? = null
            var profileSettingsLocation: ProfileSettingsLocationDomainData? = null
            var profileSettingsHardware: ProfileSettingsHardwareDomainData? = null
            // Load the stored profile and the first configured server off the main thread
            withContext(Dispatchers.IO) {
                // The named profile is looked up only when both username and password are given;
                // otherwise the current profile is used. For example, ("user1", null) loads the
                // current profile but shows "user1" together with the stored password.
                profileAuthInfo = if (username != null && password != null) {
                    profileRepository.getProfileAuthInfo(username)
                } else {
                    profileRepository.getCurrentProfileAuthInfo()
                }
                // Each settings read runs only when a profile was found, so with no profile all
                // three stay null and fall back to the defaults below.
                profileSettingsApp = profileAuthInfo?.let { profileRepository.getProfileSettingsApp(it.userId) }
                profileSettingsLocation = profileAuthInfo?.let { profileRepository.getProfileSettingsLocation(it.userId) }
                profileSettingsHardware = profileAuthInfo?.let { profileRepository.getProfileSettingsHardware(it.userId) }

                serverDomainData = serversRepository.getServers().firstOrNull()
            }
            // The value is set after withContext returns, back on viewModelScope's main
            // dispatcher. A missing port becomes "", useSSL and backgroundMode default to true,
            // and the other flags default to false.
            profileAuthInfoLiveData.value = ProfileAuthInfoViewData(
                initialRequest,
                username ?: profileAuthInfo?.username ?: "",
                password ?: profileAuthInfo?.password ?: "",
                profileAuthInfo?.authorised ?: false,
                serverDomainData?.id,
                serverDomainData?.name ?: "",
                serverDomainData?.address ?: "",
                serverDomainData?.port?.toString() ?: "",
                serverDomainData?.useSSL ?: true,
                profileSettingsApp?.backgroundMode ?: true,
                profileSettingsLocation?.shareLocation ?: false,
                profileSettingsHardware?.useHardwareButtons ?: false,
                profileSettingsHardware?.useBluetooth ?: false
            )
        }
    }

    /**
     * Only the username and password from the view data reach the manager.
     */
    fun listenConnect(profileAuthInfoViewData: ProfileAuthInfoViewData) {
        connectionManager.listenConnection(
            profileAuthInfoViewData.username,
            profileAuthInfoViewData.password
        )
    }

    /**
     * Forwards the credentials and the three permission flags to the manager, which starts the
     * first connection attempt.
     */
    fun connect(
        profileAuthInfoViewData: ProfileAuthInfoViewData,
        locationAccess: Boolean,
        microphoneAccess: Boolean,
        bluetoothAccess: Boolean
    ) {
        connectionManager.doInitialConnect(
            profileAuthInfoViewData.username,
            profileAuthInfoViewData.password,
            locationAccess,
            microphoneAccess,
            bluetoothAccess
        )
    }

    /**
     * Stores only the string resource id. The write runs in viewModelScope, so cancelJobs or
     * clearing the view model stops it if it has not finished.
     */
    fun addNewClientEventLogMessage(messageStrRes: Int) {
        viewModelScope.launch {
            clientEventLogRepository.setClientEventLogDomainData(messageStrRes = messageStrRes)
        }
    }

    fun cancelConnect() {
        connectionManager.disconnect()
    }

    /**
     * Cancels only the child coroutines, so a running profile load never posts its result, while
     * the scope itself stays open for later launches.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Reads the manager's flag for a first connection that is still in progress.
     */
    fun isConnectionActive(): Boolean {
        return connectionManager.isInitialConnectProcessActive
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val profileRepository: ProfileRepository,
        private val serversRepository: ServersRepository,
        private val clientEventLogRepository: ClientEventLogRepository,
        private val connectionManager: ConnectionManager
    ) : ViewModelProvider.Factory {

        /**
         * Every call builds a new StartViewModel from the four dependencies that
         * StartFragmentModule provides.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return StartViewModel(
                profileRepository,
                serversRepository,
                clientEventLogRepository,
                connectionManager
            ) as T
        }
    }
}
