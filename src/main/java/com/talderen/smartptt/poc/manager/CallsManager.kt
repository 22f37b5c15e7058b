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
    private val connectionInstance: ConnectionInstance,

    // Transport layer implementation
    private val datagramSocketApi: DatagramSocketApi,
    private val datagramChannelApi: DatagramChannelApi,

    // Repositories
    private val coreRepository: CoreRepository,
    private val callRepository: CallRepository,
    private val contactsRepository: ContactsRepository,
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
    private val personalityRepository: PersonalityRepository,

    private val smartPttApp: SmartPttApp,
) {
    /**
     * Runs on the main dispatcher, so the shared call state fields below are only touched from one
     * thread. Blocking audio work is moved to Dispatchers.IO inside the jobs.
     */
    private val callsManagerScope = CoroutineScope(Dispatchers.Main + Job())

    // current internal call selection (user/group) ID
    var selectedContactId: String = ""
        private set

    // current internal call states container
    private var currentParticipantBroadcast: CallParticipantStateBroadcastDomainData? = null
    private var currentCompositeBroadcast: CallCompositeStateBroadcastDomainData? = null

    // for hold/push, toggle btn state cases handling
    private var isBtnPressed = false
    private var btnClickedInToggle = false
    private var toggleBtn: Boolean? = null
    private var playJob: Job? = null
    private var recordJob: Job? = null
    private var pttTouchJob: Job? = null
    private var pttAutoSelectPersonalityJob: Job? = null
    private var callStateBroadcastListenJob: Job? = null
    private var mutedContactsListenJob: Job? = null

    // audio instances volume values
    private var incomingCallVolume: Float? = null
    private var outgoingCallVolume: Float? = null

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
        pttAutoSelectPersonalityJob = callsManagerScope.launch {
            // switchTimer is used as milliseconds.
            delay(switchTimer.toLong())
            setSelectedContactId(autoSelectContactId)
        }
    }

    private fun listenActivePersonality() {
        callsManagerScope.launch {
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

    // Track application settings
    private fun listenAppSettings() {
        callsManagerScope.launch {
            profileRepository.currentProfileSettingsAppFlow.collect {
                toggleBtn = it.isPTTToggleEnabled
            }
        }
    }

    // Start listen for call broadcast flows
    private fun listenCallStateBroadcastFlow() {
        callStateBroadcastListenJob = callsManagerScope.launch {
            merge(
                callRepository.callCompositeStateBroadcastFlow,
                callRepository.callParticipantStateBroadcastFlow
            ).filter {
                // check validity of broadcast data
                if (it is CallCompositeStateBroadcastDomainData) {
                    it.contactId.isNotEmpty()
                } else {
                    (it as CallParticipantStateBroadcastDomainData).participants.isNotEmpty()
                }
            }.distinctUntilChangedBy {
                // Composite broadcasts are deduplicated by contact ID plus state. Participant
                // broadcasts are deduplicated only by their first participant key. A later
                // participant broadcast with the same first key is dropped even if its states
                // differ.
                if (it is CallCompositeStateBroadcastDomainData) {
                    "${it.contactId}${it.state}"
                } else {
                    (it as CallParticipantStateBroadcastDomainData).participants.keys.firstOrNull()
                        .toString()
                }
            }.collect {
                // Each event replaces only its own kind of broadcast. The other kind keeps its
                // last value, so the two can be combined below.
                currentParticipantBroadcast =
                    it as? CallParticipantStateBroadcastDomainData ?: currentParticipantBroadcast

                currentCompositeBroadcast =
                    it as? CallCompositeStateBroadcastDomainData ?: currentCompositeBroadcast

                // Nothing is decided until at least one participant broadcast has arrived. A
                // composite broadcast alone only gets stored.
                if (currentParticipantBroadcast == null) {
                    return@collect
                }

                // While a composite broadcast exists, its own TX state is written into the
                // participant map as the matching RX state under its contact ID. "from" falls back
                // to the contact ID. The modifier falls back to the current call's modifier. Other
                // states leave the map unchanged.
                currentCompositeBroadcast?.apply {
                    currentParticipantBroadcast!!.participants.apply {
                        when (state) {
                            is ConnectionInstance.CallState.TX.Granted -> {
                                this[contactId] =
                                    ConnectionInstance.CallState.RX.Granted(
                                        contactId,
                                        from ?: contactId,
                                        callId,
                                        modifier ?: connectionInstance.callState.modifier
                                    )
                            }
                            is ConnectionInstance.CallState.TX.Granting -> {
                                this[contactId] =
                                    ConnectionInstance.CallState.RX.Granting(
                                        contactId,
                                        from ?: contactId,
                                        callId,
                                        modifier ?: connectionInstance.callState.modifier
                                    )
                            }
                            is ConnectionInstance.CallState.Idle -> {
                                this[contactId] = ConnectionInstance.CallState.Idle(contactId)
                            }
                            else -> {}
                        }
                    }
                } ?: run {
                    // With no composite broadcast, the first RX Granting or Granted participant
                    // state is copied under the broadcast's callId key. The rest of the logic can
                    // then look it up by call ID.
                    currentParticipantBroadcast!!.participants.apply {
                        val state = this.entries.firstOrNull {
                            it.value is ConnectionInstance.CallState.RX.Granting || it.value is ConnectionInstance.CallState.RX.Granted
                        }?.value
                        //do not update for state Idle in current Broadcast logic
                        if (state != null) {
                            this[currentParticipantBroadcast!!.callId] = state
                        }
                    }
                }

                if (currentParticipantBroadcast!!.participants.isEmpty()) {
                    return@collect
                }

                val audioManager = smartPttApp.audioManager
                connectionInstance.apply {
                    val selectedState = currentParticipantBroadcast!!.participants.filter { entry ->
                        entry.value is ConnectionInstance.CallState.RX.Granted || entry.value is ConnectionInstance.CallState.RX.Granting
                    }.keys.firstOrNull()

                    val state = currentParticipantBroadcast!!.participants.filter { entry ->
                        entry.value is ConnectionInstance.CallState.RX.Granted || entry.value is ConnectionInstance.CallState.RX.Granting
                    }.values.firstOrNull()

                    val stateKey = currentParticipantBroadcast!!.participants.filter { entry ->
                        entry.value is ConnectionInstance.CallState.RX.Granted || entry.value is ConnectionInstance.CallState.RX.Granting
                    }.keys.firstOrNull()

                    // Sender order: the composite "from" first, then the first RX participant key,
                    // then any participant key. The map is non-empty here, so first() cannot
                    // throw.
                    val senderId = currentCompositeBroadcast?.from
                        ?: stateKey
                        ?: currentParticipantBroadcast!!.participants.keys.first()

                    // Maps the RX or TX state found in the participants onto the connection's call
                    // state. If our own TX is interrupted by an RX, recording is stopped. It is
                    // not stopped when the RX key equals our TX call ID. No RX or TX state found
                    // means Idle for the selected contact.
                    callState = when (state) {
                        is ConnectionInstance.CallState.RX.Granting -> {
                            // The current call is ours (TX) and an RX grant is in progress. The
                            // branches differ by whether our TX already has a call ID and whether
                            // it matches the participant key.
                            if (callState is ConnectionInstance.CallState.TX) {
                                if (!callState.callId.isNullOrEmpty()) {
                                    if (stateKey != callState.callId) {
                                        audioManager.stopRecording()
                                        ConnectionInstance.CallState.RX.Granting(
                                            selectedState,
                                            selectedContactId,
                                            stateKey,
                                            currentCompositeBroadcast?.modifier
                                                ?: callState.modifier
                                        )
                                    } else {
                                        val tempState = callState
                                        ConnectionInstance.CallState.RX.Granting(
                                            tempState.contactId,
                                            selectedContactId,
                                            stateKey,
                                            currentCompositeBroadcast?.modifier
                                                ?: callState.modifier
                                        )
                                    }
                                } else {
                                    val tempState = callState
                                    audioManager.stopRecording()
                                    ConnectionInstance.CallState.RX.Granting(
                                        tempState.contactId,
                                        senderId,
                                        currentCompositeBroadcast?.callId,
                                        currentCompositeBroadcast?.modifier
                                            ?: callState.modifier
                                    )
                                }
                            } else {
                                ConnectionInstance.CallState.RX.Granting(
                                    senderId,
                                    senderId,
                                    currentCompositeBroadcast?.callId,
                                    currentCompositeBroadcast?.modifier
                                        ?: callState.modifier
                                )
                            }
                        }
                        is ConnectionInstance.CallState.RX.Granted -> {
                            if (callState is ConnectionInstance.CallState.TX) {
                                if (!callState.callId.isNullOrEmpty()) {
                                    if (stateKey != callState.callId) {
                                        audioManager.stopRecording()
                                        ConnectionInstance.CallState.RX.Granted(
                                            selectedState,
                                            selectedContactId,
                                            stateKey,
                                            currentCompositeBroadcast?.modifier
                                                ?: callState.modifier
                                        )
                                    } else {
                                        val tempState = callState
                                        ConnectionInstance.CallState.RX.Granted(
                                            tempState.contactId,
                                            selectedContactId,
                                            stateKey,
                                            currentCompositeBroadcast?.modifier
                                                ?: callState.modifier
                                        )
                                    }
                                } else {
                                    val tempState = callState
                                    audioManager.stopRecording()
                                    ConnectionInstance.CallState.RX.Granted(
                                        tempState.contactId,
                                        senderId,
                                        currentCompositeBroadcast?.callId,
                                        currentCompositeBroadcast?.modifier
                                            ?: callState.modifier
                                    )
                                }
                            } else {
                                ConnectionInstance.CallState.RX.Granted(
                                    senderId,
                                    senderId,
                                    currentCompositeBroadcast?.callId,
                                    currentCompositeBroadcast?.modifier
                                        ?: callState.modifier
                                )
                            }
                        }
                        is ConnectionInstance.CallState.TX.Granting -> {
                            ConnectionInstance.CallState.TX.Granting(
                                senderId,
                                currentCompositeBroadcast?.callId,
                                currentCompositeBroadcast?.modifier
                                    ?: callState.modifier
                            )
                        }
                        is ConnectionInstance.CallState.TX.Granted -> {
                            ConnectionInstance.CallState.TX.Granted(
                                senderId,
                                currentCompositeBroadcast?.callId,
                                currentCompositeBroadcast?.modifier
                                    ?: callState.modifier
                            )
                        }
                        else -> {
                            if (callState is ConnectionInstance.CallState.Idle) {
                                ConnectionInstance.CallState.Idle(
                                    selectedContactId
                                )
                            } else {
                                audioManager.stopRecording()
                                ConnectionInstance.CallState.Idle(selectedContactId)
                            }
                        }
                    }
                }

                // After returning to Idle, both stored broadcasts are dropped. The next call then
                // starts from fresh data and not from the previous call's leftovers.
                if (connectionInstance.callState is ConnectionInstance.CallState.Idle) {
                    currentParticipantBroadcast = null
                    currentCompositeBroadcast = null
                }

                // Every processed broadcast republishes the call state, even when it did not
                // change.
                connectionInstance.callState.apply {
                    connectionInstance.callStateFlow.emit(this)
                }
            }
        }
    }

    // Track active call volume changes
    private fun listenCallVolumeChanges() {
        callsManagerScope.launch {
            profileRepository.currentProfileSettingsSoundFlow.collect {
                // A setting of 0 means no override (null). Other values are scaled by one tenth,
                // for example 7 becomes 0.7f.
                incomingCallVolume = if (it.incomingCallVolume == 0) {
                    null
                } else {
                    it.incomingCallVolume / 10.0f
                }

                outgoingCallVolume = if (it.outgoingCallVolume == 0) {
                    null
                } else {
                    it.outgoingCallVolume / 10.0f
                }
            }
        }
    }

    // Start listen for host network connectivity changes
    private fun listenConnectionState() {
        callsManagerScope.launch {
            // Only transitions to OK are acted on. Any running play or record job is then
            // cancelled.
            profileRepository.connectionStateFlow.filterIsInstance<ConnectionInstance.ConnectionState.OK>()
                .collect {
                    cancelPlayJob()
                    cancelRecordJob()
                }
        }
    }

    // Track status changes of the selected contact during TX
    private fun listenContactStatusChanges() {
        callsManagerScope.launch {
            contactsRepository.contactFlow.filter {
                if (it.contact == null) {
                    return@filter false
                }

                var contactId: String
                // A contact without an id is matched by its number.
                with(it.contact!!) {
                    contactId = this.id ?: this.number
                }

                // Only status changes of the contact we are currently transmitting to pass.
                connectionInstance.callState is ConnectionInstance.CallState.TX && (contactId == selectedContactId)
            }.collect {
                // Stops our transmission: recording ends and the pending transmit promise is
                // cancelled.
                stopRecording()
                sendCorePromiseCancel()
            }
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
            // Order matters. The transmit request goes first, then a wait of delayBeforeCall ms
            // (300 by default), and only then does recording start.
            pttTouchJob = callsManagerScope.launch {
                sendCallTransmitRequest()
                delay(delayBeforeCall)
                recordAndSend()
            }
            isBtnPressed = true
            btnClickedInToggle = true
        } else if (pttButtonAction == PTT_BUTTON_ACTION_DOWN && toggleBtn != true) {
            pttTouchJob = callsManagerScope.launch {
                sendCallTransmitRequest()
                delay(delayBeforeCall)
                recordAndSend()
            }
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

    private fun cancelPlayJob() {
        playJob?.cancel()
    }

    private fun cancelRecordJob() {
        recordJob?.cancel()
    }

    private fun recordAndSend() {
        recordJob = callsManagerScope.launch {
            withContext(Dispatchers.IO) {
                smartPttApp.audioManager.startRecording()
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

        playJob = callsManagerScope.launch {
            withContext(Dispatchers.IO) {
                // play the received audio of the contact until the job is cancelled
                smartPttApp.audioManager.startPlaying(contactId)
            }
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
            contactId = crosspatchId,
            modifier = if (isEmergency) CallModifiers.EMERGENCY else CallModifiers.NOT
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
        val pers: PersonalityDomainData? = personalityRepository.getActivePersonality()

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
