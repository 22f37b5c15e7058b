/*
 * An empty text-module initialization request whose only member, identifier, names the type and
 * stays out of JSON.
 */
package com.talderen.smartptt.poc.data.webscoket.data.text

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore

class TextInitializationRequestDto : IJsonSerializable {

    @JsonIgnore
    override val identifier: String = "text:1/initialization_request"

}
