/*
 * Enumerates call-history status strings and maps any unrecognized one to UNDEFINED.
 */
package com.talderen.smartptt.poc.rest.data.eventlog

enum class CallHistoryMessageStatus(val value: String) {
    UNDEFINED("undefined"),
    PRIVATE_CALL("privatecall"),
    GROUP_CALL("groupcall"),
    EMERGENCY_CALL("emergencycall"),
    EMERGENCY_PRIVATE_CALL("emergencyprivatecall"),
    ONLINE("online"),
    OFFLINE("offline"),
    ALARM_RESOLVE("alarmresolve");

    companion object {
        /**
         * return@run leaves only the run block with the first match, so UNDEFINED is the block's
         * value when nothing matches.
         */
        fun parse(value: String) = run {
            for (v in values()) {
                if (v.value == value) return@run v
            }
            UNDEFINED
        }
    }
}
