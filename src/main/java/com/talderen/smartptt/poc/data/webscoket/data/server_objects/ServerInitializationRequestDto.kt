/*
 * An empty initialization request whose only content is its identifier, which is kept out of JSON.
 */
package com.talderen.smartptt.poc.data.webscoket.data.server_objects

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

class ServerInitializationRequestDto : IJsonSerializable {
    @JsonIgnore
    override val identifier: String = "server_objects:0/initialization_request"
}
