/*
 * Maps each raw location update into dynamic-group view data, or into null when the location is
 * not from a known subscriber of the group, and forwards the result downstream. On every emission
 * it reads the profile's location settings, the location module's initialization response and the
 * group's subscriber set from the repositories. It also records the local receipt time and starts
 * or stops the view model's delay timer.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationInitializationResponseDomainData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupLocationViewData
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class LocationMapCollector<T>(
    private val collector: FlowCollector<DynamicGroupLocationViewData?>,
    private val viewModel: DynamicGroupViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val locationDomainData = value as LocationDomainData
        val profileSettingsLocationDomainData = viewModel.profileRepository.getCurrentProfileSettingsLocation()
        val initializationResponse = viewModel.profileRepository.modulesInitializationResponses["location:0"]
        // Safe cast: a missing or differently typed response becomes null, which later makes the
        // OSM tiles flag false.
        val locationInitializationResponse = initializationResponse as? LocationInitializationResponseDomainData
        var viewData: DynamicGroupLocationViewData? = null
        val dynamicGroupSubscribersInfoDomainData = viewModel.contactsRepository
            .getDynamicGroupSubscribersInfoDomainData(viewModel.groupContactId)
        val subscribersIdSet = dynamicGroupSubscribersInfoDomainData.knownContactsIdSet
        // Without location settings, the coordinate format falls back to DEGREES.
        val mapCoordinatesFormatEnumData =
            profileSettingsLocationDomainData?.mapCoordinatesFormatEnumData ?: MapCoordinatesFormatEnumData.DEGREES
        val lastLocIsFromSubs = subscribersIdSet.contains(locationDomainData.contactId)
        Timber.d("locationFlow changed, lastLocIsFromSub: $lastLocIsFromSubs")
        if (lastLocIsFromSubs) {
            // The contact for a subscriber id is cast to MobileDomainData, and any other type
            // throws here.
            val mobileContact = viewModel.contactsRepository
                .getContactDomainData(locationDomainData.contactId) as MobileDomainData
            // The two booleans are true when the initialization response has a non-empty
            // osmTilesServerUrl and when the profile's map provider is BAIDU, respectively.
            viewData = DynamicGroupLocationViewData(
                locationDomainData.latitude,
                locationDomainData.longitude,
                locationDomainData.contactId,
                mobileContact.name,
                !locationInitializationResponse?.osmTilesServerUrl.isNullOrEmpty(),
                profileSettingsLocationDomainData?.mapProviderEnumData == MapProvidersEnumData.BAIDU,
                mapCoordinatesFormatEnumData
            )
            // Stores when this update arrived locally and starts the delay timer.
            viewModel.lastLocalLocationDateTime = LocalDateTime.now()
            viewModel.delayTimer.start()
        } else {
            // A location from outside the group clears the receipt time and stops the timer.
            viewModel.lastLocalLocationDateTime = null
            viewModel.delayTimer.stop()
        }
        // Emitted in both branches, so downstream receives null for non-subscriber locations
        // instead of having them skipped.
        collector.emit(viewData)
    }
}
