/*
 * Holds string identifiers, each an API name followed by a colon and a number, except CORE, which
 * has no suffix; all are compile-time constants.
 */
package com.talderen.smartptt.poc.data.webscoket

object ApiVersions {
    const val CORE = "core"
    const val COMMAND = "command:0"
    const val LOCATION = "location:0"
    const val DYNAMIC_GROUP = "dgna:0"
    const val ATTACHMENT = "attachment:0"
    const val EVENT_LOG = "event_log:0"
    const val EMERGENCY = "emergency:0"
    const val TEXT = "text:1"
    const val CALL = "call:1"
    const val CROSS_PATCH = "cross_patch:0"
    const val PERSONALITY = "personality:0"
    const val SERVER_OBJECT = "server_objects:0"

}
