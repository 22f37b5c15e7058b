/*
 * Suspends to read the current profile's visual contact filter setting.
 */
package com.talderen.smartptt.poc.screen.home

internal suspend fun HomeViewModel.currentVisualFilter() = profileRepository.getCurrentProfileSettingsVisualFilterContacts()
