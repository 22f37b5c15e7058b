/*
 * Keeps the latest known position of each contact and publishes it on a shared flow. Position
 * broadcasts from the WebSocket are mapped to domain data, cached in an expiring map keyed by
 * contactId and emitted at once. When an entry's 60-second lifetime ends, the expiry callback
 * raises its dataAge and either re-caches and re-emits it or emits it a last time. A lost or
 * absent connection clears the cache. It also sends location init and position update requests,
 * and maps the init responses.
 */
package com.talderen.smartptt.poc.repo

import android.location.Location
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.data.webscoket.data.location.LocationInitializationRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.location.LocationInitializationResponseDto
import com.talderen.smartptt.poc.data.webscoket.data.location.PositionBroadcastDto
import com.talderen.smartptt.poc.data.webscoket.data.location.PositionUpdateRequestDto
import com.talderen.smartptt.poc.repo.data.location.LocationDomainData
import com.talderen.smartptt.poc.repo.data.location.LocationInitializationResponseDomainData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.jodah.expiringmap.ExpirationListener
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationRepository @Inject constructor(
        private val connectionInstance: ConnectionInstance,
        private val webSocketApi: WebSocketApi,
) {

    /**
     * With no replay, a value emitted while nobody collects is lost, and emit suspends until every
     * current collector has taken the value.
     */
    val locationFlow = MutableSharedFlow<LocationDomainData>()

    /**
     * Main dispatcher, so the expiry callbacks, which ExpiringMap runs on its own listener thread,
     * are moved to the main thread before they touch the map and the flow.
     */
    private val locationRepoScope = CoroutineScope(Dispatchers.Main + Job())

    var currentLocation: Location? = null

    /**
     * Entries are dropped 60 seconds after they are stored; the listener then ages them rather
     * than letting them vanish silently.
     */
    val locationsDomainDataMap: ExpiringMap<String, LocationDomainData> = ExpiringMap
            .builder()

            .expiration(60, TimeUnit.SECONDS)
            .expirationPolicy(ExpirationPolicy.CREATED) //default value is CREATED
            .asyncExpirationListener(ExpirationListener<String, LocationDomainData> { key, locationDomainData ->
                handleExpiredLocationDomainData(key, locationDomainData)
            })
            .build()

    /**
     * Must stay below the field declarations: both listeners use the scope and the map, and Kotlin
     * runs property initializers and init blocks in source order.
     */
    init {
        listenConnectionState()
        listenLocationsUpdate()
    }

    internal fun mapLocationInitResponseDtoToDomainData(locationInitializationResponseDto: LocationInitializationResponseDto): LocationInitializationResponseDomainData {
        var osmTilesServerUrl = locationInitializationResponseDto.osmTilesServerUrl

        if (!(osmTilesServerUrl.isNullOrBlank()) && !(osmTilesServerUrl.endsWith("/"))) {
            osmTilesServerUrl += "/"
        }
        return LocationInitializationResponseDomainData(
                result = locationInitializationResponseDto.result,
                reasons = locationInitializationResponseDto.reasons,
                googleMapApiKey = locationInitializationResponseDto.googleMapApiKey,
                baiduMapApiKey = locationInitializationResponseDto.baiduMapApiKey,
                osmTilesServerUrl = osmTilesServerUrl
        )
    }

    internal fun mapLocationPositionBroadcastDtoToDomainData(position: PositionBroadcastDto): LocationDomainData {
        // dataAge 0 marks a fresh fix and is the starting point of the 25-step aging in
        // handleExpiredLocationDomainData.
        return LocationDomainData(
                dataAge = 0,
                contactId = position.abonentId,
                eventId = position.eventId,
                latitude = position.latitude,
                longitude = position.longtitude,
                updateTime = position.updateTime)
    }

    fun getLocationModuleInitResponseFlow(): Flow<LocationInitializationResponseDomainData> {
        // Nothing is cached here; each collector maps the DAO flow on its own.
        return webSocketApi.webSocketDao.locationInitializationResponseFlow.map {
            mapLocationInitResponseDtoToDomainData(it)
        }
    }


    fun sendPositionUpdateRequest(latitude: Double, longitude: Double, velocity: Double, updateTime: String) {
        Timber.d("sendPositionUpdateRequest")
        // promiseId is read from webSocketApi at the moment of sending.
        webSocketApi.sendMessage(
                PositionUpdateRequestDto(
                        promiseId = webSocketApi.promiseId,
                        latitude = latitude,
                        longitude = longitude,
                        velocity = velocity,
                        updateTime = updateTime
                )
        )
    }

    internal fun clearCachedData() {
        locationsDomainDataMap.clear()
    }

    private fun handleExpiredLocationDomainData(key: String, locationDomainData: LocationDomainData) {
        locationRepoScope.launch {
            // Trace for one entry: 0 to 25, 25 to 50 and 50 to 75 are stored again, each starting
            // another 60-second period. The fourth expiry gives 75+25 == 100, so that copy is only
            // emitted and the contact leaves the cache after about four minutes without
            // broadcasts.
            if ((locationDomainData.dataAge + 25) == 100) {
                val locationDomainDataExpired = locationDomainData.copy(dataAge = 100)
                locationFlow.emit(locationDomainDataExpired)
            } else {
                val locationDomainDataUpdated = locationDomainData.copy(dataAge = locationDomainData.dataAge + 25)
                locationsDomainDataMap[key] = locationDomainDataUpdated
                locationFlow.emit(locationDomainDataUpdated)
            }

        }
    }

    private fun listenConnectionState() {
        locationRepoScope.launch {
            connectionInstance.stateFlow.collect {
                ensureActive()
                when (it) {
                    is ConnectionInstance.ConnectionState.NotConnected,
                    is ConnectionInstance.ConnectionState.ConnectionLost -> {
                        // Disconnecting empties the cache, so positions from the old session are
                        // not kept in the map.
                        clearCachedData()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun listenLocationsUpdate() {
        locationRepoScope.launch {
            webSocketApi.webSocketDao.positionBroadcastFlow
                    .map { position ->
                        mapLocationPositionBroadcastDtoToDomainData(position)
                    }.collect {
                        ensureActive()
                        Timber.d("listenLocationsUpdate, $it")
                        // A new broadcast for the same contact overwrites the aged entry, so its
                        // dataAge is back to 0.
                        locationsDomainDataMap[it.contactId] = it
                        locationFlow.emit(it)
                    }
        }
    }

    fun sendLocationModuleInitRequest() {
        // The reply arrives through getLocationModuleInitResponseFlow, not as a return value.
        webSocketApi.sendMessage(
                LocationInitializationRequestDto()
        )
    }
}
