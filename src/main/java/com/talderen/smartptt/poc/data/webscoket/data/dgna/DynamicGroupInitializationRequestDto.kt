/*
 * Body-less request that carries only the dgna initialization request identifier, which JsonIgnore
 * keeps out of the serialized JSON.
 */
package com.talderen.smartptt.poc.data.webscoket.data.dgna

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

class DynamicGroupInitializationRequestDto : IJsonSerializable {
    @JsonIgnore
    override val identifier = "dgna:0/initialization_request"
}
