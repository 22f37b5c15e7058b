/*
 * One member of a dynamic group. The status is stored as a DynamicGroupSubscriberStatus but
 * exchanged as a string: the getter writes its value and the setter parses incoming text. The name
 * defaults to empty.
 */
package com.talderen.smartptt.poc.data.webscoket.data.dgna

import com.talderen.smartptt.poc.enums.dgna.DynamicGroupSubscriberStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class DynamicGroupSubscriberDto(
        @JsonProperty("id")
        var id: String,
        var name: String = "",
        var status: DynamicGroupSubscriberStatus
) {
    @JsonGetter("status")
    fun getStatusValue(): String {
        return status.value
    }

    @JsonSetter("status")
    public fun setStatus(value: String) {
        status = DynamicGroupSubscriberStatus.parse(value)
    }
}
