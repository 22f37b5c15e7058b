/*
 * Turns each location update into map view data for the current contact and keeps the freshness
 * timer in step. For every emission it reads the profile's map settings on the IO dispatcher and
 * combines them with the location module's init response. It then looks up the contact's stored
 * location and emits the result, or null, downstream.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.repo.data.location.LocationDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationInitializationResponseDomainData
import com.talderen.smartptt.poc.screen.contactmobile.data.MobileLocationViewData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.FlowCollector

import org.threeten.bp.LocalDateTime

import timber.log.Timber

class LocationMapCollector constructor(
    private val collector: FlowCollector<MobileLocationViewData?>,
    private val viewModel: MobileViewModel,
) : FlowCollector<LocationDomainData> {

    override suspend fun emit(value: LocationDomainData) {
        Timber.d("listenLocationFlow.map: $value")
        // Settings are read off the main thread. They may be null, in which case degrees and the
        // non-Baidu, non-OSM defaults apply.
        val profileLocationMapSettings = withContext(Dispatchers.IO) {
            viewModel.profileRepository.getCurrentProfileSettingsLocation()
        }
        val pocInitializationResponse = viewModel.profileRepository.modulesInitializationResponses["location:0"]
        // A missing entry, or one of another type, gives null, which leaves useOsm false.
        val locationInitializationResponse = pocInitializationResponse as? LocationInitializationResponseDomainData
        val viewDataCoordinates = profileLocationMapSettings?.mapCoordinatesFormatEnumData ?: MapCoordinatesFormatEnumData.DEGREES
        // The emitted value is only logged; the lookup by mobileContactId decides the output, so
        // an update for any contact refreshes this contact's view.
        viewModel.locationRepository.locationsDomainDataMap[viewModel.mobileContactId]?.let {
            MobileLocationViewData(
                lat = it.latitude,
                lon = it.longitude,
                useOsm = !(locationInitializationResponse?.osmTilesServerUrl.isNullOrEmpty()),
                useBaidu = profileLocationMapSettings?.mapProviderEnumData == MapProvidersEnumData.BAIDU,
                cordFormat = viewDataCoordinates
            )
        }.also {
            // A found location stamps the current local time and starts delayTimer; none clears
            // the stamp and stops the timer, so both agree with what is shown.
            if (it != null) {
                viewModel.lastLocalLocationDateTime = LocalDateTime.now()
                viewModel.delayTimer.start()
            } else {
                viewModel.lastLocalLocationDateTime = null
                viewModel.delayTimer.stop()
            }
            // Null is emitted as well, so downstream also learns when the contact has no known
            // location.
            collector.emit(it)
        }
    }
}
