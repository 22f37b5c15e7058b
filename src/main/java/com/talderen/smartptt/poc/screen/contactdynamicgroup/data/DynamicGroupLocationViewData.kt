/*
 * Carries a contact's latitude and longitude together with two map-provider flags and the
 * coordinate display format.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup.data

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData

/**
 * The two provider flags are separate booleans, so nothing here stops both from being true.
 */
data class DynamicGroupLocationViewData(
    val lat: Double,
    val lon: Double,
    val contactId: String,
    val contactName: String,
    val useOsm: Boolean,
    val useBaidu: Boolean,
    val cordFormat: MapCoordinatesFormatEnumData
)
