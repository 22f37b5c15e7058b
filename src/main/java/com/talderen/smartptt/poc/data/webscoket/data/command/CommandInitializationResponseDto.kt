package com.talderen.smartptt.poc.data.webscoket.data.command

import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

/*
    result - String - Response to initialization request:
    ok – no errors, continue initialization;
    failed – error occurred, should repeat initialization.
     reasons - list of string - List of strings, describing error.
    Example: ["Failed to connect to DB:Connection timeout","Failed to register SIP accounts."]

    Description: Response from abonent to server for initialization request. Defines current state of abonent.
            Depending on abonent state it responses with ok, if everything fine, or failed in case of errors occurs.
  */
class CommandInitializationResponseDto : IJsonSerializable {

    /**
     * Set only through setResult or direct assignment; serializing before either throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: ModuleInitResult

    /**
     * Defaults to an empty list, so an "ok" response sends "reasons": [].
     */
    @JsonProperty("reasons")
    var reasons: List<String> = listOf()

    @field:JsonIgnore
    override val identifier: String = "command:0/initialization_response"

    /**
     * Serializes the result as its wire value such as "ok" or "failed".
     */
    @JsonGetter("result")
    fun getResultValue(): String = result.value

    /**
     * Parses the incoming text via ModuleInitResult.parse instead of matching enum constant names.
     */
    @JsonSetter("result")
    fun setResult(value: String) {
        result = ModuleInitResult.parse(value)
    }

}
