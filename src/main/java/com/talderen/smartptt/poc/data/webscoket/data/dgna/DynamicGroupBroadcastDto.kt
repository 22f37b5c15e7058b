/*
 * Jackson-mapped model of a dynamic group broadcast, with client id, status, id, name and
 * subscribers bound to snake_case JSON keys. The incoming "status" string is turned into a
 * DynamicGroupStatus through its parse function, and status stays null when the key is absent.
 */
package com.talderen.smartptt.poc.data.webscoket.data.dgna

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.dgna.DynamicGroupStatus
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class DynamicGroupBroadcastDto : BaseBroadcast() {

    @JsonProperty("client_id")
    var clientId: String? = null

    @JsonSetter("status")
    public fun setStatus(value: String) {
        status = DynamicGroupStatus.parse(value)
    }

    var status: DynamicGroupStatus? = null

    @JsonProperty("id")
    var id = ""

    @JsonProperty("name")
    var name = ""

    @JsonProperty("subscribers")
    var subscribers: List<DynamicGroupSubscriberDto> = listOf()

    /**
     * Kept out of the JSON body.
     */
    @JsonIgnore
    override val identifier = "dgna:0/group_broadcast"
}
