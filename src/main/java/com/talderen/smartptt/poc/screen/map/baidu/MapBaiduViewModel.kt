/*
 * Builds the map screen's list of located contacts, filtered and highlighted by a search query,
 * and keeps it current as locations, contacts and emergency states change. Each refresh goes
 * through requestLocations, which joins each location with its mobile or radio-set contact and its
 * emergency state, turns matches into LocationViewData and publishes the result through
 * locationsLiveData. The listen functions start collectors that call requestLocations again. The
 * query, highlight color and loaded location settings are shared state read by the view-data
 * builders, and locationsMap holds the last published result so contact updates can be checked
 * against it.
 */
package com.talderen.smartptt.poc.screen.map.baidu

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
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData
import com.talderen.smartptt.poc.screen.map.data.LocationViewData

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repositories are passed in by Factory; contactsRepository and profileRepository are public, the
 * others are reachable only from inside this class.
 */
class MapBaiduViewModel(
    private val locationRepository: LocationRepository,
    val contactsRepository: ContactsRepository,
    val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
    private val callsManager: CallsManager,
) : ViewModel() {

    /**
     * Receives a new map after every completed refresh, keyed by the location repository's map
     * keys.
     */
    val locationsLiveData = MutableLiveData<Map<String, LocationViewData>>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    /**
     * Copy of the last published map; listenContacts reads its keys to decide whether a contact
     * update affects what is shown.
     */
    var locationsMap: Map<String, LocationViewData> = emptyMap()

    private var searchQuery: String = ""
    /**
     * Color for highlighted query text; a change takes effect only on the next refresh.
     */
    var searchQueryColorCode: Int = Color.WHITE

    /**
     * Holds the current refresh, so a new request can cancel one still in progress.
     */
    private var requestLocationsJob: Job? = null
    /**
     * Stays null until the init load finishes; until then the builders fall back to DEGREES as the
     * coordinate format.
     */
    private var locationSettings: ProfileSettingsLocationDomainData? = null

    /**
     * The settings are read on the IO dispatcher and stored back on the ViewModel's main scope.
     */
    init {
        viewModelScope.launch {
            locationSettings = withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsLocation()
            }
        }
    }

    /**
     * Builds a MOBILE entry, taking position and timing from the location and name and online
     * status from the contact.
     */
    private fun createLocationViewData(
        locationDomainData: LocationDomainData,
        mobileDomainData: MobileDomainData,
        emergency: Boolean,
    ) = LocationViewData(
        dataAge = locationDomainData.dataAge,
        contactId = locationDomainData.contactId,
        contactType = ContactType.MOBILE,
        contactName = highlightTextBySearchQuery(mobileDomainData.name),
        contactIsOnline = mobileDomainData.online,
        contactIsEmergency = emergency,
        eventId = locationDomainData.eventId,
        cordFormat = locationSettings?.mapCoordinatesFormatEnumData
            ?: MapCoordinatesFormatEnumData.DEGREES,
        latitude = locationDomainData.latitude,
        longitude = locationDomainData.longitude,
        updateTime = locationDomainData.updateTime,
    )

    /**
     * Same as the mobile builder but tags the entry as RADIO_STATION and takes name and online
     * status from the radio set.
     */
    private fun createLocationViewData(
        locationDomainData: LocationDomainData,
        mobileRadioData: RadioSetDomainData,
        emergency: Boolean,
    ) = LocationViewData(
        dataAge = locationDomainData.dataAge,
        contactId = locationDomainData.contactId,
        contactType = ContactType.RADIO_STATION,
        contactName = highlightTextBySearchQuery(mobileRadioData.name),
        contactIsOnline = mobileRadioData.online,
        contactIsEmergency = emergency,
        eventId = locationDomainData.eventId,
        cordFormat = locationSettings?.mapCoordinatesFormatEnumData
            ?: MapCoordinatesFormatEnumData.DEGREES,
        latitude = locationDomainData.latitude,
        longitude = locationDomainData.longitude,
        updateTime = locationDomainData.updateTime,
    )

    // Colors the occurrences of the search query inside the given name.
    private fun highlightTextBySearchQuery(origin: String): SpannableString {
        // Matches are found case-insensitively, by comparing the upper-cased name with the
        // upper-cased query.
        val originUpper = SpannableString(origin.map { it.uppercaseChar() }.joinToString(""))
        val originQueryUpper = searchQuery.map { it.uppercaseChar() }.joinToString("")

        val spannable = SpannableString(origin)
        // The span length is searchQuery.length. Upper-casing char by char keeps the query and
        // the name at their lengths.
        var bound = originUpper.indexOf(originQueryUpper, 0)

        // The next search starts one past the last match, so overlapping matches each get a span:
        // query "aa" in "aaa" colors [0,2) and [1,3).
        while (bound >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(searchQueryColorCode),
                bound,
                bound + searchQuery.length,
                0,
            )
            bound = originUpper.indexOf(originQueryUpper, bound + 1)
        }

        return spannable
    }

    /**
     * The query test here uses contains, which is case-sensitive, while highlighting ignores case.
     * With an empty query every location whose contact is known passes.
     */
    fun requestLocations() {
        // Cancelling the previous job means only the latest refresh publishes a result.
        requestLocationsJob?.cancel()

        requestLocationsJob = viewModelScope.launch {
            val foundEntries = mutableListOf<Pair<String, LocationViewData>>()

            // Each location entry is checked on its own. A location with no matching mobile or
            // radio-set contact yields nothing.
            locationRepository.locationsDomainDataMap.entries.forEach { locationEntity ->
                val mobileEntity =
                    contactsRepository.mobileDomainDataMap[locationEntity.value.contactId]
                val mobileRadioEntity =
                    contactsRepository.radioSetDomainDataMap[locationEntity.value.contactId]
                val reactionEntity = emergencyRepository.getContactEmergencyState(
                    locationEntity.value.contactId,
                )
                // A contact with no recorded emergency state counts as not in emergency.
                val isEmergency = reactionEntity?.isEmergency ?: false

                val locationEntry = withContext(Dispatchers.IO) {
                    when {
                        // The mobile contact is tried first. If an id is in both maps and the
                        // mobile name matches, the entry is a mobile one; the radio set is used
                        // only when the mobile name is missing or does not match.
                        mobileEntity?.name?.contains(searchQuery) == true -> {
                            locationEntity.key to createLocationViewData(
                                locationDomainData = locationEntity.value,
                                mobileDomainData = mobileEntity,
                                emergency = isEmergency,
                            )
                        }

                        mobileRadioEntity?.name?.contains(searchQuery) == true -> {
                            locationEntity.key to createLocationViewData(
                                locationDomainData = locationEntity.value,
                                mobileRadioData = mobileRadioEntity,
                                emergency = isEmergency,
                            )
                        }

                        else -> null
                    }
                }

                if (locationEntry != null) {
                    foundEntries.add(locationEntry)
                }
            }

            // locationsMap is updated before the LiveData, so listeners that fire after
            // publication compare against the same set of keys.
            locationsMap = foundEntries.toMap()
            locationsLiveData.value = locationsMap
        }
    }

    /**
     * Changing the query always triggers a full refresh, which cancels any refresh still running.
     */
    fun setSearchQuery(query: String) {
        searchQuery = query
        requestLocations()
    }

    /**
     * Builds one entry directly, without the search filter, returning null when the contact has no
     * location or is in neither contact map.
     */
    fun getLocationByContactId(contactId: String): LocationViewData? {
        val locationDomainData: LocationDomainData? =
            locationRepository.locationsDomainDataMap[contactId]
        val mobileDomainData: MobileDomainData? = contactsRepository.mobileDomainDataMap[contactId]
        val radioSetDomainData: RadioSetDomainData? =
            contactsRepository.radioSetDomainDataMap[contactId]
        val contactEmergencyDomainData: EmergencyStateDomainData? =
            emergencyRepository.getContactEmergencyState(contactId)
        val contactEmergencyState =
            contactEmergencyDomainData?.isEmergency ?: false

        return when {
            // As in requestLocations, a mobile contact takes precedence over a radio set with the
            // same id.
            locationDomainData != null && mobileDomainData != null -> {
                createLocationViewData(
                    locationDomainData = locationDomainData,
                    mobileDomainData = mobileDomainData,
                    emergency = contactEmergencyState,
                )
            }

            locationDomainData != null && radioSetDomainData != null -> {
                createLocationViewData(
                    locationDomainData = locationDomainData,
                    mobileRadioData = radioSetDomainData,
                    emergency = contactEmergencyState,
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Posts the user's own emergency flag only when a state exists, so a missing state leaves the
     * previous value in place.
     */
    fun requestEmergencyState() {
        val target = emergencyRepository.getContactEmergencyState(profileRepository.userId)
        if (target != null) {
            userEmergencyStateLiveData.value = target.isEmergency
        }
    }

    /**
     * Makes the contact the current push-to-talk target via the calls manager, inside the
     * ViewModel scope.
     */
    fun attachContactToPtt(contactId: String) {
        viewModelScope.launch {
            callsManager.setSelectedContactId(contactId)
        }
    }

    /**
     * Cancels every child of viewModelScope, so the listen collectors and any running refresh
     * stop. Each listener must be started again to resume.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Refreshes only when an update touches a contact currently shown. For example, a mobile pack
     * with keys {a, b} against shown keys {b, c} is not disjoint, so it triggers requestLocations.
     */
    fun listenContacts() {
        viewModelScope.launch {
            contactsRepository.contactFlow.collect {
                coroutineContext.ensureActive()
                // Two pack types are handled; any other emission matches neither check and is
                // ignored.
                val isEqualCommonContacts = (it is MobileDomainDataPack) &&
                    !Collections.disjoint(locationsMap.keys, it.mobileMap.keys)
                val isEqualCommonGroups = (it is RadioSetDomainDataPack) &&
                    !Collections.disjoint(locationsMap.keys, it.radioSetMap.keys)
                if (isEqualCommonContacts || isEqualCommonGroups) {
                    requestLocations()
                }
            }
        }
    }

    /**
     * The user's own emergency change goes only to userEmergencyStateLiveData, while another
     * contact's change refreshes the list because entries carry emergency flags.
     */
    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                coroutineContext.ensureActive()
                if (it.id == profileRepository.userId) {
                    userEmergencyStateLiveData.value = it.isEmergency
                } else {
                    // Ids the contacts repository reports as groups are skipped, since group
                    // states do not change any location entry.
                    if (!contactsRepository.isGroupDomainData(it.id)) {
                        requestLocations()
                    }
                }
            }
        }
    }

    /**
     * Each location emission triggers a full refresh rather than an update of the single changed
     * entry.
     */
    fun listenLocations() {
        viewModelScope.launch {
            locationRepository.locationFlow.collect {
                coroutineContext.ensureActive()
                requestLocations()
            }
        }
    }

    /**
     * Ignores modelClass and always constructs a MapBaiduViewModel, so the unchecked cast holds
     * only when it is asked for that class.
     */
    class Factory(
        private val locationRepository: LocationRepository,
        private val contactsRepository: ContactsRepository,
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
        private val callsManager: CallsManager,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MapBaiduViewModel(
                locationRepository = locationRepository,
                contactsRepository = contactsRepository,
                profileRepository = profileRepository,
                emergencyRepository = emergencyRepository,
                callsManager = callsManager,
            ) as T
        }

    }

}
