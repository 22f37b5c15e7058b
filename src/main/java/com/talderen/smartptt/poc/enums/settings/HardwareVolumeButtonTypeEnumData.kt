/*
 * Maps an integer setting to a volume-button action, treating any code other than 1 as PTT.
 */
package com.talderen.smartptt.poc.enums.settings

enum class HardwareVolumeButtonTypeEnumData(val value: Int) {
    PTT(0),
    EMERGENCY(1);

    companion object {
        fun parse(value: Int): HardwareVolumeButtonTypeEnumData {
            return values().find { it .value == value } ?: PTT
        }
    }
}
