/*
 * Receives the text module's initialization reply. Capabilities and result arrive as strings and
 * are parsed by setCapabilities and setResult. The other values are filled through their annotated
 * fields.
 */
package com.talderen.smartptt.poc.data.webscoket.data.text

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.talderen.smartptt.poc.enums.text.TextInitializationCapabilities
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class TextInitializationResponseDto : IJsonSerializable {

    /**
     * Reading this before setCapabilities runs throws, and a missing capabilities key leaves it
     * unset.
     */
    lateinit var capabilities: List<TextInitializationCapabilities>

    @field:JsonProperty("last_update_id")
    var lastUpdateId: Int = 0
        /**
         * Code outside this class cannot change it, and Jackson sets the field directly.
         */
        private set

    lateinit var result: ModuleInitResult

    /**
     * Written back out as the result's string value, and throws if setResult never ran.
     */
    @get:JsonGetter("result")
    val resultValue: String
        get() = result.value

    @field:JsonProperty("reasons")
    val reasons: List<String> = emptyList()

    @field:JsonProperty("chats")
    var chats: List<ChatBroadcastDto> = emptyList()

    @JsonIgnore
    override val identifier: String = "text:1/initialization_response"

    // Capabilities arrive as a comma-separated string
    @JsonSetter("capabilities")
    fun setCapabilities(value: String) {
        capabilities = TextInitializationCapabilities.parse(value.split(",").map { it.trim() })
    }

    @JsonSetter("result")
    fun setResult(value: String) {
        result = ModuleInitResult.parse(value)
    }

}
