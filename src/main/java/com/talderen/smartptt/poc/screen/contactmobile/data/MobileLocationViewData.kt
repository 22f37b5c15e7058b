/*
 * Immutable value pairing a latitude and longitude with two map-source flags and the coordinate
 * format used to display them.
 */
package com.talderen.smartptt.poc.screen.contactmobile.data

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData

data class MobileLocationViewData(
    val lat: Double,
    val lon: Double,
    val useOsm: Boolean,
    val useBaidu: Boolean,
    val cordFormat: MapCoordinatesFormatEnumData,
)
