/*
 * Parses a module's initialisation outcome string into OK, FAILURE, or NEW_API_VALUE.
 */
package com.talderen.smartptt.poc.enums.core

enum class ModuleInitResult(val value: String) {
    NEW_API_VALUE("new_api_value"),
    OK("ok"),
    FAILURE("failure");

    companion object {
        fun parse(value: String): ModuleInitResult {
            ModuleInitResult.values().forEach {
                if (it.value == value)
                    return it
            }
            // Any other string, including "OK" in capitals, ends here.
            return ModuleInitResult.NEW_API_VALUE
        }
    }
}
