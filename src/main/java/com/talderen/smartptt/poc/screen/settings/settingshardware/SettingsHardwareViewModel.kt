/*
 * Backs a hardware-settings screen by loading and saving the current profile's hardware-button
 * settings through the profile repository, mirroring the user's emergency state into LiveData, and
 * opening or closing the Bluetooth button socket on request. One-shot reads and writes run on the
 * IO dispatcher. The two listen methods keep collecting repository flows into LiveData until
 * cancelJobs or the end of the view model cancels them. Both the one-shot and the streaming read
 * turn domain data into view data through the same field-by-field mapper.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.bluetooth.HardwareButtonBluetoothSocket
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsHardwareDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper.setEmergencyValue
import com.talderen.smartptt.poc.screen.settings.settingshardware.data.ProfileSettingsHardwareViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsHardwareViewModel(
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
    private val clientEventLogRepository: ClientEventLogRepository,
    private val hardwareButtonBluetoothSocket: HardwareButtonBluetoothSocket
) : ViewModel() {

    /**
     * Fed by requestHardwareSettings through postValue, which is skipped on null, and by
     * listenHardwareSettings through setValue, which passes null through when the flow emits no
     * settings.
     */
    val settingsHardwareLiveData = MutableLiveData<ProfileSettingsHardwareViewData>()

    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    /**
     * Reads on IO, then posts the result. A missing profile leaves the previous LiveData value in
     * place rather than clearing it.
     */
    fun requestHardwareSettings() {
        viewModelScope.launch {
            val hardwareSettings = withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsHardware()?.run {
                    mapProfileSettingsHardwareDomainDataToViewData(this)
                }
            }
            if (hardwareSettings != null) {
                settingsHardwareLiveData.postValue(hardwareSettings)
            }
        }
    }

    fun saveHardwareSettings(
        useHardwareButtons: Boolean,
        useBluetooth: Boolean,
        pttHardwareButtons: List<Int>,
        emergencyHardwareButtons: List<Int>,
        nextPersonalityButtons: List<Int>,
        previousPersonalityButtons: List<Int>
    ) {
        // Nothing is posted back after the write, so the screen sees the change only if the
        // repository's settings flow emits it to listenHardwareSettings.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                profileRepository.updateCurrentProfileSettingsHardware(
                    useHardwareButtons,
                    useBluetooth,
                    pttHardwareButtons,
                    emergencyHardwareButtons,
                    nextPersonalityButtons,
                    previousPersonalityButtons
                )
            }
        }
    }

    /**
     * Unlike the other requests, this runs on the caller's thread without launching a coroutine. A
     * null state leaves userEmergencyStateLiveData unchanged.
     */
    fun requestEmergencyState() {
        val emergencyState = emergencyRepository.getContactEmergencyState(profileRepository.userId)
        emergencyState?.let {
            setEmergencyValue(it, userEmergencyStateLiveData)
        }
    }

    fun listenHardwareSettings() {
        viewModelScope.launch {
            profileRepository.getCurrentProfileSettingsHardwareFlow().map {
                it?.let { fNN ->
                    mapProfileSettingsHardwareDomainDataToViewData(
                        fNN
                    )
                }
            }.collect {
                // If the job was cancelled, ensureActive throws CancellationException, so a value
                // that arrives after cancelJobs never reaches the LiveData.
                currentCoroutineContext().ensureActive()
                // setValue needs the main thread, which viewModelScope's main dispatcher provides
                // here.
                settingsHardwareLiveData.value = it
            }
        }
    }

    fun listenUserEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                currentCoroutineContext().ensureActive()
                // Only states whose id equals the current profile's userId update the LiveData.
                // States with any other id are dropped.
                if (it.id == profileRepository.userId) {
                    setEmergencyValue(it, userEmergencyStateLiveData)
                }
            }
        }
    }

    fun addNewClientEventLogMessage(
        infoTitleRes: Int,
        infoDescRes: Int
    ) {
        viewModelScope.launch {
            // Argument order differs from this method's parameters: infoDescRes goes first, as the
            // message type, then the title string resource.
            clientEventLogRepository.setClientEventLogDomainData(
                infoDescRes,
                infoTitleRes
            )
        }
    }

    /**
     * Cancels every coroutine launched in viewModelScope, including listeners and pending saves,
     * but keeps the scope's parent job alive, so the listen methods can be started again
     * afterwards.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun closeBluetoothSocket() = hardwareButtonBluetoothSocket.closeBluetoothSocket()

    fun openBluetoothSocket() = hardwareButtonBluetoothSocket.openBluetoothSocket()

    /**
     * Copies the six fields one to one and in the same order, so a new setting must be added to
     * both data classes and here.
     */
    private fun mapProfileSettingsHardwareDomainDataToViewData(domainData: ProfileSettingsHardwareDomainData): ProfileSettingsHardwareViewData =
        ProfileSettingsHardwareViewData(
            domainData.useHardwareButtons,
            domainData.useBluetooth,
            domainData.pttHardwareButtons,
            domainData.emergencyHardwareButtons,
            domainData.nextPersonalityButtons,
            domainData.previousPersonalityButtons
        )

    class Factory(
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
        private val clientEventLogRepository: ClientEventLogRepository,
        private val hardwareButtonBluetoothSocket: HardwareButtonBluetoothSocket
    ) :
        ViewModelProvider.Factory {
        // modelClass is ignored: create builds a SettingsHardwareViewModel from the factory's four
        // dependencies and casts it to T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            SettingsHardwareViewModel(
                profileRepository,
                emergencyRepository,
                clientEventLogRepository,
                hardwareButtonBluetoothSocket
            ) as T
    }
}
