/*
 * Contract for JSON-exchanged objects, each exposing its message identifier string.
 */
package com.talderen.smartptt.poc.data.webscoket.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
interface IJsonSerializable {

    /**
     * The message identifier string.
     */
    val identifier: String

}
