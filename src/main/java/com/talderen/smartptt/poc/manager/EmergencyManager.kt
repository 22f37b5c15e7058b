/*
 * Keeps per-contact emergency states in step with call traffic and runs an automatic turn-off
 * timer for the own user's emergency. At construction, three collectors start in a Main-dispatched
 * supervisor scope. Call participant broadcasts set or clear group and radio-set states through
 * updateContactEmergencyState, which stores each state and re-emits it on the repository's
 * emergency flow when it changed. That same flow is collected here, so an emergency for the own
 * user id starts the timer and a clearing stops it. A lost connection also stops the timer, whose
 * only shared state is timeoutJob.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.call.CallModifiers
import com.talderen.smartptt.poc.enums.call.CallStates
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchResourceStatus
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class EmergencyManager @Inject constructor(
    private val contactsRepository: ContactsRepository,
    private val callRepository: CallRepository,
    private val emergencyRepository: EmergencyRepository,
    private val profileRepository: ProfileRepository
) {

    /**
     * SupervisorJob keeps one failing collector or timeout job from cancelling the others in this
     * scope.
     */
    private val emergencyManagerScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var timeoutJob: Job? = null

    /**
     * These collectors live as long as the singleton, since no code here cancels the scope.
     */
    init {
        listenConnectionState()
        listenEmergencyState()
        listenParticipantStateBroadcastFlow()
    }

    private suspend fun updateContactEmergencyState(
        id: String,
        isEmergency: Boolean,
        changedByAdmin: Boolean = true
    ) {
        // An existing state is copied so its other fields survive; otherwise a fresh state is
        // built from the three arguments.
        val contactEmergencyState = emergencyRepository.getContactEmergencyState(id)
        val emergencyStateDomainData = contactEmergencyState
            ?.copy(isEmergency = isEmergency, changedByAdmin = changedByAdmin)
            ?: EmergencyStateDomainData(
                id = id,
                isEmergency = isEmergency,
                changedByAdmin = changedByAdmin
            )
        // A missing stored state always counts as changed. A state equal to the stored one is
        // saved again but not emitted, so flow collectors see only real changes.
        val shouldEmit = contactEmergencyState != emergencyStateDomainData
        emergencyRepository.setContactEmergencyState(emergencyStateDomainData)
        if (shouldEmit) {
            // This emits into the flow that listenEmergencyState collects, which is how a change
            // for the own user reaches the timer.
            emergencyRepository.getEmergencyStateFlow().emit(emergencyStateDomainData)
        }
    }

    private fun listenConnectionState() {
        emergencyManagerScope.launch {
            profileRepository.connectionStateFlow
                .filter { it is ConnectionInstance.ConnectionState.NotConnected }
                .collect { stopEmergencyTimeoutTask() }
        }
    }

    private fun listenEmergencyState() {
        emergencyManagerScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect { emergencyStateDomainData ->
                if (emergencyStateDomainData.id == profileRepository.userId) {
                    if (emergencyStateDomainData.isEmergency) {
                        startEmergencyTimeoutTask()
                    } else {
                        stopEmergencyTimeoutTask()
                    }
                }
            }
        }
    }

    /**
     * An emergency call from another participant to a group (or its single active crosspatch) sets the group's
     * emergency state, and the group going idle clears it. A non-emergency call from a radio set clears that
     * radio set's emergency state.
     */
    private fun listenParticipantStateBroadcastFlow() {
        emergencyManagerScope.launch {
            callRepository.callParticipantStateBroadcastFlow.collect { callParticipantStateCmd ->
                val isGroupTarget =
                    contactsRepository.isGroupDomainData(callParticipantStateCmd.target)
                val sourceRadioSetData =
                    contactsRepository.radioSetDomainDataMap[callParticipantStateCmd.source]
                // Only a group target or a known radio-set source enters this block.
                val isMemberTarget = isGroupTarget || sourceRadioSetData != null
                if (isMemberTarget) {
                    // singleOrNull yields null both when no crosspatch has the target active and
                    // when two or more do. In either case the next line falls back to the target's
                    // own id.
                    val targetCrossPatchData = contactsRepository.crosspatchDomainDataMap
                        .values.singleOrNull {
                            it.resources[callParticipantStateCmd.target] == CrossPatchResourceStatus.ACTIVE
                        }
                    val targetId = targetCrossPatchData?.id ?: callParticipantStateCmd.target
                    val targetEmergencyState = emergencyRepository.getContactEmergencyState(targetId)
                    val sourceEmergencyState =
                        emergencyRepository.getContactEmergencyState(callParticipantStateCmd.source)
                    when {
                        // The IDLE check clears only a group target that is currently in
                        // emergency, so repeated IDLE broadcasts cause no writes.
                        isGroupTarget && callParticipantStateCmd.state == CallStates.IDLE && targetEmergencyState?.isEmergency == true ->
                            updateContactEmergencyState(targetId, false)

                        // Calls sourced by the own user never raise the group's emergency. An
                        // already-set emergency is skipped.
                        isGroupTarget && (callParticipantStateCmd.state == CallStates.RX || callParticipantStateCmd.state == CallStates.FOREIGN_TX) && callParticipantStateCmd.modifier.contains(
                            CallModifiers.EMERGENCY
                        ) && targetEmergencyState?.isEmergency != true && callParticipantStateCmd.source != profileRepository.userId ->
                            updateContactEmergencyState(targetId, true)

                        // Reached for a radio-set source whatever the target is.
                        sourceRadioSetData != null && (callParticipantStateCmd.state == CallStates.RX || callParticipantStateCmd.state == CallStates.FOREIGN_TX) && !callParticipantStateCmd.modifier.contains(
                            CallModifiers.EMERGENCY
                        ) && sourceEmergencyState?.isEmergency == true ->
                            updateContactEmergencyState(callParticipantStateCmd.source, false)
                    }
                }
            }
        }
    }

    private fun startEmergencyTimeoutTask() {
        // Each emergency state emitted for the own user restarts the timer, so only one job runs.
        timeoutJob?.cancel()
        // Settings are read on the IO dispatcher, and the delay then runs back on Main.
        timeoutJob = emergencyManagerScope.launch {
            val currentProfileTimeoutSettings = withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsEmergency()
            } ?: return@launch
            if (!currentProfileTimeoutSettings.enableTimeout) return@launch
            // timeout value is in minutes
            val timeoutMillis = 60000L * currentProfileTimeoutSettings.timeoutValue
            delay(timeoutMillis)
            // This is reached only if neither a clearing nor a disconnect cancelled the job during
            // the delay.
            emergencyRepository.sendEmergencyTurnOffRequest()
        }
    }

    private fun stopEmergencyTimeoutTask() {
        // The reference is kept after cancelling. Cancelling an already finished job does nothing.
        timeoutJob?.cancel()
    }

}
