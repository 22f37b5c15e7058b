/*
 * Reads the map provider from the current profile's location settings, or null if none.
 */
package com.talderen.smartptt.poc.screen.home

internal suspend fun HomeViewModel.currentMapProvider() = profileRepository.getCurrentProfileSettingsLocation()?.mapProviderEnumData
