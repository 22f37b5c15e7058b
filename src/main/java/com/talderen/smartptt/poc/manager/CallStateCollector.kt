/*
 * Turns call broadcasts arriving on a flow into the app's call state, and starts or stops audio to
 * match. A composite broadcast carries the whole call's state, and a participant broadcast carries
 * who is sending to whom. Both are cached on CallsManager, and the cached composite flag later
 * decides whether an incoming call can transmit. Composite IDLE or HANG_TIME moves the stored
 * CallState on and stops playback and recording. Participant OWN_TX starts recordAndSend, while RX
 * or FOREIGN_TX tries cross patches, mobiles, radio sets, radio groups and dynamic groups in turn
 * before calling listenAndPlay, and each transition writes connectionInstance.callState before
 * emitting it on callStateFlow.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.data.ConnectionInstance.CallState
import com.talderen.smartptt.poc.enums.call.CallFlag
import com.talderen.smartptt.poc.enums.call.CallModifiers
import com.talderen.smartptt.poc.enums.call.CallStates
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchResourceStatus
import com.talderen.smartptt.poc.repo.data.call.CallCompositeStateBroadcastDomainData
import com.talderen.smartptt.poc.repo.data.call.CallParticipantStateBroadcastDomainData
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.currentCoroutineContext

/**
 * Collects untyped flow values, so it reacts only to the two broadcast types it checks for; values
 * of any other type leave state null and end at the early return before the fallback, with no
 * transition.
 */
class CallStateCollector(
    private val callsManager: CallsManager
) : FlowCollector<Any> {

    /**
     * Each transition path ends after a single state change, so one broadcast never drives two
     * transitions.
     */
    override suspend fun emit(value: Any) {
        // Throws if the collecting coroutine was cancelled, so a cancelled collection changes no
        // state and starts no audio.
        currentCoroutineContext().ensureActive()

        // These defaults mean a composite broadcast never matches the participant branches: its
        // state stays null, and its source and target stay empty.
        var compositeState: CallStates? = null
        var state: CallStates? = null
        var source: String = ""
        var target: String = ""
        var modifiers: List<CallModifiers> = emptyList()

        if (value is CallCompositeStateBroadcastDomainData) {
            compositeState = value.state
            callsManager.currentCompositeBroadcast = value
        }

        if (value is CallParticipantStateBroadcastDomainData) {
            state = value.state
            source = value.source
            target = value.target
            modifiers = value.modifier
            callsManager.currentParticipantBroadcast = value
        }

        // An emergency call preempts any running call: both audio jobs are cancelled and then
        // joined, which makes isJobCanceled true further down so the emergency broadcast can start
        // its own audio.
        if (modifiers.contains(CallModifiers.EMERGENCY)) {
            callsManager.cancelPlayJob()
            callsManager.cancelRecordJob()
            callsManager.isBtnPressed = false
            callsManager.btnClickedInToggle = false
            callsManager.playJob?.join()
            callsManager.recordJob?.join()
        }

        // This reads the cached composite rather than the current value, so a participant
        // broadcast uses the flag from whichever composite broadcast arrived last.
        val isFullDuplex = callsManager.currentCompositeBroadcast?.flag == CallFlag.CAN_TRANSMIT
        val currentState = callsManager.connectionInstance.callState

        // IDLE wins whatever the current state is; HANG_TIME counts only while Outgoing or
        // Incoming, and any other HANG_TIME falls into else, where the null participant state
        // returns early.
        when {
            compositeState == CallStates.IDLE -> {
                // Read before the contact is cleared; the Idle state still carries the selected
                // contact id taken on the next line.
                val activePersonality = callsManager.personalityRepository.activePersonality
                val idleCallState = CallState.Idle(callsManager.selectedContactId)
                callsManager.connectionInstance.callState = idleCallState
                callsManager.connectionInstance.callStateFlow.emit(idleCallState)
                // Cancel then join, so both jobs have stopped before emit returns and the next
                // broadcast sees them as not running.
                callsManager.cancelPlayJob()
                callsManager.cancelRecordJob()
                callsManager.playJob?.join()
                callsManager.recordJob?.join()
                // The selected contact is cleared only when a personality is active; otherwise it
                // stays selected after the call.
                if (activePersonality != null) {
                    callsManager.setSelectedContactId(null)
                }
            }

            // The == true comparison keeps isEmergency false unless the stored flag is exactly
            // true.
            compositeState == CallStates.HANG_TIME && currentState is CallState.Outgoing -> {
                val outgoingHangTimeCallState = CallState.OutgoingHangTime(
                    id = currentState.contactId,
                    isEmergency = currentState.isEmergencyCall == true
                )
                callsManager.connectionInstance.callState = outgoingHangTimeCallState
                callsManager.connectionInstance.callStateFlow.emit(outgoingHangTimeCallState)
                callsManager.cancelPlayJob()
                callsManager.cancelRecordJob()
                callsManager.playJob?.join()
                callsManager.recordJob?.join()
            }

            // Keeps the incoming call's source and target, and takes canTransmit from the latest
            // cached composite flag.
            compositeState == CallStates.HANG_TIME && currentState is CallState.Incoming -> {
                val incomingHangTimeCallState = CallState.IncomingHangTime(
                    id = currentState.contactId,
                    from = currentState.source,
                    to = currentState.target,
                    isEmergency = currentState.isEmergencyCall == true,
                    canTransmit = isFullDuplex
                )
                callsManager.connectionInstance.callState = incomingHangTimeCallState
                callsManager.connectionInstance.callStateFlow.emit(incomingHangTimeCallState)
                callsManager.cancelPlayJob()
                callsManager.cancelRecordJob()
                callsManager.playJob?.join()
                callsManager.recordJob?.join()
            }

            else -> {
                // Only a cross patch that is the single one with the target as an active resource
                val crossPatchDomainData = callsManager.contactsRepository.crosspatchDomainDataMap.values.singleOrNull {
                    // Example: if patches P1 and P2 both list the target as ACTIVE, singleOrNull
                    // yields null, so an OWN_TX falls to the plain outgoing branch and an RX skips
                    // the cross-patch incoming branch.
                    it.resources[target] == CrossPatchResourceStatus.ACTIVE
                }

                // True only when neither playback nor recording is running (each job is null or
                // no longer active); every transition into Outgoing or Incoming requires it, so a
                // broadcast arriving mid-call never restarts audio.
                val isJobCanceled =
                    (callsManager.playJob == null || callsManager.playJob?.isActive != true) && (callsManager.recordJob == null || callsManager.recordJob?.isActive != true)

                // Own transmission into a cross patch counts only when that patch is the selected
                // contact; otherwise the next branch handles it with the raw target id.
                if (state == CallStates.OWN_TX && crossPatchDomainData != null && crossPatchDomainData.id == callsManager.selectedContactId && isJobCanceled) {
                    val outgoingCallState = CallState.Outgoing(
                        id = crossPatchDomainData.id,
                        isEmergency = modifiers.contains(CallModifiers.EMERGENCY)
                    )
                    callsManager.connectionInstance.callState = outgoingCallState
                    callsManager.connectionInstance.callStateFlow.emit(outgoingCallState)
                    // Returning right after starting recording keeps the later incoming branches
                    // from also starting playback.
                    callsManager.recordAndSend()
                    return
                }

                if (state == CallStates.OWN_TX && isJobCanceled) {
                    val outgoingCallState = CallState.Outgoing(
                        id = target,
                        isEmergency = modifiers.contains(CallModifiers.EMERGENCY)
                    )
                    callsManager.connectionInstance.callState = outgoingCallState
                    callsManager.connectionInstance.callStateFlow.emit(outgoingCallState)
                    // The cached participant broadcast was set from this value, so this clears the
                    // missed-call entry for the target just called.
                    callsManager.callRepository.removeMissedCallFromMap(callsManager.currentParticipantBroadcast?.target)
                    callsManager.recordAndSend()
                    return
                }

                val mobileDomainData = callsManager.contactsRepository.mobileDomainDataMap[source]
                // A mobile source counts only for a call addressed to this user's own id; a mobile
                // calling a group falls through to the group lookups.
                if ((state == CallStates.RX || state == CallStates.FOREIGN_TX) && mobileDomainData != null && target == callsManager.profileRepository.userId && isJobCanceled) {
                    val incomingCallState = CallState.Incoming(
                        id = mobileDomainData.id,
                        from = source,
                        to = target,
                        isEmergency = modifiers.contains(CallModifiers.EMERGENCY),
                        canTransmit = isFullDuplex
                    )
                    callsManager.connectionInstance.callState = incomingCallState
                    callsManager.connectionInstance.callStateFlow.emit(incomingCallState)
                    callsManager.listenAndPlay(mobileDomainData.id)
                    return
                }

                val userRadioIdChannelIdMap = callsManager.profileRepository.userRadioIdMap
                val mobileRadioSetDomainData = callsManager.contactsRepository.radioSetDomainDataMap[source]

                // A matching radio set whose radio id differs from the target falls through to the
                // later checks rather than returning.
                if ((state == CallStates.RX || state == CallStates.FOREIGN_TX) && mobileRadioSetDomainData != null) {
                    val radioChannel = mobileRadioSetDomainData.channelId
                    // Example: the source radio set is on channel C1, userRadioIdMap maps C1 to
                    // R7, and the target is R7, so the call becomes Incoming for that radio set.
                    val radioId = userRadioIdChannelIdMap[radioChannel]
                    if (radioId == target && isJobCanceled) {
                        val incomingCallState = CallState.Incoming(
                            id = mobileRadioSetDomainData.id,
                            from = source,
                            to = target,
                            isEmergency = modifiers.contains(CallModifiers.EMERGENCY),
                            canTransmit = isFullDuplex
                        )
                        callsManager.connectionInstance.callState = incomingCallState
                        callsManager.connectionInstance.callStateFlow.emit(incomingCallState)
                        callsManager.listenAndPlay(mobileRadioSetDomainData.id)
                        return
                    }
                }

                // Unlike the outgoing cross-patch branch, this does not require the patch to be
                // the selected contact.
                if ((state == CallStates.RX || state == CallStates.FOREIGN_TX) && crossPatchDomainData != null && isJobCanceled) {
                    val incomingCallState = CallState.Incoming(
                        id = crossPatchDomainData.id,
                        from = source,
                        to = target,
                        isEmergency = modifiers.contains(CallModifiers.EMERGENCY),
                        canTransmit = isFullDuplex
                    )
                    callsManager.connectionInstance.callState = incomingCallState
                    callsManager.connectionInstance.callStateFlow.emit(incomingCallState)
                    callsManager.listenAndPlay(crossPatchDomainData.id)
                    return
                }

                // Group lookups are keyed by target, whereas the mobile and radio-set lookups
                // above are keyed by source.
                val radioGroupDomainData = callsManager.contactsRepository.radioGroupDomainDataMap[target]
                if ((state == CallStates.RX || state == CallStates.FOREIGN_TX) && radioGroupDomainData != null && isJobCanceled) {
                    val incomingCallState = CallState.Incoming(
                        id = radioGroupDomainData.id,
                        from = source,
                        to = target,
                        isEmergency = modifiers.contains(CallModifiers.EMERGENCY),
                        canTransmit = isFullDuplex
                    )
                    callsManager.connectionInstance.callState = incomingCallState
                    callsManager.connectionInstance.callStateFlow.emit(incomingCallState)
                    callsManager.listenAndPlay(radioGroupDomainData.id)
                    return
                }

                val dynamicGroupDomainData = callsManager.contactsRepository.dynamicGroupDomainDataMap[target]
                if ((state == CallStates.RX || state == CallStates.FOREIGN_TX) && dynamicGroupDomainData != null && isJobCanceled) {
                    val incomingCallState = CallState.Incoming(
                        id = dynamicGroupDomainData.id,
                        from = source,
                        to = target,
                        isEmergency = modifiers.contains(CallModifiers.EMERGENCY),
                        canTransmit = isFullDuplex
                    )
                    callsManager.connectionInstance.callState = incomingCallState
                    callsManager.connectionInstance.callStateFlow.emit(incomingCallState)
                    callsManager.listenAndPlay(dynamicGroupDomainData.id)
                    return
                }

                // This return is reached by OWN_TX while audio is still running, by composite
                // broadcasts not handled above, and by values of other types.
                if ((state != CallStates.RX) && (state != CallStates.FOREIGN_TX)) return

                // Fallback for an RX or FOREIGN_TX whose source and target match no known contact;
                // the raw source becomes the contact id.
                if (isJobCanceled) {
                    val incomingCallState = CallState.Incoming(
                        id = source,
                        from = source,
                        to = target,
                        isEmergency = modifiers.contains(CallModifiers.EMERGENCY),
                        canTransmit = isFullDuplex
                    )
                    callsManager.connectionInstance.callState = incomingCallState
                    callsManager.connectionInstance.callStateFlow.emit(incomingCallState)
                    callsManager.listenAndPlay("")
                }
            }
        }
    }


}
