/*
 * Describes one participant's call state within a composite call on a channel, with its source and
 * target identifiers.
 */
package com.talderen.smartptt.poc.repo.data.call

import com.talderen.smartptt.poc.enums.call.CallModifiers
import com.talderen.smartptt.poc.enums.call.CallStates

data class CallParticipantStateBroadcastDomainData(
    val channelId: Long,
    val compositeCallId: Long,
    val modifier: List<CallModifiers>,
    val participantCallId: Long,
    val source: String,
    val target: String,
    val state: CallStates
)
