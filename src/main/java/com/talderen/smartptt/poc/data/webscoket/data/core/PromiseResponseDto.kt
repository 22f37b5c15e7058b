/*
 * Models the server's answer to a promise: its state, the promise and event ids, and an optional
 * inner message given as an identifier plus a raw JSON payload. The setters for identifier and
 * payload ignore nulls, so a later null never clears an earlier value. Each getter returns null
 * unless the other value is present, which keeps a lone identifier or a lone payload out of the
 * output.
 */
package com.talderen.smartptt.poc.data.webscoket.data.core

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.PromiseResult
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode

class PromiseResponseDto : IJsonSerializable {
    lateinit var state: PromiseResult

    @JsonProperty("promise_id")
    var promiseId: Int = 0

    @JsonProperty("event_id")
    var eventId: Long = 0

    private var innerIdentifier: String? = null
    /**
     * Kept as an untyped JSON tree; this class never converts it into a typed object.
     */
    private var payload: JsonNode? = null

    @JsonGetter("state")
    fun stateValue(): String = state.value

    @JsonGetter("identifier")
    fun getInnerIdentifier(): String? {
        // A JSON null payload may arrive as NullNode rather than null, so both count as no
        // payload. For example, identifier "x" with a NullNode payload gives a null identifier,
        // while getPayload still returns the NullNode.
        if (payload == null || payload == NullNode.getInstance()) {
            return null
        }

        return innerIdentifier
    }

    @JsonGetter("payload")
    fun getPayload(): JsonNode? {
        if (innerIdentifier == null) {
            return null
        }

        return payload
    }

    @JsonSetter("state")
    fun setState(value: String) {
        state = PromiseResult.parse(value)
    }

    @JsonSetter("identifier")
    fun setInnerIdentifier(value: String?) {
        if (value != null) {
            innerIdentifier = value
        }
    }

    @JsonSetter("payload")
    fun setPayload(value: JsonNode?) {
        if (value != null) {
            payload = value
        }
    }

    @JsonIgnore
    override val identifier: String = "core/promise_response"
}
