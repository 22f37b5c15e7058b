/*
 * Request for cross patch initialization. It has no JSON fields, only an identifier, which Jackson
 * leaves out.
 */
package com.talderen.smartptt.poc.data.webscoket.data.crosspatch

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

class CrossPatchInitializationRequestDto : IJsonSerializable {
    @JsonIgnore
    override val identifier: String = "cross_patch:0/initialization_request"
}
