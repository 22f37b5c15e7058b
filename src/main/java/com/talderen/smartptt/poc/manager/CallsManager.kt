package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi
import com.talderen.smartptt.poc.enums.call.CallModifiers
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchResourceStatus
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.CoreRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.call.CallCompositeStateBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.call.CallParticipantStateBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.call.TransmitRequestDomainData
import com.talderen.smartptt.poc.repo.data.personality.PersonalityDomainData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MAIN control/data stream orchestration(referee) engine
 * built on top of the lower-level repositories
 */
@Singleton
class CallsManager @Inject constructor(
    internal val connectionInstance: ConnectionInstance,

    // Transport layer implementation
    private val datagramSocketApi: DatagramSocketApi,
    internal val datagramChannelApi: DatagramChannelApi,

    // Repositories
    private val coreRepository: CoreRepository,
    internal val callRepository: CallRepository,
    internal val contactsRepository: ContactsRepository,
    internal val profileRepository: ProfileRepository,
    internal val emergencyRepository: EmergencyRepository,
    internal val personalityRepository: PersonalityRepository,

    internal val smartPttApp: SmartPttApp,
) {
    /**
     * Runs on the main dispatcher, so the shared call state fields below are only touched from one
     * thread. Blocking audio work is moved to Dispatchers.IO inside the jobs.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + Job())

    // current internal call selection (user/group) ID
    var selectedContactId: String = ""
        internal set

    // current internal call states container
    internal var currentParticipantBroadcast: CallParticipantStateBroadcastDomainData? = null
    internal var currentCompositeBroadcast: CallCompositeStateBroadcastDomainData? = null

    // for hold/push, toggle btn state cases handling
    internal var isBtnPressed = false
    internal var btnClickedInToggle = false
    internal var toggleBtn: Boolean? = null
    internal var playJob: Job? = null
    internal var recordJob: Job? = null
    private var pttTouchJob: Job? = null
    private var pttAutoSelectPersonalityJob: Job? = null
    private var callStateBroadcastListenJob: Job? = null
    private var mutedContactsListenJob: Job? = null

    // audio instances volume values
    internal var incomingCallVolume: Float? = null
    internal var outgoingCallVolume: Float? = null

    // Hardware button events -> call actions requests handling
    private var lastHardwareButtonAction: Int? = null //for repeated button events handling

    companion object {
        const val PTT_BUTTON_ACTION_DOWN = 0
        const val PTT_BUTTON_ACTION_UP = 1
        /**
         * Sentinel for an action that is neither DOWN nor UP.
         */
        const val PTT_BUTTON_ACTION_UNKNOWN = Int.MIN_VALUE
    }

    init {
        // Initialize all manager internal events CALLBACK listeners
        // to track call state, socket state and user modifications
        listenConnectionState()
        listenCallStateBroadcastFlow()
        listenContactStatusChanges()
        listenCallVolumeChanges()
        listenAppSettings()
        listenActivePersonality()
    }

//--- LISTENERS

    private fun personalityDefaultContactAutoSelect(autoSelectContactId: String, switchTimer: Int) {
        pttAutoSelectPersonalityJob?.cancel()
        pttAutoSelectPersonalityJob = scope.launch {
            // switchTimer is in seconds.
            personalityDefaultContactAutoSelect(this@CallsManager, switchTimer, autoSelectContactId)
        }
    }

    private fun listenActivePersonality() {
        scope.launch {
            personalityRepository.activePersonalityFlow.collect {
                // A missing personality or timer disables auto-selection.
                if (it?.switchTimer == null) {
                    return@collect
                }

                if (connectionInstance.callState is ConnectionInstance.CallState.Idle
                    && selectedContactId != it.defaultContact
                    && !it.hideContacts
                ) {
                    setSelectedContactId(it.defaultContact)
                    // Arms the timer with the contact that was just selected.
                    personalityDefaultContactAutoSelect(selectedContactId, it.switchTimer)
                }
            }
        }
    }

    // Start listen for call broadcast flows
    private fun listenCallStateBroadcastFlow() {
        callStateBroadcastListenJob = listenCallStateBroadcastFlow(
            merge(
                callRepository.callCompositeStateBroadcastFlow,
                callRepository.callParticipantStateBroadcastFlow
            )
        )
    }

    // Start listen for host network connectivity changes
    private fun listenConnectionState() {
        scope.launch {
            // Only Connected, NotConnected and ConnectionLost pass. A lost connection cancels any
            // running play or record job and returns the call state to Idle.
            profileRepository.connectionStateFlow.filterToFilteredFlow()
                .collect(ConnectionStateSafeCollector(this@CallsManager))
        }
    }

    // Track removal of the selected dynamic group
    private fun listenContactStatusChanges() {
        scope.launch {
            // A removed selected group clears the selection and returns the call state to Idle.
            ContactStatusFilter(contactsRepository.contactFlow, this@CallsManager)
                .collect(ContactStatusIdleCollector(this@CallsManager))
        }
    }

    // STATE MACHINE MAIN methods
    // Handles TX/RX calls flows and operational state bounding
    fun handlePttAction(pttButtonAction: Int, delayBeforeCall: Long = 300): Boolean {
        // A repeated event of the same action returns true immediately. The state does not change,
        // even for a repeated UP.
        if (lastHardwareButtonAction != null && lastHardwareButtonAction == pttButtonAction) {
            // a repeated event of the same action is ignored
            return true
        }
        lastHardwareButtonAction = pttButtonAction

        // In toggle mode, a second DOWN ends the transmission started by the first DOWN.
        if (pttButtonAction == PTT_BUTTON_ACTION_DOWN && toggleBtn == true && btnClickedInToggle) {
            stopRecording()
            sendCorePromiseCancel()
            pttTouchJob?.cancel()
            isBtnPressed = true
            btnClickedInToggle = false
        } else if (pttButtonAction == PTT_BUTTON_ACTION_DOWN && toggleBtn == true && !btnClickedInToggle) {
            // Order matters. A wait of delayBeforeCall ms (300 by default) comes first, then the
            // transmit request; recording starts only when the server grants it (OWN_TX).
            pttTouchJob = handlePttAction1(delayBeforeCall)
            isBtnPressed = true
            btnClickedInToggle = true
        } else if (pttButtonAction == PTT_BUTTON_ACTION_DOWN && toggleBtn != true) {
            pttTouchJob = handlePttAction2(delayBeforeCall)
            isBtnPressed = true
        } else if (pttButtonAction == PTT_BUTTON_ACTION_UP && toggleBtn == true) {
            // In toggle mode, UP does not stop transmission; only the next DOWN does.
            isBtnPressed = false
        } else if (pttButtonAction == PTT_BUTTON_ACTION_UP && toggleBtn != true) {
            stopRecording()
            sendCorePromiseCancel()
            pttTouchJob?.cancel()
            isBtnPressed = false
        }
        // True while the button counts as held.
        return isBtnPressed
    }

    internal fun cancelPlayJob() {
        playJob?.cancel()
    }

    internal fun cancelRecordJob() {
        recordJob?.cancel()
    }

    internal fun recordAndSend() {
        recordJob = scope.launch {
            withContext(Dispatchers.IO) {
                recordAndSend(this@CallsManager)
            }
        }
    }

    fun stopRecording() {
        cancelRecordJob()
    }

    suspend fun listenAndPlay(contactId: String) {
        // Only one play job runs at a time; later calls are ignored while it is active.
        if (playJob?.isActive == true) {
            // if RX is still processing, keep its job
            return
        }

        playJob = scope.launch {
            // play the received audio of the contact until the job is cancelled
            playReceivedAudio(contactId)
        }
    }

    // Notifies the core server what user is ready to transmit media
    // Handle contact unmute before tx based on user inputs
    fun sendCallTransmitRequest() {
        // The promise ID is stored so that sendCorePromiseCancel can cancel this exact request.
        val promiseIdTxRequest = callRepository.promiseId
        callRepository.callTransmitRequestPromiseId = promiseIdTxRequest

        val isEmergency =
            emergencyRepository.getContactEmergencyState(profileRepository.userId)?.isEmergency == true

        // The contact of an ongoing call takes precedence over the UI selection.
        val tempSelectedContactId = connectionInstance.callState.contactId ?: selectedContactId
        val crosspatchData = contactsRepository.crosspatchDomainDataMap[tempSelectedContactId]

        // the first active crosspatch resource is called instead of the contact
        val crosspatchId = crosspatchData?.resources?.entries?.firstOrNull { (_, status) ->
            status == CrossPatchResourceStatus.ACTIVE
        }?.key ?: tempSelectedContactId

        // prevent user from self calling
        if (crosspatchId == profileRepository.userId) {
            return
        }

        val dto = TransmitRequestDomainData(
            promiseId = promiseIdTxRequest,
            target = crosspatchId,
            modifier = if (isEmergency) CallModifiers.EMERGENCY else CallModifiers.NOT,
            voipSsrc = null
        )

        // The target contact is unmuted before transmitting to it.
        if (contactsRepository.isContactMuted(tempSelectedContactId)) {
            contactsRepository.updateContactMuteStatus(tempSelectedContactId, false)
        }

        callRepository.sendCallTransmitRequest(dto)
    }

    // Send promise cancel notification
    // Ceases any relevant transmit requests
    fun sendCorePromiseCancel() {
        coreRepository.sendCorePromiseCancelRequest(callRepository.callTransmitRequestPromiseId)
    }


    //EXPORTED methods

    /**
     * Sets the contact for the next call and publishes the idle call state.
     * A null [contactId] selects the default contact of the active personality.
     */
    suspend fun setSelectedContactId(contactId: String?) {
        val cInstance = connectionInstance
        val pers: PersonalityDomainData? = personalityRepository.activePersonality

        // A null contactId falls back to the personality's default contact, or to "" if there is
        // none.
        selectedContactId = if (contactId == null && pers?.defaultContact != null) {
            pers.defaultContact ?: ""
        } else if (contactId == null && pers?.defaultContact == null) {
            ""
        } else {
            contactId ?: ""
        }

        // State is only published while idle. For a non-default contact, the timed switch back to
        // the default contact is armed. When the personality hides contacts and the contact is not
        // the default, nothing is published.
        if (cInstance.callState is ConnectionInstance.CallState.Idle && pers == null) {
            cInstance.callState = ConnectionInstance.CallState.Idle(selectedContactId)

            cInstance.callStateFlow.emit(cInstance.callState)

            pttAutoSelectPersonalityJob?.cancel()
        } else if (cInstance.callState is ConnectionInstance.CallState.Idle && pers != null && selectedContactId == pers.defaultContact) {
            cInstance.callState = ConnectionInstance.CallState.Idle(selectedContactId)

            cInstance.callStateFlow.emit(cInstance.callState)

            pttAutoSelectPersonalityJob?.cancel()
        } else if (cInstance.callState is ConnectionInstance.CallState.Idle && pers != null && selectedContactId != pers.defaultContact && !pers.hideContacts) {
            cInstance.callState = ConnectionInstance.CallState.Idle(selectedContactId)

            cInstance.callStateFlow.emit(cInstance.callState)

            personalityDefaultContactAutoSelect(pers.defaultContact, pers.switchTimer)
        }
    }
}
