/*
 * Body-less emergency initialization request whose only content is its identifier, which
 * JsonIgnore keeps out of the serialized JSON.
 */
package com.talderen.smartptt.poc.data.webscoket.data.emergency

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

class EmergencyInitializationRequestDto : IJsonSerializable {
    @JsonIgnore
    override val identifier = BaseParsedObject.EMERGENCY_INITIALIZATION_REQUEST
}
