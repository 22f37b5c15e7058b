/*
 * Maps a group with an id, a name and a capability list parsed from a comma-separated string.
 * Unknown properties are ignored on read.
 */
package com.talderen.smartptt.poc.data.webscoket.data.server_objects

import com.talderen.smartptt.poc.enums.server_objects.GroupCapabilities
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupDto(
    @JsonProperty("group_id") var id: String = "",
    @JsonProperty("name") var name: String = ""
) {
    var capabilities: List<GroupCapabilities>? = null

    override fun toString(): String {
        return "GroupDto(id=$id, name=$name)"
    }

    @JsonGetter("capabilities")
    fun capabilitiesString() =
        capabilities?.joinToString(", ") ?: ""

    @JsonSetter("capabilities")
    fun setCapabilities(value: String) {
        this.capabilities = GroupCapabilities.parse(value.split(",").map { it.trim() })
    }
}
