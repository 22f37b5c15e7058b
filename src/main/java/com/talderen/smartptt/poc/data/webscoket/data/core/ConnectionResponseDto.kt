/*
 * Holds the server's reply to a connection request as Jackson reads it. The result and
 * server_state strings go through setters that parse them into enums, and the getters write the
 * enums' string values back out. Token and modules start non-null, and their setters drop incoming
 * nulls, so a JSON null keeps the default or an earlier value. The lateinit fields throw if they
 * are read before being set, for example when the reply lacks them.
 */
package com.talderen.smartptt.poc.data.webscoket.data.core

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.core.ServerStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

@JsonInclude(value = JsonInclude.Include.NON_NULL)
class ConnectionResponseDto : IJsonSerializable {
    /**
     * Set only through setResult, which parses the JSON "result" string.
     */
    lateinit var result: ModuleInitResult

    lateinit var serverState: ServerStatus

    @JsonProperty("reasons")
    lateinit var reasons: List<String>

    @JsonProperty("client_id")
    var clientId: String? = null

    // Null values are ignored, the previous value is kept
    @JsonProperty("token")
    var token: String? = ""
        set(value) {
            if (value != null) {
                field = value
            }
        }

    @JsonProperty("server_version")
    lateinit var serverVersion: String

    // Null values are ignored, the previous value is kept
    @JsonProperty("modules")
    var modules: Map<String, String>? = HashMap()
        set(value) {
            if (value != null) {
                field = value
            }
        }

    @JsonIgnore
    override val identifier: String = "core/connection_response"

    /**
     * The output key is result_2, not the result key that setResult reads, so written JSON carries
     * this value under a different name than it is parsed from.
     */
    @JsonGetter("result_2")
    fun resultValue(): String = result.value

    @JsonGetter("server_state")
    fun serverStateValue(): String = serverState.value

    @JsonSetter("result")
    fun setResult(value: String) {
        result = ModuleInitResult.parse(value)
    }

    @JsonSetter("server_state")
    fun setServerState(value: String) {
        serverState = ServerStatus.parse(value)
    }
}
