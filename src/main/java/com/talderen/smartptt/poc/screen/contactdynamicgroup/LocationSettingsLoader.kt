/*
 * Reads the current profile's location settings from the view model's profile repository.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

class LocationSettingsLoader(
    private val viewModel: DynamicGroupViewModel
) {
    fun run() = viewModel.profileRepository.getCurrentProfileSettingsLocation()
}
