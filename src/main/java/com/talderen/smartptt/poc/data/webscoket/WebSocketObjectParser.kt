/*
 * Converts between WebSocket JSON text and typed objects using one shared Jackson mapper. Outgoing
 * objects become a one-element array holding an identifier and a payload tree. Incoming text is
 * split into BaseParsedObject envelopes whose nodes can then be bound to concrete classes with
 * parseNode.
 */
package com.talderen.smartptt.poc.data.webscoket

import com.talderen.smartptt.poc.data.webscoket.data.BaseParsedObject
import com.talderen.smartptt.poc.data.webscoket.data.IJsonSerializable
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.DateSerializer
import com.fasterxml.jackson.datatype.threetenbp.ThreeTenModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebSocketObjectParser @Inject constructor() {

    private val mapper = getJsonObjectMapper()

    private fun getJsonObjectMapper(): ObjectMapper = jacksonObjectMapper().apply {
        // Unknown JSON fields are ignored instead of failing, so extra fields sent by the server
        // don't break decoding.
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        SimpleModule().apply {
            addSerializer(java.sql.Date::class.java, DateSerializer())
            registerModule(this)
        }
        registerModule(ThreeTenModule())
    }

    // The serialized object is sent wrapped in a JSON array
    fun convertToJson(jsonObject: IJsonSerializable): String {
        return BaseParsedObject(
            identifier = jsonObject.identifier,
            payload = mapper.valueToTree(jsonObject)
        ).let { objectToWrite ->
            StringBuilder()
                .append('[')
                .append(mapper.writeValueAsString(objectToWrite))
                .append(']')
                .toString()
        }
    }

    fun parseBaseObject(json: String): List<BaseParsedObject> {
        // Iterates over the root's elements, so an empty array yields an empty list. Malformed
        // JSON, or an element that can't bind to BaseParsedObject, throws.
        return mapper.readTree(json).elements().asSequence()
            .map<JsonNode, BaseParsedObject> { node -> mapper.treeToValue(node, BaseParsedObject::class.java) }
            .toList()
    }

    fun <T> parseNode(from: JsonNode?, to: Class<T>): T {
        return mapper.treeToValue(from, to)
    }

}
