/*
 * Holds the attachment initialization reply as Jackson fills it from JSON. Plain fields map
 * directly from snake_case keys. The result and formats_list_selector keys arrive as strings and
 * go through setters that convert them with each enum's parse.
 */
package com.talderen.smartptt.poc.data.webscoket.data.attachment

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.talderen.smartptt.poc.enums.attachment.FormatsListSelector
import com.talderen.smartptt.poc.enums.core.ModuleInitResult
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

class AttachmentInitializationResponseDto : IJsonSerializable {
    @field:JsonProperty("max_size")
    var maxSize: Long? = null

    /**
     * Set only through setResult; reading it before a result key has been deserialized throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: ModuleInitResult

    @field:JsonProperty("reasons")
    var reasons = emptyList<String>()

    @JsonProperty("restricted_formats")
    var restrictedFormats: List<String> = emptyList<String>()

    @JsonProperty("allowable_formats")
    var allowableFormats: List<String> = emptyList<String>()

    /**
     * Stays RESTRICTED when the JSON has no formats_list_selector key.
     */
    var formatsListSelector: FormatsListSelector = FormatsListSelector.RESTRICTED

    @JsonIgnore
    override val identifier: String = BaseParsedObject.ATTACHMENT_INITIALIZATION_RESPONSE

    @JsonSetter("formats_list_selector")
    fun setFormatsListSelector(value: String?) {
        formatsListSelector = FormatsListSelector.parse(value)
    }

    @JsonSetter("result")
    fun setResult(value: String) {
        result = ModuleInitResult.parse(value)
    }

}
