package com.talderen.smartptt.poc.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Handler
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

/**
 * Follows the device location through the platform location service as the profile's location
 * settings say, and sends positions to the server: every update while a send timeout is set, on
 * transmit and on the own emergency.
 */
@Singleton
class LocationManager @Inject constructor(
    internal val locationRepository: LocationRepository,
    internal val profileRepository: ProfileRepository,
    internal val emergencyRepository: EmergencyRepository,
    internal val callRepository: CallRepository,
    internal val smartPttApp: SmartPttApp
) {
    /**
     * SupervisorJob keeps one failing listener coroutine from cancelling the other two. Collection
     * starts on the main thread.
     */
    private val locationManagerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The time zone is taken once when the singleton is built. Later device time zone changes are
     * not seen here.
     */
    internal val timeZone: TimeZone = TimeZone.getDefault()
    // The time SendLocationToServerBlock formats is already shifted to GMT: it goes out as ISO with offset Z
    internal val formatter: DateTimeFormatter =
        DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_LOCAL_DATE_TIME).appendLiteral('Z').toFormatter()

    // true while the profile asks for a position on every update (send timeout on)
    internal var doSendEveryLocation = false

    private val systemLocationManager =
        smartPttApp.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

    /**
     * Every update becomes the current location, whether or not it is sent. Callbacks arrive on
     * the main looper passed below.
     */
    internal val androidLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            locationRepository.currentLocation = location
            if (doSendEveryLocation) {
                sendLocationToServer(location)
            }
        }

        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    companion object {
        /**
         * In seconds. createLocationRequest turns the default 10 into 10000 ms.
         */
        const val DEFAULT_LOCATION_INTERVAL_SEC = 10
    }

    /**
     * All three collectors start on construction, so injecting this class alone begins following
     * connection, call and emergency state.
     */
    init {
        listenConnectionState()
        listenCallState()
        listenEmergencyState()
    }

    // Connected with sharing on starts the listener, anything else stops it
    private fun listenConnectionState() {
        locationManagerScope.launch {
            ConnectionStateFilterFlow(
                combine(
                    profileRepository.connectionStateFlow,
                    ProfileSettingsMapFlow(profileRepository.getCurrentProfileSettingsLocationFlow(), this@LocationManager)
                        .flowOn(Dispatchers.IO),
                    ConnectionPairFunction()::invoke
                )
            ).collect(LocationConnectionStateSafeCollector(this@LocationManager))
        }
    }

    // Location on transmit
    private fun listenCallState() {
        locationManagerScope.launch {
            ProfileSettingsMapFlow(
                CallStateFilterFlow(
                    merge(callRepository.callParticipantStateBroadcastFlow, callRepository.callCompositeStateBroadcastFlow)
                ),
                this@LocationManager
            ).flowOn(Dispatchers.IO).collect(CallStateSafeCollector(this@LocationManager))
        }
    }

    // Location on the own emergency
    private fun listenEmergencyState() {
        locationManagerScope.launch {
            EmergencyStateFilter4(
                EmergencyStateFilter3(
                    EmergencyStateFilter2(
                        EmergencyStateFilter1(emergencyRepository.getEmergencyStateFlow(), this@LocationManager)
                    ),
                    this@LocationManager
                ),
                this@LocationManager
            ).flowOn(Dispatchers.IO).collect(EmergencyStateSafeCollector1<EmergencyStateDomainData>(this@LocationManager))
        }
    }

    /**
     * The request is the update interval in milliseconds.
     */
    internal fun createLocationRequest(intervalSec: Int = DEFAULT_LOCATION_INTERVAL_SEC): Long =
        intervalSec * 1000L

    /**
     * Either fine or coarse permission is enough to continue.
     */
    internal fun startLocationListener(intervalMs: Long) {
        // Without a location permission nothing is listened to
        if (smartPttApp.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            smartPttApp.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // One provider, so one position goes out each period: GPS where it is on, else network
        val provider = listOf(android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER)
            .firstOrNull { systemLocationManager.isProviderEnabled(it) } ?: return
        // Reached only with an enabled provider: with neither GPS nor network on, no updates are
        // requested. A min distance of 0f means updates come on time alone, even when standing
        // still.
        systemLocationManager.requestLocationUpdates(provider, intervalMs, 0f, androidLocationListener, smartPttApp.mainLooper)
        systemLocationManager.getLastKnownLocation(provider)?.let {
            // The last known fix may be old. It is posted rather than run inline, so it is handled
            // after this call returns.
            Handler(smartPttApp.mainLooper).post(TakeLastKnownLocationBlock(this, it))
        }
    }

    internal fun stopLocationListener() {
        systemLocationManager.removeUpdates(androidLocationListener)
    }

    /**
     * A null location is dropped. This path does not check doSendEveryLocation, so transmit and
     * emergency senders always send.
     */
    internal fun sendLocationToServer(location: Location?) {
        location ?: return
        SendLocationToServerBlock(this, location).run()
    }
}
