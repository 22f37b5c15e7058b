/*
 * Login request for the websocket connection: Jackson writes login, password, api_key and token.
 * Because of NON_NULL inclusion, a null password or token is left out of the JSON.
 */
package com.talderen.smartptt.poc.data.webscoket.data.core

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(value = JsonInclude.Include.NON_NULL)
internal class ConnectionRequestDto(
    @JsonProperty("login")
    val login: String,

    @JsonProperty("password")
    val password: String?,

    @JsonProperty("api_key")
    val apiKey: String,

    @JsonProperty("token")
    val token: String?
) : IJsonSerializable {
    @JsonIgnore
    override val identifier: String = "core/connection_request"
}
