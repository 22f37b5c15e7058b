/*
 * Resolves an integer setting to a map provider; any code except 1 yields GOOGLE.
 */
package com.talderen.smartptt.poc.enums.settings

enum class MapProvidersEnumData(val value: Int) {
    GOOGLE(0),
    BAIDU(1);

    companion object {
        fun parse(value: Int): MapProvidersEnumData {
            return values().find { it .value == value } ?: GOOGLE
        }
    }
}
