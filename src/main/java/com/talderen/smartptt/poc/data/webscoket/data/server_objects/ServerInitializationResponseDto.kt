/*
 * Reads the server's initialization reply. Available actions come as a comma-separated string and
 * result as a string, and each setter parses its value into enums. Reasons is a plain string list.
 */
package com.talderen.smartptt.poc.data.webscoket.data.server_objects

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.server_objects.AvailableActions
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class ServerInitializationResponseDto : IJsonSerializable {

    /**
     * Both lateinit fields throw if they are read before their setters run.
     */
    lateinit var availableActions: List<AvailableActions>

    lateinit var result: ModuleInitResult

    @JsonProperty("reasons")
    var reasons: List<String> = listOf()

    @JsonIgnore
    override val identifier: String = "server_objects:0/initialization_response"

    @JsonGetter("available_actions")
    fun availableActionsString(): String {
        if (!(::availableActions.isInitialized)) return ""
        return availableActions.joinToString(", ")
    }

    @JsonGetter("result")
    fun resultString(): String {
        return result.value
    }

    @JsonSetter("available_actions")
    fun setAvailableActions(value: String) {
        this.availableActions = AvailableActions.parse(value.split(",").map { it.trim() })

    }

    @JsonSetter("result")
    fun setResult(value: String) {
        this.result = ModuleInitResult.parse(value)

    }
}
