/*
 * Turns the location repository's position records into map markers. Each record is joined with
 * its contact's mobile or radio-set record and emergency state, filtered by the current search
 * query, and published as a map of LocationViewData through locationsLiveData. The listen methods
 * subscribe to the contact, emergency and location flows, and each one funnels into
 * requestLocations, which cancels any earlier run so only the newest result is posted. searchQuery
 * and locationsMap are shared state: the first drives both filtering and name highlighting, and
 * the second decides whether a contact update needs a refresh. The class also probes the tile
 * server with a single request and reports the user's own emergency flag separately.
 */
package com.talderen.smartptt.poc.screen.map.osm

import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.ContactsRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainData
import com.talderen.smartptt.poc.repo.data.contacts.MobileDomainDataPack
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainData
import com.talderen.smartptt.poc.repo.data.contacts.RadioSetDomainDataPack
import com.talderen.smartptt.poc.repo.data.location.LocationDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationInitializationResponseDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData
import com.talderen.smartptt.poc.screen.map.data.LocationViewData

import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapOsmViewModel(
    private val locationRepository: LocationRepository,
    internal val contactsRepository: ContactsRepository,
    internal val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
    private val clientEventLogRepository: ClientEventLogRepository,
    private val callsManager: CallsManager
) : ViewModel() {

    /**
     * Receives the HTTP status of the tile probe from requestFirstTile, or -1 when the probe fails
     * in any way.
     */
    val osmFirstTileResponseCodeLiveData = MutableLiveData<Int>()

    val userEmergencyStateLiveData = MutableLiveData<Boolean>()
    val locationsLiveData = MutableLiveData<Map<String, LocationViewData>>()
    /**
     * Holds the last map published by requestLocations; listenContacts compares incoming contact
     * keys against its keys.
     */
    var locationsMap: Map<String, LocationViewData> = mapOf()

    /**
     * Stays at its initial value until setSearchQueryColorCode is called, so that call should come
     * before the first query is highlighted.
     */
    private var searchQueryColorCode: Int = -1
    internal var searchQuery: String = ""

    private var requestLocationsJob: Job? = null

    /**
     * Null until the init coroutine finishes loading, and in the meantime every marker built falls
     * back to DEGREES coordinates.
     */
    private var locationSettings: ProfileSettingsLocationDomainData? = null

    init {
        viewModelScope.launch {
            locationSettings = withContext(Dispatchers.IO) {
                profileRepository.getCurrentProfileSettingsLocation()
            }
        }
    }

    /**
     * Builds a marker for a mobile contact. Position, age and event come from the location record,
     * name and online flag come from the contact, and the name is highlighted with the current
     * query.
     */
    private fun createLocationViewData(
        locationDomainData: LocationDomainData,
        mobileDomainData: MobileDomainData,
        isEmergency: Boolean
    ): LocationViewData {
        return LocationViewData(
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
            updateTime = locationDomainData.updateTime,
        )
    }

    /**
     * Radio-set counterpart of the mobile builder: only the contact type and the source of the
     * name and online flag differ.
     */
    private fun createLocationViewData(
        locationDomainData: LocationDomainData,
        radioSetDomainData: RadioSetDomainData,
        isEmergency: Boolean
    ): LocationViewData {
        return LocationViewData(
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
    }

    /**
     * Colors every occurrence of searchQuery in text. For query "ab" on "Abcab" the matches start
     * at 0 and 3, giving spans 0–2 and 3–5. The search resumes one character after each match
     * start, so overlapping matches are all colored: "aa" in "aaa" marks 0–2 and 1–3.
     */
    private fun highlightTextBySearchQuery(text: String): SpannableString {
        val stringSpannable = SpannableString(text)

        // Matches are found case-insensitively in the original text. Spans are
        // applied to the original text, using the query's length for each span's end.
        var startIndex = text.indexOf(searchQuery, ignoreCase = true)
        while (startIndex >= 0) {
            stringSpannable.setSpan(
                ForegroundColorSpan(searchQueryColorCode),
                startIndex,
                startIndex + searchQuery.length,
                0
            )
            startIndex = text.indexOf(searchQuery, startIndex + 1, ignoreCase = true)
        }
        return stringSpannable
    }

    fun setSearchQueryColorCode(arg: Int) {
        searchQueryColorCode = arg
    }

    /**
     * Changing the query rebuilds the whole marker map, since both the filter and the highlighting
     * read searchQuery.
     */
    fun setSearchQuery(query: String) {
        searchQuery = query
        requestLocations()
    }

    /**
     * Looks up a single contact without applying the search filter, and returns null when there is
     * no location or neither contact record exists. A contact found in both contact maps is
     * treated as mobile, and a missing emergency state counts as not in emergency.
     */
    fun getLocationByContactId(contactId: String): LocationViewData? {
        val locationsData = locationRepository.locationsDomainDataMap[contactId]
        val mobileDomainData = contactsRepository.mobileDomainDataMap[contactId]
        val radioSetDomainData = contactsRepository.radioSetDomainDataMap[contactId]
        val isEmergency = emergencyRepository.getContactEmergencyState(contactId)?.isEmergency == true
        return when {
            (locationsData != null && mobileDomainData != null) -> {
                createLocationViewData(locationDomainData = locationsData, mobileDomainData = mobileDomainData, isEmergency = isEmergency)
            }
            (locationsData != null && radioSetDomainData != null) -> {
                createLocationViewData(locationDomainData = locationsData, radioSetDomainData = radioSetDomainData, isEmergency = isEmergency)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Keeps input order and skips ids that have no marker, so the result may be shorter than the
     * input list.
     */
    fun getLocationsByContactsIds(contactsIds: List<String>): List<LocationViewData> {
        val locationViewDataList = mutableListOf<LocationViewData>()
        for (contactId in contactsIds) {
            getLocationByContactId(contactId).also { locationViewData ->
                if (locationViewData != null)
                    locationViewDataList += locationViewData
            }
        }
        return locationViewDataList
    }

    fun getUrl(): String? {
        // Returns null when no initialization response is stored under that key or the stored one
        // is of another type.
        val locationInitializationResponse = profileRepository.modulesInitializationResponses["location:0"] as? LocationInitializationResponseDomainData
        return locationInitializationResponse?.osmTilesServerUrl
    }

    /**
     * Leaves the LiveData untouched when the repository has no state for the user. It sets value
     * directly, so it has to run on the main thread.
     */
    fun requestEmergencyState() {
        val emergencyStateDomainData = emergencyRepository.getContactEmergencyState(profileRepository.userId)
        if (emergencyStateDomainData != null)
            userEmergencyStateLiveData.value = emergencyStateDomainData.isEmergency
    }

    fun requestLocations() {
        // Cancelling first means a quick series of triggers, such as keystrokes or flow events,
        // leaves only the last run to publish.
        requestLocationsJob?.cancel()
        requestLocationsJob = viewModelScope.launch {
            // Entries whose contact has neither record type, or whose name lacks the query, are
            // dropped. The name test uses case-sensitive contains: with query "ab", "Abc" is
            // dropped while "cab" is kept, and an empty query keeps every entry that has a contact
            // record.
            val map = locationRepository.locationsDomainDataMap.mapNotNull { locationsDomainDataEntry ->
                val mobileDomainData = contactsRepository.mobileDomainDataMap[locationsDomainDataEntry.value.contactId]
                val radioSetDomainData = contactsRepository.radioSetDomainDataMap[locationsDomainDataEntry.value.contactId]
                val emergencyStateDomainData = emergencyRepository.getContactEmergencyState(locationsDomainDataEntry.value.contactId)

                // A missing emergency state reads as false.
                val isEmergency = (emergencyStateDomainData?.isEmergency ?: false) == true
                withContext(Dispatchers.IO) {
                    when {
                        (mobileDomainData != null && mobileDomainData.name.contains(searchQuery)) -> {
                            locationsDomainDataEntry.key to createLocationViewData(
                                locationDomainData = locationsDomainDataEntry.value,
                                mobileDomainData = mobileDomainData,
                                isEmergency = isEmergency
                            )
                        }
                        (radioSetDomainData != null && radioSetDomainData.name.contains(searchQuery)) -> {
                            locationsDomainDataEntry.key to createLocationViewData(
                                locationDomainData = locationsDomainDataEntry.value,
                                radioSetDomainData = radioSetDomainData,
                                isEmergency = isEmergency
                            )
                        }
                        else -> {
                            null
                        }
                    }
                }
            }.toMap()
            // Execution is back on the scope's main dispatcher after withContext, so assigning
            // LiveData.value here is allowed.
            locationsMap = map
            locationsLiveData.value = locationsMap
        }

    }

    fun listenContacts() {
        viewModelScope.launch {
            contactsRepository.contactFlow.collect {
                currentCoroutineContext().ensureActive()
                // Collections.disjoint is true when no key is shared, so a pack refreshes markers
                // only if it touches a contact already on the map. With displayed keys {a, b} and
                // pack keys {c}, nothing is rebuilt.
                val isMobileDomainDataPackChanged = it is MobileDomainDataPack && !Collections.disjoint(locationsMap.keys, it.mobileMap.keys)
                val isRadioSetDomainDataPackChanged = it is RadioSetDomainDataPack && !Collections.disjoint(locationsMap.keys, it.radioSetMap.keys)
                if (isMobileDomainDataPackChanged || isRadioSetDomainDataPackChanged)
                    requestLocations()
            }
        }
    }

    fun listenEmergencyFlow() {
        viewModelScope.launch {
            emergencyRepository.getEmergencyStateFlow().collect {
                currentCoroutineContext().ensureActive()
                // Events for the user's own id update the user flag instead of the markers. Events
                // for group ids are ignored, and all others rebuild the markers.
                if (it.id == profileRepository.userId)
                    userEmergencyStateLiveData.value = it.isEmergency
                else if (contactsRepository.isGroupDomainData(it.id).not())
                    requestLocations()
            }
        }
    }

    fun listenLocations() {
        viewModelScope.launch {
            // Every location event triggers a full rebuild, and bursts collapse because
            // requestLocations cancels its predecessor.
            locationRepository.locationFlow.collect {
                currentCoroutineContext().ensureActive()
                requestLocations()
            }
        }
    }

    fun addNewClientEventLogMessage(messageStrRes: Int, messageType: Int) {
        viewModelScope.launch {
            clientEventLogRepository.setClientEventLogDomainData(messageType, messageStrRes)
        }
    }

    fun requestFirstTile() {
        viewModelScope.launch {
            val firstTileResponseCode = withContext(Dispatchers.IO) {
                try {
                    val locationInitializationResponse = profileRepository.modulesInitializationResponses["location:0"] as? LocationInitializationResponseDomainData
                    // Appends the z/x/y path of the single zoom-0 tile by plain concatenation, so
                    // the base URL must end with a slash. A null base URL becomes "null0/0/0.png",
                    // which URL rejects, and the catch then yields -1.
                    val firstTileRequestUrl = locationInitializationResponse?.osmTilesServerUrl + "0/0/0.png"

                    val connection = URL(firstTileRequestUrl).openConnection() as HttpURLConnection
                    connection.doInput = true
                    // This value is in milliseconds and bounds only the connect phase.
                    connection.connectTimeout = 3000
                    // Keeps the system agent from the first "(" onward, behind a Mozilla prefix,
                    // so "Dalvik/2.1.0 (Linux; U; Android 11)" becomes "Mozilla/5.0 (Linux; U;
                    // Android 11)". An agent without "(" makes substring throw, which ends in -1.
                    // The literal fallback applies only when the property is null.
                    val userAgentValue = System.getProperty("http.agent")?.let {
                        val startIndex = it.indexOf("(")
                        val subString = it.substring(startIndex = startIndex)
                        "Mozilla/5.0 $subString"
                    } ?: "Mozilla/5.0 (Linux; U; Android 11; SM-A515F Build/RP1A.200720.012)"
                    connection.addRequestProperty("User-Agent", userAgentValue)

                    connection.connect()
                    // Reading responseCode sends the request and waits for the status line; any
                    // I/O error lands in the catch.
                    connection.responseCode
                } catch (e: Exception) {
                    -1
                }
            }

            // -1 therefore stands for any failure, whether a malformed URL, a timeout or an agent
            // string without a parenthesis.
            osmFirstTileResponseCodeLiveData.value = firstTileResponseCode
        }
    }

    fun attachContactToPtt(contactId: String) {
        viewModelScope.launch {
            callsManager.setSelectedContactId(contactId)
        }
    }

    /**
     * Cancels every coroutine in the scope, including the listeners and a pending settings load,
     * while the scope itself stays usable. The listen methods must be called again to resume
     * updates.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    class Factory(
        private val locationRepository: LocationRepository,
        private val contactsRepository: ContactsRepository,
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository,
        private val clientEventLogRepository: ClientEventLogRepository,
        private val callsManager: CallsManager
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            val viewModel = MapOsmViewModel(
                locationRepository = locationRepository,
                contactsRepository = contactsRepository,
                profileRepository = profileRepository,
                emergencyRepository = emergencyRepository,
                clientEventLogRepository = clientEventLogRepository,
                callsManager = callsManager
            )
            return viewModel as T
        }
    }
}
