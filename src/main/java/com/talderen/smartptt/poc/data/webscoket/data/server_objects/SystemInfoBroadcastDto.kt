/*
 * Holds a system info broadcast with an active flag, a name, an id and string parameters. Identity
 * rests on the system id alone.
 */
package com.talderen.smartptt.poc.data.webscoket.data.server_objects

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class SystemInfoBroadcastDto : BaseBroadcast() {
    @JsonProperty("active")
    var active: Boolean = false

    @JsonProperty("name")
    lateinit var name: String

    @JsonProperty("system_id")
    var systemId: Int = 0

    @JsonProperty("params")
    var params: Map<String, String> = mapOf()

    @JsonIgnore
    override val identifier: String = "server_objects:0/system_info_broadcast"

    /**
     * Only exact SystemInfoBroadcastDto instances compare equal, and only by systemId. For
     * example, two broadcasts for system 3 with different names are equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other?.javaClass != SystemInfoBroadcastDto::class.java) false
        else systemId == (other as SystemInfoBroadcastDto).systemId

    /**
     * Matches equals, so equal objects share a hash.
     */
    override fun hashCode(): Int = systemId

}
