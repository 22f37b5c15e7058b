package com.talderen.smartptt.poc.data.webscoket.data.command

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.command.AbonentCommands
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

/*
    Function fields:
    event_id – unique id of event
    command – type of command from abonent
    Target – target address got from address field
    Source – source address got from address field

    Command values:
    • connected – Transport connected
    • disconnected – Transport disconnected
    • cancel – CANCEL packet
    • bye – BYE packet
      * */
@JsonInclude(JsonInclude.Include.NON_NULL)
class CommandBroadcastDto: BaseBroadcast() {
    /**
     * Stays uninitialized until the "command" setter runs; reading it before deserialization, or
     * serializing an instance built by hand without it, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var command: AbonentCommands

    /**
     * Defaults to 0 when the broadcast carries no event_id.
     */
    @JsonProperty("event_id")
    var eventId: Long = 0

    @JsonProperty("source")
    lateinit var source: String

    @JsonProperty("target")
    lateinit var target: String

    /**
     * Ignored so the route string is never written into the JSON body.
     */
    @field:JsonIgnore
    override val identifier: String = "command:0/command_broadcast"

    /**
     * Emits the command's wire value rather than the enum constant name.
     */
    @JsonGetter("command")
    fun getCommandValue(): String = command.value
    /**
     * Incoming text is mapped through AbonentCommands.parse, so the accepted spellings are decided
     * there.
     */
    @JsonSetter("command")
    fun setCommand(value: String) {
        command = AbonentCommands.parse(value)
    }
}
