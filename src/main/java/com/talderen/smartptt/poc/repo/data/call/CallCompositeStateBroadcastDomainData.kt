/*
 * Holds one broadcast of a composite call's state as an immutable value that pairs the state with
 * its reason, flag and active participant.
 */
package com.talderen.smartptt.poc.repo.data.call

import com.talderen.smartptt.poc.enums.call.CallFlag
import com.talderen.smartptt.poc.enums.call.CallStateChangeReason
import com.talderen.smartptt.poc.enums.call.CallStates

data class CallCompositeStateBroadcastDomainData(
    val compositeCallId: Long,
    val state: CallStates,
    val activeParticipantCallId: Long,
    val activeSsrc: Long,
    val stateChangeReason: CallStateChangeReason,
    val flag: CallFlag
)
