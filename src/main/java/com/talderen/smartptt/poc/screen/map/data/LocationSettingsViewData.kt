/*
 * Holds the map coordinate format setting as a plain integer.
 */
package com.talderen.smartptt.poc.screen.map.data

data class LocationSettingsViewData(
    val cordFormat: Int
)
