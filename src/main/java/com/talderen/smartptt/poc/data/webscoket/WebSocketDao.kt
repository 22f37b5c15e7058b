/*
 * Holds one hot MutableSharedFlow per kind of incoming WebSocket message, grouped by protocol
 * area: core, call, command, location, server objects, text, dynamic groups, cross patch, event
 * log, emergency, attachment and personality. A producer emits a DTO into the flow of its type,
 * and any number of collectors can observe that flow independently. The flows share no state with
 * each other, and nothing here enforces an order of calls. Whether a value is seen depends only on
 * whether a collector is subscribed at the moment it is emitted.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.attachment.AttachmentInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.call.CallCompositeStateBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.call.CallInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.call.CallMissedBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.call.CallParticipantStateBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.command.CommandBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.command.CommandInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.core.ConnectionResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.core.PromiseResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.core.ServerStateBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.crosspatch.CrossPatchInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.dgna.DynamicGroupUpdateResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.emergency.EmergencyBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.emergency.EmergencyInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.eventlog.EventLogInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.location.LocationInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.location.PositionBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityChangeActiveResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.personality.PersonalityInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.AbonentInfoBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ActionStateBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ChannelInfoBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.ServerInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.server_objects.SystemInfoBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.text.ChatBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.text.MessageBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.text.TextInitializationResponseDto

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Every flow is built with the MutableSharedFlow defaults of replay 0 and no extra buffer. A value
 * emitted while a flow has no subscribers is dropped, and a subscriber sees only values emitted
 * after it starts collecting. Emit suspends until every current subscriber has taken the value, so
 * one slow collector holds back the emitter. The fields are public and mutable, so any holder of
 * this object can both emit and collect.
 */
class WebSocketDao {
    //Core
    val coreConnectionResponseFlow = MutableSharedFlow<ConnectionResponseDto>()
    /**
     * Since replay is 0, anything waiting on a promise response has to be collecting before that
     * response is emitted, because an earlier emission is not kept.
     */
    val corePromiseResponseFlow = MutableSharedFlow<PromiseResponseDto>()
    val coreServerStateBroadcastFlow = MutableSharedFlow<ServerStateBroadcastDto>()

    /**
     * Initialization responses are one-shot like every other value here. A collector that
     * subscribes after the emission gets nothing until another response arrives.
     */
    val callInitializationResponseFlow = MutableSharedFlow<CallInitializationResponseDto>()
    val callCompositeStateBroadcastFlow = MutableSharedFlow<CallCompositeStateBroadcastDto>()
    val callParticipantStateBroadcastFlow = MutableSharedFlow<CallParticipantStateBroadcastDto>()
    val callMissedBroadcastFlow = MutableSharedFlow<CallMissedBroadcastDto>()

    //Command
    val commandInitializationResponseFlow = MutableSharedFlow<CommandInitializationResponseDto>()
    val commandBroadcastFlow = MutableSharedFlow<CommandBroadcastDto>()

    //Location
    val locationInitializationResponseFlow = MutableSharedFlow<LocationInitializationResponseDto>()
    val positionBroadcastFlow = MutableSharedFlow<PositionBroadcastDto>()

    //Server
    val serverInitializationResponseFlow = MutableSharedFlow<ServerInitializationResponseDto>()
    /**
     * Server-object broadcasts go through four separate flows, so a collector of one type never
     * sees values emitted into the others. Observing all of them needs one collection per flow.
     */
    val abonentInfoBroadcastFlow = MutableSharedFlow<AbonentInfoBroadcastDto>()
    val actionStateBroadcastFlow = MutableSharedFlow<ActionStateBroadcastDto>()
    val channelInfoBroadcastFlow = MutableSharedFlow<ChannelInfoBroadcastDto>()
    val systemInfoBroadcastFlow = MutableSharedFlow<SystemInfoBroadcastDto>()

    //Text
    val textInitializationResponseFlow = MutableSharedFlow<TextInitializationResponseDto>()
    val chatBroadcastFlow = MutableSharedFlow<ChatBroadcastDto>()
    val messageBroadcastFlow = MutableSharedFlow<MessageBroadcastDto>()

    //DGNA
    val dynamicGroupInitializationResponseFlow = MutableSharedFlow<DynamicGroupInitializationResponseDto>()
    /**
     * The dynamic-group update response and the dynamic-group broadcast travel in different flows,
     * so a collector of one does not observe the other.
     */
    val dynamicGroupUpdateResponseFlow = MutableSharedFlow<DynamicGroupUpdateResponseDto>()
    val dynamicGroupBroadcastFlow = MutableSharedFlow<DynamicGroupBroadcastDto>()

    //Cross Patch
    val crossPatchInitializationResponseFlow = MutableSharedFlow<CrossPatchInitializationResponseDto>()
    val crossPatchBroadcastFlow = MutableSharedFlow<CrossPatchBroadcastDto>()

    //Event Log
    val eventLogInitializationResponseFlow = MutableSharedFlow<EventLogInitializationResponseDto>()

    //Emergency
    val emergencyInitializationResponseFlow = MutableSharedFlow<EmergencyInitializationResponseDto>()
    val emergencyBroadcastFlow = MutableSharedFlow<EmergencyBroadcastDto>()

    //Attachment
    val attachmentInitializationResponseFlow = MutableSharedFlow<AttachmentInitializationResponseDto>()

    //Personality
    val personalityInitializationResponseFlow = MutableSharedFlow<PersonalityInitializationResponseDto>()
    val personalityChangeActiveResponseFlow = MutableSharedFlow<PersonalityChangeActiveResponseDto>()
    /**
     * On these unbuffered flows, the non-suspending tryEmit cannot hand a value to a subscriber
     * that is present and returns false. The suspending emit is the call that delivers values.
     */
    val personalityBroadcastFlow = MutableSharedFlow<PersonalityBroadcastDto>()

}
