/*
 * Holds one incoming websocket message as an identifier string and an unparsed JSON payload tree,
 * so callers can pick a handler from the identifier before binding the payload to a concrete type.
 * Jackson fills the two constructor properties from the "identifier" and "payload" fields, while
 * the object records its own creation time. The natural order, built from isHighPriority and that
 * time, puts "call:1/" messages ahead of all others and, within each group, older messages first.
 */
package com.talderen.smartptt.poc.data.webscoket.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * Extra JSON fields beyond identifier and payload are skipped instead of failing deserialization,
 * so messages carrying added fields still parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BaseParsedObject(
    @JsonProperty(value = "identifier") val identifier: String,
    @JsonProperty(value = "payload") val payload: JsonNode?
) : Comparable<BaseParsedObject> {
    /**
     * Set from System.nanoTime when the constructor runs, so it is only meaningful for comparing
     * objects within the same JVM run, not as a clock time. Because it is declared in the body, it
     * is left out of the data class equals, hashCode and copy, and copy() gets a fresh timestamp.
     */
    @JsonIgnore
    val timestamp: Long = System.nanoTime()

    /**
     * Known identifier strings, each made of a subsystem prefix (with a colon and number for all
     * but "core"), a slash, then the message name. Only the CALL_* values begin with "call:1/" and
     * so count as high priority.
     */
    companion object {
        const val CORE_CONNECTION_REQUEST = "core/connection_request"
        const val CORE_CONNECTION_RESPONSE = "core/connection_response"
        const val CORE_RESULT_RESPONSE = "core/result_response"
        const val CORE_SERVER_STATE_BROADCAST = "core/state_broadcast"
        const val CORE_PROMISE_RESPONSE = "core/promise_response"
        const val CORE_PROMISE_CANCEL = "core/promise_cancel"

        const val COMMAND_INITIALIZATION_REQUEST = "command:0/initialization_request"
        const val COMMAND_INITIALIZATION_RESPONSE = "command:0/initialization_response"
        const val COMMAND_BROADCAST = "command:0/command_broadcast"
        const val COMMAND_REQUEST = "command:0/command_request"

        const val DYNAMIC_INITIALIZATION_REQUEST = "dgna:0/initialization_request"
        const val DYNAMIC_INITIALIZATION_RESPONSE = "dgna:0/initialization_response"
        const val DYNAMIC_GROUP_BROADCAST = "dgna:0/group_broadcast"
        const val DYNAMIC_GROUP_UPDATE_REQUEST = "dgna:0/group_update_request"
        const val DYNAMIC_GROUP_UPDATE_RESPONSE = "dgna:0/group_update_response"

        const val CALL_INIT_REQUEST = "call:1/initialization_request"
        const val CALL_INIT_RESPONSE = "call:1/initialization_response"
        const val CALL_TRANSPARENT_REQUEST = "call:1/transmit_request"
        const val CALL_PARTICIPANT_STATE_BRADCAST = "call:1/participant_state_broadcast"
        const val CALL_COMPOSITE_STATE_BRADCAST = "call:1/composite_state_broadcast"
        const val CALL_MISSED_BROADCAST = "call:1/missed_call_broadcast"

        const val LOCATION_INITIALIZATION_REQUEST = "location:0/initialization_request"
        const val LOCATION_INITIALIZATION_RESPONSE = "location:0/initialization_response"
        const val LOCATION_POSITION_BROADCAST = "location:0/position_broadcast"
        const val LOCATION_POSITION_UPDATE_REQUEST = "location:0/position_update_request"
        const val LOCATION_IMMEDIATELY_REQUEST = "location:0/immediately_request"

        const val TEXT_INITIALIZATION_REQUEST = "text:1/initialization_request"
        const val TEXT_INITIALIZATION_RESPONSE = "text:1/initialization_response"
        const val TEXT_CHAT_BROADCAST = "text:1/chat_broadcast"
        const val TEXT_MESSAGE_BROADCAST = "text:1/message_broadcast"
        const val TEXT_MESSAGE_REQUEST = "text:1/message_request"

        const val SERVER_INITIALIZATION_REQUEST = "server_objects:0/initialization_request"
        const val SERVER_INITIALIZATION_RESPONSE = "server_objects:0/initialization_response"
        const val SERVER_SYSTEM_INFO_BROADCAST = "server_objects:0/system_info_broadcast"
        const val SERVER_ACTION_STATE_BROADCAST = "server_objects:0/state_broadcast"
        const val SERVER_CHANNEL_INFO_BROADCAST = "server_objects:0/channel_info_broadcast"
        const val SERVER_ABONENT_INFO_BROADCAST = "server_objects:0/abonent_info_broadcast"
        const val SERVER_UPDATE_ABONENT_INFO_REQUEST = "server_objects:0/update_abonent_info_request"

        const val CROSS_PATCH_INITIALIZATION_REQUEST = "cross_patch:0/initialization_request"
        const val CROSS_PATCH_INITIALIZATION_RESPONSE = "cross_patch:0/initialization_response"
        const val CROSS_PATCH_BROADCAST = "cross_patch:0/broadcast"
        const val CROSS_PATCH_UPDATE_REQUEST = "cross_patch:0/update_request"
        const val CROSS_PATCH_UPDATE_RESPONSE = "cross_patch:0/update_response"

        // From here on the values are plain vals, not const: they are still fixed strings, but
        // cannot serve as annotation arguments, and Java reaches them through Companion getters
        // instead of static fields.
        val EVENT_LOG_INITIALIZATION_REQUEST = "event_log:0/initialization_request"
        val EVENT_LOG_INITIALIZATION_RESPONSE = "event_log:0/initialization_response"

        val EMERGENCY_INITIALIZATION_REQUEST = "emergency:0/initialization_request"
        val EMERGENCY_INITIALIZATION_RESPONSE = "emergency:0/initialization_response"
        val EMERGENCY_BROADCAST = "emergency:0/broadcast"
        val EMERGENCY_UPDATE_REQUEST = "emergency:0/update_request"
        val EMERGENCY_UPDATE_RESPONSE = "emergency:0/update_response"

        val ATTACHMENT_INITIALIZATION_REQUEST = "attachment:0/initialization_request"
        val ATTACHMENT_INITIALIZATION_RESPONSE = "attachment:0/initialization_response"
        val ATTACHMENT_STATE_BROADCAST = "attachment:0/state_broadcast"

        val PERSONALITY_INITIALIZATION_REQUEST = "personality:0/initialization_request"
        val PERSONALITY_INITIALIZATION_RESPONSE = "personality:0/initialization_response"
        val PERSONALITY_CHANGE_ACTIVE_PERSONALITY_REQUEST = "personality:0/change_active_personality_request"
        val PERSONALITY_CHANGE_ACTIVE_PERSONALITY_RESPONSE = "personality:0/change_active_personality_response"
        val PERSONALITY_BROADCAST = "personality:0/personality_broadcast"
    }

    /**
     * Keeps Jackson from treating this is-prefixed boolean method as a "highPriority" property
     * when serializing.
     */
    @JsonIgnore
    fun isHighPriority(): Boolean {
        // Case-insensitive check that is true only for identifiers beginning with "call:1/". For
        // example, "CALL:1/x" matches.
        return this.identifier.startsWith("call:1/", true)
    }

    // High-priority objects sort first; otherwise ordered by creation time.
    override fun compareTo(other: BaseParsedObject): Int {
        // Priority is compared first, and timestamps only break ties within the same priority. The
        // result is never 0: equal timestamps, including an object compared with itself, yield 1.
        // Example: a "call:1/transmit_request" created at t=500 against a "text:1/message_request"
        // from t=100 gives -1, so the newer call still sorts first; two text messages at t=100 and
        // t=200 give -1 for the older one.
        val first = this.isHighPriority()
        val second = other.isHighPriority()
        if (first == second)
            return if (timestamp >= other.timestamp) 1 else -1
        return if (first && !second) -1 else 1
    }

    /**
     * Leaves the timestamp out of the text; a null payload prints as "null", e.g.
     * BaseParsedObject(identifier=core/promise_cancel, payload=null).
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("BaseParsedObject(")
        builder.append("identifier=").append(identifier)
        builder.append(", payload=").append(payload)
        builder.append(")")
        return builder.toString()
    }
}
