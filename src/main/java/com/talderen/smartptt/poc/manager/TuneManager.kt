/*
 * Plays the audio cues of a push-to-talk client by collecting repository flows in one main-thread
 * scope for the life of this singleton. The init block starts five collectors. Connection state
 * drives a repeating network-wait chime and a connect chime, emergency state drives a looping
 * alarm tone, and call participant state drives the PTT beep. Faulted transmit promises play a
 * fail sound. Silent mode is cached by one collector for the call beep, while the emergency
 * collector combines the settings flow directly; short clips share one SoundPool, and the alarm
 * builds a ToneGenerator for each beep.
 */
package com.talderen.smartptt.poc.manager

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.media.ToneGenerator

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.call.CallStates
import com.talderen.smartptt.poc.enums.core.PromiseResult
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.CoreRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy

@Singleton
class TuneManager @Inject constructor(
    private val profileRepository: ProfileRepository, private val callRepository: CallRepository, private val emergencyRepository: EmergencyRepository, private val contactsRepository: ContactsRepository, private val coreRepository: CoreRepository, private val smartPttApp: SmartPttApp,
) {
    /**
     * SupervisorJob keeps one failing collector from cancelling the others, and Dispatchers.Main
     * puts every coroutine that reads or writes the fields below on the main thread.
     */
    private val tuneManagerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var toneGenerator: ToneGenerator? = null
    /**
     * Stays null until the settings collector receives a value; the call beep treats null as not
     * silent.
     */
    private var isSilentMode: Boolean? = null
    private var networkWaitingToneJob: Job? = null
    private var emergencyUserToneJob: Job? = null
    /**
     * Holds the ids (the own user or a known contact) with an active emergency; the alarm keeps
     * looping while this is non-empty.
     */
    private val emergencyTuneRequesters = mutableSetOf<String>()

    /**
     * With at most two streams, overlapping cues beyond two compete for a stream.
     */
    private val soundPool: SoundPool = SoundPool.Builder().setAudioAttributes(AudioAttributes.Builder().setUsage(9).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).setMaxStreams(2).build()
    /**
     * SoundPool.load is asynchronous, so a play call made before a clip finishes loading may stay
     * silent.
     */
    private val pttSound = soundPool.load(smartPttApp.applicationContext, R.raw.ptt_norm, 1)
    private val connectSuccessSound = soundPool.load(smartPttApp.applicationContext, R.raw.connect_success, 1)
    private val reconnectProcessSound = soundPool.load(smartPttApp.applicationContext, R.raw.reconnect_process, 1)
    private val callFailSound = soundPool.load(smartPttApp.applicationContext, R.raw.call_fail, 1)

    private fun playNetworkWaiting() {
        // Loops every 5 s until stopNetworkWaiting cancels it; the reference is overwritten, so
        // callers must check isActive first or an earlier loop would run on uncancelled.
        networkWaitingToneJob = tuneManagerScope.launch {
            while (isActive) {
                soundPool.play(reconnectProcessSound, 1f, 1f, 1, 0, 1f)
                delay(5000)
            }
        }
    }

    private fun playTuneConnected() {
        soundPool.play(connectSuccessSound, 1f, 1f, 1, 0, 1f)
    }

    private fun playTuneReconnectWaiting() {
        soundPool.play(reconnectProcessSound, 1f, 1f, 1, 0, 1f)
    }

    private fun playTuneUserEmergency() {
        // Only the previous alarm job is stopped; the requester set the caller has just added to
        // is kept.
        emergencyUserToneJob?.cancel()
        emergencyUserToneJob = tuneManagerScope.launch {
            while (isActive) {
                // Alarm only sounds while no call is in progress
                val compositeBroadcast = callRepository.getCurrentCompositeBroadcast()
                if (compositeBroadcast == null || compositeBroadcast.state == CallStates.IDLE) {
                    toneGenerator = ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME)
                    toneGenerator?.startTone(97, 1000)
                    // Waits out the 1000 ms tone before releasing the generator so the beep is not
                    // cut short.
                    delay(1000)
                    toneGenerator?.release()
                    toneGenerator = null
                }
                // Idle cycles take about 16 s (1 s beep plus 15 s); during a call the loop only
                // re-checks every 15 s.
                delay(15000)
            }
        }
    }

    /**
     * Clearing the requesters here means disconnection or silent mode forgets every active
     * emergency, not just one.
     */
    private fun stopTuneUserEmergency() {
        emergencyTuneRequesters.clear()
        toneGenerator?.release()
        toneGenerator = null
        emergencyUserToneJob?.cancel()
    }

    private fun stopNetworkWaiting() {
        networkWaitingToneJob?.cancel()
    }

    private fun listenConnectionStateFlow() {
        tuneManagerScope.launch {
            profileRepository.connectionStateFlow.collect { state ->
                when (state) {
                    is ConnectionInstance.ConnectionState.NotConnected -> {
                        stopTuneUserEmergency()
                        stopNetworkWaiting()
                    }

                    is ConnectionInstance.ConnectionState.ReconnectWaiting -> {
                        // Sounds on ticks 0, 5, 10 and so on; ticks 1 to 4 stay silent.
                        if (state.tick % 5 == 0) {
                            playTuneReconnectWaiting()
                        }
                    }

                    is ConnectionInstance.ConnectionState.NetworkWaiting -> {
                        // Repeated NetworkWaiting emissions leave a running loop alone instead of
                        // stacking a second one.
                        if (networkWaitingToneJob?.isActive != true) {
                            playNetworkWaiting()
                        }
                    }

                    is ConnectionInstance.ConnectionState.Connected -> {
                        // The waiting loop is stopped first so it cannot sound over the connect
                        // chime.
                        stopNetworkWaiting()
                        playTuneConnected()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun listenProfileSettingsAppFlow() {
        tuneManagerScope.launch {
            profileRepository.getCurrentProfileSettingsAppFlow().collect {
                isSilentMode = it?.silentMode
            }
        }
    }

    private fun listenUserEmergencyFlow() {
        tuneManagerScope.launch {
            profileRepository.getCurrentProfileSettingsAppFlow().distinctUntilChanged().combine(emergencyRepository.getEmergencyStateFlow()) { settingsDomainData, emergencyData ->
                Pair(settingsDomainData?.silentMode == true, emergencyData)
            }.collect {
                val silentMode = it.first
                val emergencyState = it.second
                // Other ids count only if found in contacts; an unknown id yields null and leaves
                // the requester set unchanged.
                val emergencyUserId = if (emergencyState.id == profileRepository.userId) {
                    emergencyState.id
                } else {
                    (contactsRepository.getContactInfoDomainData(emergencyState.id))?.id
                }
                val isEmergency = emergencyState.isEmergency
                val isPlayEmergencyAlarmNow = emergencyUserToneJob?.isActive == true
                if (isEmergency && emergencyUserId != null) {
                    emergencyTuneRequesters.add(emergencyUserId)
                }
                if (!isEmergency && emergencyUserId != null) {
                    emergencyTuneRequesters.remove(emergencyUserId)
                }
                // Contact A raises an emergency: the set becomes {A} and the alarm starts. B
                // raises one while it plays: {A, B}, and the alarm is not restarted. A clears: {B}
                // remains, so the alarm keeps going.
                if (!silentMode && emergencyTuneRequesters.isNotEmpty() && isEmergency && !isPlayEmergencyAlarmNow) {
                    playTuneUserEmergency()
                }
                // An end event from an unknown id with requesters still in the set does not stop
                // the alarm.
                if (silentMode == true || emergencyTuneRequesters.isEmpty() && !isEmergency) {
                    stopTuneUserEmergency()
                }
            }
        }
    }

    private fun listenCallStateFlow() {
        tuneManagerScope.launch {
            // Only changes of state beep; consecutive events with the same state but another
            // source are dropped here.
            callRepository.callParticipantStateBroadcastFlow.distinctUntilChangedBy { it.state }.collect { participantStateDomainData ->
                if (isSilentMode != true) {
                    // The first non-null online flag wins, in this order: mobile source, radio
                    // source, mobile target, radio target.
                    val online = contactsRepository.mobileDomainDataMap[participantStateDomainData.source]?.online ?: (contactsRepository.radioSetDomainDataMap)[participantStateDomainData.source]?.online ?: (contactsRepository.mobileDomainDataMap)[participantStateDomainData.target]?.online ?: (contactsRepository.radioSetDomainDataMap)[participantStateDomainData.target]?.online
                    // An unknown presence (null) counts as online; only RX and IDLE transitions
                    // beep.
                    if ((online == true || online == null) && (participantStateDomainData.state == CallStates.RX || participantStateDomainData.state == CallStates.IDLE)) {
                        soundPool.play(pttSound, 1f, 1f, 1, 0, 1f)
                    }
                }
            }
        }
    }

    private fun listenCallPromiseFlow() {
        tuneManagerScope.launch {
            coreRepository.getCorePromiseResponseFlow().collect {
                val promiseId = it.promiseId
                val callTransmitRequestPromiseId = callRepository.callTransmitRequestPromiseId
                // The fail sound plays only if the faulted promise matches the transmit request id
                // held at the moment the response arrives.
                if (promiseId == callTransmitRequestPromiseId && it.state == PromiseResult.FAULTED) soundPool.play(callFailSound, 1f, 1f, 1, 0, 1f)
            }
        }
    }

    init {
        listenConnectionStateFlow()
        listenUserEmergencyFlow()
        listenCallStateFlow()
        listenProfileSettingsAppFlow()
        listenCallPromiseFlow()
    }
}
