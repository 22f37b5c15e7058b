/*
 * Reply to a dynamic group update, holding an optional id, message and type. The type string is
 * parsed into DynamicResponseStatus when read and written back as its value.
 */
package com.talderen.smartptt.poc.data.webscoket.data.dgna

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.dgna.DynamicResponseStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class DynamicGroupUpdateResponseDto : IJsonSerializable {

    @JsonGetter("type")
    fun getTypeValue(): String? {
        return type?.value
    }

    @JsonSetter("type")
    fun setType(value: String) {
        type = DynamicResponseStatus.parse(value)
    }

    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("message")
    var message: String? = null

    var type: DynamicResponseStatus? = null

    override val identifier = "dgna:0/group_update_response"

}
