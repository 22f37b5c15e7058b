/*
 * Returns the current profile's location settings from the profile repository, or null.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData

private fun MobileViewModel.locSettings(): ProfileSettingsLocationDomainData? {
    return profileRepository.getCurrentProfileSettingsLocation()
}
