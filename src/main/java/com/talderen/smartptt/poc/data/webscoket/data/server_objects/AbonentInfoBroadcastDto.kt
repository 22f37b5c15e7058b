/*
 * Holds a subscriber info broadcast read from JSON. Plain fields map by their @JsonProperty names,
 * while reason and type arrive as strings and the two @JsonSetter methods turn them into enums.
 * The identifier string is kept out of JSON.
 */
package com.talderen.smartptt.poc.data.webscoket.data.server_objects

import com.talderen.smartptt.poc.data.webscoket.data.BaseBroadcast
import com.talderen.smartptt.poc.enums.server_objects.SubscriberInfoChangedReasons
import com.talderen.smartptt.poc.enums.server_objects.SubscriberType
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class AbonentInfoBroadcastDto : BaseBroadcast() {
    @JsonProperty("presence")
    var presence: Boolean? = null

    @JsonProperty("abonent_id")
    var abonentId: String = ""

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("channel_id")
    var channelId: Int = Int.MIN_VALUE

    var type: SubscriberType = SubscriberType.NEW_API_VALUE

    /**
     * Null until a reason string is parsed.
     */
    var reason: SubscriberInfoChangedReasons? = null

    @JsonIgnore
    override val identifier: String = "server_objects:0/abonent_info_broadcast"

    @JsonSetter("reason")
    fun setReason(value: String) {
        this.reason = SubscriberInfoChangedReasons.parse(value)
    }

    @JsonSetter("type")
    fun setType(value: String) {
        this.type = SubscriberType.parse(value)
    }

}
