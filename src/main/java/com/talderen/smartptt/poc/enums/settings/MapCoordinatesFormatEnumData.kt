/*
 * Pairs each coordinate display format with an integer code and a title.
 */
package com.talderen.smartptt.poc.enums.settings

enum class MapCoordinatesFormatEnumData(val value: Int, val title: String) {
    DEGREES(0, "Degrees"),
    MINUTES_SECONDS(1, "Minutes & Seconds");

    companion object {
        fun parse(value: Int): MapCoordinatesFormatEnumData {
            return values().find { it .value == value } ?: DEGREES
        }

        fun parse(title: String): MapCoordinatesFormatEnumData {
            // The title must match exactly, so "Minutes & Seconds" gives MINUTES_SECONDS while
            // "Minutes and Seconds" falls back to DEGREES.
            return values().find { it .title == title } ?: DEGREES
        }
    }
}
