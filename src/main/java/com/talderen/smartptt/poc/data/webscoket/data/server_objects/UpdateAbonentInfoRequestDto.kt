/*
 * Builds an immutable request to update a subscriber's name, tagged with a promise id. All three
 * fields are non-null, so NON_NULL never drops any of them.
 */
package com.talderen.smartptt.poc.data.webscoket.data.server_objects

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class UpdateAbonentInfoRequestDto(
    @JsonProperty("promise_id") val promiseId: Int,
    @JsonProperty("abonent_id") val abonentId: String,
    @JsonProperty("name") val name: String,
) : IJsonSerializable {
    @JsonIgnore
    override val identifier: String = "server_objects:0/update_abonent_info_request"
}
