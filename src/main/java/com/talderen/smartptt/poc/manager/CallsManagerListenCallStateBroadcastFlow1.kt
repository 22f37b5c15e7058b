/*
 * Feeds call-state items to a CallStateCollector launched in scope. It drops this user's own RX
 * broadcasts and any participant broadcast whose state equals the state of the broadcast just
 * before it.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.enums.call.CallStates
import com.talderen.smartptt.poc.repo.data.call.CallParticipantStateBroadcastDomainData
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Repeats are judged on state alone, so same-state broadcasts in a row are dropped even when they
 * come from different sources.
 */
fun CallsManager.listenCallStateBroadcastFlow(flow: Flow<Any>) =
    flow.filterToFilteredFlow(
        predicate = {
            !(it is CallParticipantStateBroadcastDomainData && it.source == profileRepository.userId && it.state == CallStates.RX)
        }
    ).distinctUntilChangedBy { call ->
        // other items get a unique key so they are never dropped as repeats
        if (call is CallParticipantStateBroadcastDomainData) call.state else UUID.randomUUID()
    }.onEach(CallStateCollector(this)::emit).launchIn(scope)
