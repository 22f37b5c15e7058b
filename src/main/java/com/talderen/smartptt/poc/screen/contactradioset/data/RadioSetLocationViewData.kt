/*
 * Location view data: a coordinate pair, flags choosing the map provider, and the format used to
 * show coordinates.
 */
package com.talderen.smartptt.poc.screen.contactradioset.data

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData

data class RadioSetLocationViewData(
    val lat: Double,
    val lon: Double,
    val useOsm: Boolean,
    val useBaidu: Boolean,
    val cordFormat: MapCoordinatesFormatEnumData,
)
