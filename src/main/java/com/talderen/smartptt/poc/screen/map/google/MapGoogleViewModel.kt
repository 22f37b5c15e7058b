/*
 * Builds map markers for contacts that have a known location, filtered by a name search, and
 * exposes them through locationsLiveData. Each marker joins a location with its mobile or
 * radio-set contact, its emergency flag and the profile's coordinate format, and colours the parts
 * of the name that match the query. Contact, emergency and location flows, plus query changes, all
 * lead to requestLocations, which rebuilds locationsMap and publishes it. The listen methods must
 * be called by the screen before any flow drives updates. The profile location settings load
 * asynchronously in init, so markers built before that finishes use DEGREES.
 */
package com.talderen.smartptt.poc.screen.map.google

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainDataPack
import com.talderen.smartptt.poc.repo.data.location.LocationDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData
import com.talderen.smartptt.poc.screen.map.data.LocationViewData

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapGoogleViewModel(
    private val locationRepository: LocationRepository,
    private val contactsRepository: ContactsRepository,
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
    private val callsManager: CallsManager,
) : ViewModel() {

    /**
     * Keyed by the location id from locationsDomainDataMap, not by contact id.
     */
    val locationsLiveData = MutableLiveData<Map<String, LocationViewData>>()
    /**
     * Holds the current rebuild so a newer requestLocations call can cancel it; at most one
     * rebuild runs at a time.
     */
    private var requestLocationsJob: Job? = null
    private var searchQuery = ""
    /**
     * Read only when names are built, so a new colour shows on the next rebuild.
     */
    private var searchQueryColorCode = Color.WHITE
    /**
     * Last published result; listenContacts checks its keys to decide whether a contact change
     * needs a rebuild.
     */
    var locationsMap = mapOf<String, LocationViewData>()

    private var locationSettings: ProfileSettingsLocationDomainData? = null

    /**
     * Until this load completes, locationSettings is null and every marker falls back to DEGREES.
     */
    init {
        viewModelScope.launch {
            locationSettings = withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsLocation()
            }
        }
    }

    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    fun attachContactToPtt(contactId: String) {
        viewModelScope.launch {
            callsManager.setSelectedContactId(contactId)
        }
    }

    /**
     * Cancels every coroutine started in viewModelScope, including the listeners and any running
     * rebuild. The scope stays usable, so the listen methods must be called again to resume
     * updates.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Looks up the contact id directly and prefers a mobile contact over a radio set. Unlike
     * requestLocations, it does not filter by the search query, though the name is still
     * highlighted with it. A missing emergency state counts as false.
     */
    fun getLocationByContactId(contactId: String): LocationViewData? {
        val locationDomainData = locationRepository.locationsDomainDataMap[contactId]
        val mobileDomainData = contactsRepository.mobileDomainDataMap[contactId]
        val radioDomainData = contactsRepository.radioSetDomainDataMap[contactId]
        val contactEmergencyState = emergencyRepository.getContactEmergencyState(contactId)

        val isEmergency = contactEmergencyState?.isEmergency ?: false

        return if (locationDomainData != null && mobileDomainData != null) {
            createLocationViewData(locationDomainData, mobileDomainData, isEmergency)
        } else if (locationDomainData != null && radioDomainData != null) {
            createLocationViewData(locationDomainData, radioDomainData, isEmergency)
        } else {
            null
        }
    }

    /**
     * Pack types other than mobile and radio set are ignored. Example: if locationsMap keys are
     * {a, b}, a mobile pack with keys {b, c} overlaps and triggers a rebuild, while one with keys
     * {c} does not.
     */
    fun listenContacts() {
        viewModelScope.launch {
            contactsRepository.contactFlow.collect {
                val mobileContainLocation = it is MobileDomainDataPack &&
                        !Collections.disjoint(locationsMap.keys, it.mobileMap.keys)
                val radioSetContainLocation = it is RadioSetDomainDataPack &&
                        !Collections.disjoint(locationsMap.keys, it.radioSetMap.keys)

                if (mobileContainLocation || radioSetContainLocation) {
                    requestLocations()
                }
            }
        }
    }

    /**
     * The user's own state updates userEmergencyStateLiveData without a rebuild, and group ids are
     * skipped. Any other id rebuilds the map so the marker's emergency flag is refreshed.
     */
    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                if (it.id == profileRepository.userId) {
                    userEmergencyStateLiveData.value = it.isEmergency
                } else if (!contactsRepository.isGroupDomainData(it.id)) {
                    requestLocations()
                }
            }
        }
    }

    fun listenLocations() {
        viewModelScope.launch {
            locationRepository.locationFlow.collect {
                requestLocations()
            }
        }
    }

    /**
     * With no stored state for the user, the live data keeps its previous value.
     */
    fun requestEmergencyState() {
        val emergencyStateDomainData =
            emergencyRepository.getContactEmergencyState(profileRepository.userId)

        if (emergencyStateDomainData != null) {
            userEmergencyStateLiveData.value = emergencyStateDomainData.isEmergency
        }
    }

    /**
     * Rebuilds the whole map from the current repository snapshots. The previous job is cancelled
     * first, so only the latest call publishes. An entry whose contact is missing or fails the
     * query is dropped.
     */
    fun requestLocations() {
        requestLocationsJob?.cancel()

        requestLocationsJob = viewModelScope.launch {
            locationsMap = locationRepository.locationsDomainDataMap
                .mapNotNull { (locationId, locationDomainData) ->
                    val mobileDomainData =
                        contactsRepository.mobileDomainDataMap[locationDomainData.contactId]
                    val radioStationDomainData =
                        contactsRepository.radioSetDomainDataMap[locationDomainData.contactId]
                    // A contact with no emergency record is shown as not in emergency.
                    val isEmergency = emergencyRepository.getContactEmergencyState(
                        locationDomainData.contactId
                    )?.isEmergency ?: false

                    // mapNotNull is inline, so this suspending call is allowed per entry. A
                    // cancelled rebuild stops at the next withContext instead of publishing a
                    // stale map.
                    withContext(Dispatchers.IO) {
                        // contains is case-sensitive, so query "Al" keeps "Alpha" but drops
                        // "alpha". An empty query matches every name. If the mobile name fails,
                        // the radio set with the same contact id is tried next.
                        if (mobileDomainData != null && mobileDomainData.name.contains(searchQuery)) {
                            locationId to createLocationViewData(
                                locationDomainData,
                                mobileDomainData,
                                isEmergency
                            )
                        } else if (radioStationDomainData != null && radioStationDomainData.name.contains(
                                searchQuery
                            )
                        ) {
                            locationId to createLocationViewData(
                                locationDomainData,
                                radioStationDomainData,
                                isEmergency
                            )
                        } else {
                            null
                        }
                    }
                }.toMap()

            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            locationsLiveData.value = locationsMap
        }
    }

    /**
     * Mobile variant; name highlighting and the coordinate format both read the view model's
     * current state at build time.
     */
    private fun createLocationViewData(
        locationDomainData: LocationDomainData,
        mobileDomainData: MobileDomainData,
        isEmergency: Boolean
    ) = LocationViewData(
        dataAge = locationDomainData.dataAge,
        contactId = locationDomainData.contactId,
        contactType = ContactType.MOBILE,
        contactName = highlightTextBySearchQuery(mobileDomainData.name),
        contactIsOnline = mobileDomainData.online,
        contactIsEmergency = isEmergency,
        eventId = locationDomainData.eventId,
        cordFormat = locationSettings?.mapCoordinatesFormatEnumData
            ?: MapCoordinatesFormatEnumData.DEGREES,
        latitude = locationDomainData.latitude,
        longitude = locationDomainData.longitude,
        updateTime = locationDomainData.updateTime
    )

    /**
     * Radio-set variant; it differs from the mobile one only in contact type and the source of the
     * name and online flag.
     */
    private fun createLocationViewData(
        locationDomainData: LocationDomainData,
        radioSetDomainData: RadioSetDomainData,
        isEmergency: Boolean
    ) = LocationViewData(
        dataAge = locationDomainData.dataAge,
        contactId = locationDomainData.contactId,
        contactType = ContactType.RADIO_STATION,
        contactName = highlightTextBySearchQuery(radioSetDomainData.name),
        contactIsOnline = radioSetDomainData.online,
        contactIsEmergency = isEmergency,
        eventId = locationDomainData.eventId,
        cordFormat = locationSettings?.mapCoordinatesFormatEnumData
            ?: MapCoordinatesFormatEnumData.DEGREES,
        latitude = locationDomainData.latitude,
        longitude = locationDomainData.longitude,
        updateTime = locationDomainData.updateTime,
    )

    /**
     * Refilters immediately, which also re-highlights every shown name.
     */
    fun setSearchQuery(query: String) {
        this.searchQuery = query
        requestLocations()
    }

    fun setSearchQueryColorCode(colorCode: Int) {
        this.searchQueryColorCode = colorCode
    }

    /**
     * Matches are found in an uppercased copy, but the spans go on the original text, so the
     * highlighting ignores case. uppercaseChar maps each char to one char, so indexes in both
     * strings line up. Example: "Bob bob" with query "ob" gets spans [1,3) and [5,7).
     */
    private fun highlightTextBySearchQuery(text: String): SpannableString {
        val searchQueryLength = searchQuery.length

        val nameLocSpannable = SpannableString(text.map { it.uppercaseChar() }.joinToString(""))
        val searchQuerySpannable = searchQuery.map { it.uppercaseChar() }.joinToString("")
        val nameSpannable = SpannableString(text)

        var startIndex = nameLocSpannable.indexOf(searchQuerySpannable)

        // Every match ignores case
        while (startIndex >= 0) {
            val endIndex = startIndex + searchQueryLength

            nameSpannable.setSpan(
                ForegroundColorSpan(searchQueryColorCode),
                startIndex,
                endIndex,
                0
            )
            // Searching from startIndex + 1 also finds overlapping matches: "aaa" with query "aa"
            // gets spans at 0 and 1.
            startIndex = nameLocSpannable.indexOf(searchQuerySpannable, startIndex + 1)
        }

        return nameSpannable
    }

    class Factory(
        private val locationRepository: LocationRepository,
        private val contactsRepository: ContactsRepository,
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
        private val callsManager: CallsManager,
    ) : ViewModelProvider.Factory {
        /**
         * Builds a MapGoogleViewModel from the held repositories whatever modelClass is requested,
         * cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MapGoogleViewModel(
                locationRepository,
                contactsRepository,
                profileRepository,
                emergencyRepository,
                callsManager,
            ) as T
        }
    }
}
