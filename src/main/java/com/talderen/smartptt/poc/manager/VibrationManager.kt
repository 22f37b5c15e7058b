/*
 * Gives short haptic feedback for incoming activity. From construction, this singleton collects
 * three repository flows on the main thread. One flow sets a vibration flag from profile settings;
 * the others vibrate when a call participant state changes to RX or another user's sent message
 * arrives. The flag gates both triggers, and clearing it cancels any running vibration.
 */
package com.talderen.smartptt.poc.manager

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.enums.call.CallStates
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.TextRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class VibrationManager @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val callRepository: CallRepository,
    private val textRepository: TextRepository,
    private val smartPttApp: SmartPttApp
) {
    /**
     * SupervisorJob keeps one failing collector from cancelling the other two.
     */
    private val vibrationManagerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Starts false, so nothing vibrates until settings emit with vibration on and silent mode off.
     */
    private var isVibrateOn = false
    private var vibrator: Vibrator? = null
    private var job: Job? = null

    init {
        listenUserAppSettingsFlow()
        listenCallRepositoryFlow()
        listenMessageBroadcastFlow()
    }

    /**
     * Any earlier vibration is cancelled first, so events in quick succession restart the buzz
     * rather than overlap; below Android Q a plain 100 ms pulse replaces the predefined click.
     */
    private fun vibrate() {
        val oldVibrator = vibrator
        oldVibrator?.cancel()
        @Suppress("DEPRECATION")
        vibrator = smartPttApp.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            vibrator?.vibrate(100)
        else
            vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
    }

    fun stop() {
        vibrator?.cancel()
        job?.cancel()
    }

    private fun listenCallRepositoryFlow() {
        vibrationManagerScope.launch {
            callRepository.callParticipantStateBroadcastFlow
                .map { it.state }
                .distinctUntilChanged()
                .collect {
                    // Because of distinctUntilChanged, repeated RX emissions vibrate once; only a
                    // change into RX triggers it.
                    if (it == CallStates.RX && isVibrateOn) vibrate()
                }
        }
    }

    private fun listenMessageBroadcastFlow() {
        vibrationManagerScope.launch {
            // Messages from the current user or with any status other than SENT are dropped.
            textRepository.messageBroadcastFlow
                .filter { it.source != profileRepository.userId && it.status == MessageDataStatus.SENT }
                .collect { if (isVibrateOn) vibrate() }
        }
    }

    private fun listenUserAppSettingsFlow() {
        vibrationManagerScope.launch {
            profileRepository.getCurrentProfileSettingsAppFlow()
                .distinctUntilChanged()
                .collect {
                    // Null settings count as off, and silent mode overrides the vibration setting.
                    isVibrateOn = it != null && it.vibration && !it.silentMode
                    if (!isVibrateOn) vibrator?.cancel()
                }
        }
    }
}
