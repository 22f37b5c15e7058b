/*
 * Holds a channel info broadcast with numeric ids, a name, nested GroupDto and ChannelDto lists,
 * and capabilities. Capabilities travel as a comma-separated string: the setter splits, trims and
 * parses it, and the getter joins the list back.
 */
package com.talderen.smartptt.poc.data.webscoket.data.server_objects

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.server_objects.ChannelCapabilities
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class ChannelInfoBroadcastDto : BaseBroadcast() {

    @JsonProperty("channel_id")
    var channelId: Int = Int.MIN_VALUE

    @JsonProperty("system_id")
    var systemId: Int = Int.MIN_VALUE

    @JsonProperty("channel")
    var channel: Int = Int.MIN_VALUE

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("groups")
    var groups: List<GroupDto> = listOf()

    @JsonProperty("channels")
    var channels: List<ChannelDto> = listOf()

    @JsonProperty("active")
    var active: Boolean? = null

    @JsonProperty("subscriber_id")
    var subscriberId: String = ""

    /**
     * Reading this before setCapabilities runs throws, because it is lateinit.
     */
    lateinit var capabilities: List<ChannelCapabilities>

    @JsonIgnore
    override val identifier: String = "server_objects:0/channel_info_broadcast"

    @JsonGetter("capabilities")
    fun capabilitiesString(): String {
        // Returns an empty string while capabilities is unset, so serializing never reads the
        // uninitialized property.
        if (!::capabilities.isInitialized) return ""
        return capabilities.joinToString(", ")
    }

    @JsonSetter("capabilities")
    fun setCapabilities(value: String) {
        this.capabilities = ChannelCapabilities.parse(value.split(",").map { it.trim() })
    }
}
