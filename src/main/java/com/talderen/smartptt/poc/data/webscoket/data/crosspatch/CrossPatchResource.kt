/*
 * One resource within a cross patch. Its status is held as an enum and exchanged as the enum's
 * string value, and unknown JSON keys are skipped on read.
 */
package com.talderen.smartptt.poc.data.webscoket.data.crosspatch

import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchResourceStatus
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

@JsonIgnoreProperties(ignoreUnknown = true)
data class CrossPatchResource(
    @JsonProperty("id") val id: String,
    var status: CrossPatchResourceStatus
) {
    @JsonGetter("status")
    fun statusValue(): String = status.value

    /**
     * status is a var so this setter can replace it after construction whenever Jackson supplies a
     * status string.
     */
    @JsonSetter("status")
    fun setStatus(value: String) {
        status = CrossPatchResourceStatus.parse(value)
    }
}
