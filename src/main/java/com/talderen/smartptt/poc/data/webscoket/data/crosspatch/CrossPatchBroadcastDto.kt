/*
 * Broadcast describing one cross patch: its id, owner, client, name, status, capabilities and
 * resource list. Status and capabilities travel as strings and are converted through the setters
 * and getters. Capabilities share a single comma-separated string. The class is also the element
 * type of the cross patch list in CrossPatchInitializationResponseDto.
 */
package com.talderen.smartptt.poc.data.webscoket.data.crosspatch

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchCapabilities
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class CrossPatchBroadcastDto : BaseBroadcast() {
    @JsonProperty("id")
    lateinit var crossPatchId: String

    @JsonProperty("owner_id")
    var ownerId: String? = null

    @JsonProperty("client_id")
    var clientId: String? = null

    var capabilities: List<CrossPatchCapabilities>? = null

    var status: CrossPatchStatus? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("resources")
    lateinit var resources: List<CrossPatchResource>

    @JsonIgnore
    override val identifier: String = "cross_patch:0/broadcast"

    @JsonGetter("capabilities")
    fun capabilitiesValue(): String {
        // Joins with a comma and a space. A null list writes an empty string rather than leaving
        // the key out.
        return capabilities?.joinToString(", ") ?: ""
    }

    @JsonGetter("status")
    fun statusValue(): String? = status?.value

    @JsonSetter("capabilities")
    fun setCapabilities(value: String) {
        // Splits on commas and trims each piece, so "a, b" gives ["a", "b"]. An empty string gives
        // one empty element, which is passed to parse as is.
        val strings = value.split(",")
            .map {
                it.trim()
            }
        capabilities = CrossPatchCapabilities.parse(strings)
    }

    @JsonSetter("status")
    fun setStatus(value: String) {
        status = CrossPatchStatus.parse(value)
    }
}
