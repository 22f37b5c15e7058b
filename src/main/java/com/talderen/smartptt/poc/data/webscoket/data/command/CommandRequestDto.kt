package com.talderen.smartptt.poc.data.webscoket.data.command

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.command.AbonentCommands
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/*
    Function fields:
    promise_id – integer – Unique event identifier, that will returned in press/release responses.
              Request/response will be linked by same promise_id.
    target – string – Target address as full nested structure.
              No prefix will mean target as userID (equal to user@domain)
              If target is specified as "network" (term maybe changed for further version), then request intended for SFU server
    command – values:
        press –  Press event.
        release –  Release event.
        request_version – Requesting current software version. Response has version field.
        add_subscription – add subscription. Use address for specify target.
        remove_subscription – remove subscription. Use address for specify target.
    */
class CommandRequestDto(
    @param:JsonProperty("promise_id") val promiseId: Int,
    @param:JsonProperty("target") val target: String,
    val command: AbonentCommands
) : IJsonSerializable {
    /**
     * Route identifier for the command channel, excluded from the serialized body.
     */
    @field:JsonIgnore
    override val identifier: String = "command:0/command_request"

    /**
     * The command is written only through this getter as its wire value, for example "press" or
     * "release"; the command parameter has no JsonProperty, so this getter is what puts "command"
     * into the request JSON.
     */
    @JsonGetter("command")
    fun getCommandValue(): String = command.value
}
