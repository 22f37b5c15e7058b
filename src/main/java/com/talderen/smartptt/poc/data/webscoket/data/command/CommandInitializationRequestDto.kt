package com.talderen.smartptt.poc.data.webscoket.data.command

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

/*
    Initials:
    Sent by Server.

    Description: Initialization request from server to initialize system. Action by abonent: user initialization.
*/

class CommandInitializationRequestDto : IJsonSerializable {
    /**
     * This message has no payload fields; only the route identifier, kept out of the JSON body,
     * tells it apart.
     */
    @field:JsonIgnore
    override val identifier: String = "command:0/initialization_request"
}
