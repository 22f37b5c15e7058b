/*
 * Keeps one app-wide connection session to the servers. doInitialConnect tries the servers, fills
 * in missing profile settings and marks the session authorized; listenConnection then waits on the
 * websocket state and runs a reconnect loop when that wait ends. Every session value lives in
 * ProfileRepository and is written through updateConnectionInstanceValues, which also emits
 * connection and call state to the UI flows. All jobs share one Main-dispatcher scope, and
 * disconnect cancels the connect and supervise jobs before the sockets and auth state are torn
 * down.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.datagramsocket.DatagramChannelApi
import com.talderen.smartptt.poc.data.datagramsocket.DatagramSocketApi
import com.talderen.smartptt.poc.data.webscoket.WebSocketApi
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum
import com.talderen.smartptt.poc.repo.AttachmentRepository
import com.talderen.smartptt.poc.repo.CallRepository
import com.talderen.smartptt.poc.repo.CommandRepository
import com.talderen.smartptt.poc.repo.CoreRepository
import com.talderen.smartptt.poc.repo.CrosspatchRepository
import com.talderen.smartptt.poc.repo.DynamicGroupRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.EventLogRepository
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.ServerObjectRepository
import com.talderen.smartptt.poc.repo.ServersRepository
import com.talderen.smartptt.poc.repo.TextRepository
import com.talderen.smartptt.poc.repo.data.core.ConnectionResponseDomainData
import com.talderen.smartptt.poc.repo.data.servers.ServerDomainData
import com.talderen.smartptt.poc.rest.RestApi
import com.talderen.smartptt.poc.utils.NetworkMonitor
import com.neovisionaries.ws.client.WebSocketState
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One injected instance. The init block starts the server-list, server-state and app-settings
 * collectors from the constructor, so creating the instance already begins collecting those flows,
 * each collector receiving this instance.
 */
@Singleton
class ConnectionManager @Inject constructor(
    internal val webSocketApi: WebSocketApi,
    private val datagramSocketApi: DatagramSocketApi,
    internal val datagramChannelApi: DatagramChannelApi,
    internal val restApi: RestApi,
    internal val networkMonitor: NetworkMonitor,

    internal val coreRepository: CoreRepository,
    internal val serverObjectRepository: ServerObjectRepository,
    internal val dynamicGroupRepository: DynamicGroupRepository,
    internal val crosspatchRepository: CrosspatchRepository,
    internal val callRepository: CallRepository,
    internal val textRepository: TextRepository,
    internal val locationRepository: LocationRepository,
    internal val commandRepository: CommandRepository,
    internal val eventLogRepository: EventLogRepository,
    internal val emergencyRepository: EmergencyRepository,
    internal val attachmentRepository: AttachmentRepository,
    private val profileRepository: ProfileRepository,
    private val serversRepository: ServersRepository,
    internal val personalityRepository: PersonalityRepository,

    internal val smartPttApp: SmartPttApp
) {
    /**
     * Uses a plain Job, not a SupervisorJob. An uncaught non-cancellation exception in any child
     * cancels this scope and every other job launched from it. No shown code cancels the scope, so
     * it lives as long as the instance.
     */
    private val connectionManagerScope = CoroutineScope(Dispatchers.Main + Job())
    private var connectionJob: Job? = null
    private var disconnectionJob: Job? = null
    private var connectListenJob: Job? = null
    private var appSettingsJob: Job? = null
    private var serverStateJob: Job? = null

    /**
     * Written only when doInitialConnect ends with no successful server and no network error. A
     * later success does not clear it, so it can still hold an earlier failure's results.
     */
    var connectionResultList: List<ConnectionServerResult> = emptyList()
    internal var servers: List<ServerDomainData> = emptyList()

    /**
     * Seconds counted down between failed reconnect attempts. It is read again at the start of
     * each countdown, so a change applies from the next failed attempt onward.
     */
    internal var reconnectTimer = 30 // 30 s
    /**
     * Set by resetReconnectTimer() and cleared by the countdown that consumes it. If it is set
     * while no countdown runs, it stays true and cuts short the next countdown after its first
     * second.
     */
    private var resetReconnectTimer = false

    /**
     * Becomes true only after a successful doInitialConnect and false at the start of disconnect.
     * While it is true, updateAuthInformation does nothing and updateSettingsInformation skips its
     * permission-based rewrites.
     */
    var authorized = false

    /**
     * Each of these launches onto the Main dispatcher, so the collectors start once the main
     * thread is free, not inside the constructor call.
     */
    init {
        fetchAndListenServers()
        listenServerState()
        listenProfileSettings()
    }

    /**
     * Returns at once; the teardown runs later as disconnectionJob on the Main scope. A null
     * errorStrRes gives a NotConnected state with no reason resource.
     */
    fun disconnect(errorStrRes: Int? = null) { // resetting all active protocols
        val currentProfileRepository = profileRepository
        disconnectionJob = connectionManagerScope.launch {
            authorized = false
            // Both jobs are cancelled before the sockets are killed. Because this coroutine and
            // the supervisor share the Main dispatcher, the supervisor cannot resume in between,
            // so it never treats this shutdown as a lost connection and never starts reconnecting.
            connectListenJob?.cancel()
            connectionJob?.cancel()
            webSocketApi.killWebSocketConnection()
            datagramChannelApi.killDatagramSocketConnection()
            // The profile auth reset runs off the main thread. The state reset below waits for it,
            // so the UI sees NotConnected only after the stored auth is cleared.
            withContext(Dispatchers.IO) {
                ProfileAuthReset(currentProfileRepository).invoke()
            }
            // useDefaultValues wipes every session field (credentials, server, token, maps) and
            // also resets the call state to Idle(null).
            updateConnectionInstanceValues(
                newState = ConnectionInstance.ConnectionState.NotConnected(reasonStrRes = errorStrRes),
                useDefaultValues = true
            )
        }
    }

    /**
     * Each field follows one rule: the new value if non-null, else its default when
     * useDefaultValues is true, else the current value. For example, passing only newState =
     * Connected() changes the connection state alone. Passing useDefaultValues = true with no
     * other arguments gives NotConnected(), Idle(null), empty strings, port -1, SSL false, a null
     * token and empty maps. The function suspends because the flow emits suspend.
     */
    internal suspend fun updateConnectionInstanceValues(
        newState: ConnectionInstance.ConnectionState? = null,
        newCallState: ConnectionInstance.CallState? = null,
        newUsername: String? = null,
        newPassword: String? = null,
        newServerName: String? = null,
        newServerAddress: String? = null,
        newServerPort: Int? = null,
        newServerUseSSL: Boolean? = null,
        newUserId: String? = null,
        newToken: String? = null,
        newUserRadioIdMap: Map<Int, String>? = null,
        newModulesInitializationResponses: Map<String, Any>? = null,
        setNullToken: Boolean? = null,
        useDefaultValues: Boolean? = null
    ) {
        val currentProfileRepository = profileRepository

        currentProfileRepository.connectionState =
            newState ?:
            if (useDefaultValues == true) ConnectionInstance.ConnectionState.NotConnected()
            else currentProfileRepository.connectionState
        // Only connection state and call state are pushed to flows, and only when a new value was
        // passed or defaults were applied. The other fields are plain writes that collectors of
        // these flows do not observe.
        if (newState != null || useDefaultValues == true) {
            // To update ui
            currentProfileRepository.connectionStateFlow.emit(
                currentProfileRepository.connectionState
            )
        }

        currentProfileRepository.callState =
            newCallState ?:
            if (useDefaultValues == true) ConnectionInstance.CallState.Idle(null)
            else currentProfileRepository.callState
        if (newCallState != null || useDefaultValues == true) {
            // To update ui
            currentProfileRepository.callStateFlow.emit(
                currentProfileRepository.callState
            )
        }

        currentProfileRepository.username =
            newUsername ?:
            if (useDefaultValues == true) ""
            else currentProfileRepository.username
        currentProfileRepository.password =
            newPassword ?:
            if (useDefaultValues == true) ""
            else currentProfileRepository.password

        currentProfileRepository.serverName =
            newServerName ?:
            if (useDefaultValues == true) ""
            else currentProfileRepository.serverName
        currentProfileRepository.serverAddress =
            newServerAddress ?:
            if (useDefaultValues == true) ""
            else currentProfileRepository.serverAddress
        currentProfileRepository.serverPort =
            newServerPort ?:
            if (useDefaultValues == true) -1
            else currentProfileRepository.serverPort
        currentProfileRepository.serverUseSSL =
            newServerUseSSL ?:
            if (useDefaultValues == true) false
            else currentProfileRepository.serverUseSSL

        currentProfileRepository.userId =
            newUserId ?:
            if (useDefaultValues == true) ""
            else currentProfileRepository.userId
        // A non-null newToken takes precedence over setNullToken. setNullToken on its own clears
        // only the token and leaves every other field alone.
        currentProfileRepository.token =
            newToken ?:
            if (useDefaultValues == true || setNullToken == true) null
            else currentProfileRepository.token

        currentProfileRepository.userRadioIdMap =
            newUserRadioIdMap ?:
            if (useDefaultValues == true) emptyMap()
            else currentProfileRepository.userRadioIdMap

        currentProfileRepository.modulesInitializationResponses =
            newModulesInitializationResponses ?:
            if (useDefaultValues == true) emptyMap<String, Any>()
            else currentProfileRepository.modulesInitializationResponses
    }

    /**
     * Writes authorised = true to the current profile once per session. After doInitialConnect
     * sets authorized, later calls return before touching storage, until disconnect clears the
     * flag.
     */
    private suspend fun updateAuthInformation() {
        if (authorized) {
            return
        }

        withContext(Dispatchers.IO) {
            profileRepository.updateCurrentProfileAuthInfo(
                authorised = true
            )
        }
    }

    /**
     * Creates a default record for each missing settings group, then applies the permission
     * arguments to location sharing and hardware input. doInitialConnect calls this before it sets
     * authorized, so the permission checks apply on the first successful connect after a
     * disconnect.
     */
    private suspend fun updateSettingsInformation(
        locAccess: Boolean,
        micAccess: Boolean,
        bluetoothAccess: Boolean
    ) {
        withContext(Dispatchers.IO) {
            val currentProfileRepository = profileRepository

            val settingsApp = currentProfileRepository.getCurrentProfileSettingsApp()
            val settingsEmergency = currentProfileRepository.getCurrentProfileSettingsEmergency()
            val settingsLocation = currentProfileRepository.getCurrentProfileSettingsLocation()
            val settingsHardware = currentProfileRepository.getCurrentProfileSettingsHardware()
            val settingsSound = currentProfileRepository.getCurrentProfileSettingsSound()
            val settingsVisual = currentProfileRepository.getCurrentProfileSettingsVisual()

            // Each block writes defaults only when its record is missing, so settings a user
            // already has are never overwritten here. The app default reconnectTimeout of 30
            // matches the initial reconnectTimer.
            if (settingsApp == null) {
                currentProfileRepository.updateCurrentProfileSettingsApp(
                    language = ProfileLanguageEnumData.defaultLanguage,
                    backgroundMode = true,
                    vibration = true,
                    silentMode = false,
                    togglePtt = false,
                    reconnectTimeout = 30
                )
            }
            if (settingsEmergency == null) {
                currentProfileRepository.updateCurrentProfileSettingsEmergency(
                    enableTimeout = false,
                    timeoutValue = 10
                )
            }
            if (settingsLocation == null) {
                currentProfileRepository.updateCurrentProfileSettingsLocation(
                    shareLocation = false,
                    mapProviderEnumData = MapProvidersEnumData.GOOGLE,
                    mapCoordinatesFormatEnumData = MapCoordinatesFormatEnumData.MINUTES_SECONDS,
                    isUseSendLocationTimeout = false,
                    sendLocationTimeoutSec = 3,
                    isSendLocationOnEmergency = false,
                    sendLocationOnTransmit = SendLocationOnTransmitEnum.DO_NOT_SEND
                )
            }
            if (settingsHardware == null) {
                currentProfileRepository.updateCurrentProfileSettingsHardware(
                    useHardwareButtons = false,
                    useBluetooth = false,
                    pttHardwareButtons = emptyList(),
                    emergencyHardwareButtons = emptyList(),
                    nextPersonalityButtons = emptyList(),
                    previousPersonalityButtons = emptyList()
                )
            }
            if (settingsSound == null) {
                currentProfileRepository.updateCurrentProfileSettingsSound(
                    incomingCallVolume = 0f,
                    outgoingCallVolume = 0f
                )
            }

            // The location record is read again instead of using settingsLocation, because the
            // block above may have just created it. Only shareLocation changes; every other
            // location field is copied through.
            if (!authorized && !locAccess) {
                currentProfileRepository.getCurrentProfileSettingsLocation()?.let {
                    currentProfileRepository.updateCurrentProfileSettingsLocation(
                        shareLocation = false,
                        mapProviderEnumData = it.mapProviderEnumData,
                        mapCoordinatesFormatEnumData = it.mapCoordinatesFormatEnumData,
                        isUseSendLocationTimeout = it.isUseSendLocationTimeout,
                        sendLocationTimeoutSec = it.sendLocationTimeoutSec,
                        isSendLocationOnEmergency = it.isSendLocationOnEmergency,
                        sendLocationOnTransmit = it.sendLocationOnTransmit
                    )
                }
            }

            // Runs when either permission is missing, and then writes both flags from the
            // arguments. For example, micAccess = true with bluetoothAccess = false sets
            // useHardwareButtons true and useBluetooth false, whatever they were before. The
            // button lists are copied through.
            if (!authorized && (!micAccess || !bluetoothAccess)) {
                currentProfileRepository.getCurrentProfileSettingsHardware()?.let {
                    currentProfileRepository.updateCurrentProfileSettingsHardware(
                        useHardwareButtons = micAccess,
                        useBluetooth = bluetoothAccess,
                        pttHardwareButtons = it.pttHardwareButtons,
                        emergencyHardwareButtons = it.emergencyHardwareButtons,
                        nextPersonalityButtons = it.nextPersonalityButtons,
                        previousPersonalityButtons = it.previousPersonalityButtons
                    )
                }
            }
        }
    }

    /**
     * coroutineScope does not return until its async child completes, so the returned Deferred is
     * already complete and await() on it returns at once.
     */
    internal suspend fun connectToServer(
        username: String,
        password: String,
        server: ServerDomainData
    ): Deferred<ConnectionServerResult> = coroutineScope {
        async {
            this@ConnectionManager.connectToServerRequest(username, password, server)
        }
    }

    private fun fetchAndListenServers() {
        connectionManagerScope.launch {
            serversRepository.getServersFlow().collect(ServersCollector(this@ConnectionManager))
        }
    }

    /**
     * Same pattern as connectToServer: the list is complete when the call returns. Each result
     * carries either a response or an exception for one server.
     */
    private suspend fun getConnectionServerResults(
        username: String,
        password: String
    ): Deferred<List<ConnectionServerResult>> = coroutineScope {
        async {
            ConnectionServerResultsCollector(this@ConnectionManager, username, password).invoke()
        }
    }

    private fun listenProfileSettings() {
        appSettingsJob = connectionManagerScope.launch {
            // The reconnect countdown follows the app settings; a missing settings record
            // counts as 30 s.
            profileRepository.getCurrentProfileSettingsAppFlow().flowOn(Dispatchers.IO)
                .collect(ProfileSettingsCollector(this@ConnectionManager))
        }
    }

    /**
     * The job is stored but no shown method cancels it; it stops only if the scope is cancelled.
     */
    private fun listenServerState() {
        serverStateJob = connectionManagerScope.launch {
            coreRepository.getCoreServerStateBroadcastFlow().collect(ServerStateCollector(this@ConnectionManager))
        }
    }

    /**
     * T is erased at runtime, so the casts are unchecked. The filter and error handler are cast to
     * take T? because resultStateFlow emits nullable values, and the awaited result is cast back
     * to T. Defaults are a 3 s timeout on the IO dispatcher; listenConnection passes
     * Duration.INFINITE instead. As with connectToServer, the Deferred is complete on return.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun <T : Any> waitForResult(
        actionIdentifier: String,
        request: (() -> Unit)? = null,
        timeout: Duration = 3.seconds,
        context: CoroutineContext = Dispatchers.IO,
        stateFilter: ((T) -> Boolean)? = null,
        errorHandler: ((T) -> String)? = null,
        resultStateFlow: Flow<T?>,
    ) : Deferred<T> = coroutineScope {
        async {
            WaitForResultBlock(
                timeout,
                actionIdentifier,
                resultStateFlow,
                context,
                request,
                stateFilter as ((T?) -> Boolean)?,
                errorHandler as ((T?) -> String?)?
            ).invoke(this).await() as T
        }
    }

    /**
     * False both when no initial connect was ever started and when the last one finished or was
     * cancelled.
     */
    val isInitialConnectProcessActive: Boolean
        get() = connectionJob?.isActive ?: false

    /**
     * Only one initial connect runs: a new call cancels the previous attempt first. Outcomes are
     * chosen from the per-server results: any result without an exception means success, and a
     * "No_network_error" message means no internet. Only when neither is found are the results
     * kept in connectionResultList.
     */
    fun doInitialConnect(
        username: String,
        password: String,
        locationAccess: Boolean,
        microphoneAccess: Boolean,
        bluetoothAccess: Boolean
    ) {
        connectionJob?.cancel()
        connectionJob = connectionManagerScope.launch {
            updateConnectionInstanceValues(newState = ConnectionInstance.ConnectionState.Connecting())
            getConnectionServerResults(username, password).await().let {
                // The first exception-free result wins, so with several servers the earliest
                // successful one in list order is used.
                val connectedServerResult = it.firstOrNull { result ->
                    result.exception == null
                }

                val connectionLostError = it.firstOrNull { result ->
                    result.exception?.message == "No_network_error"
                }

                // Order matters: settings are fixed up while authorized is still false, so the
                // permission rewrites run. Then auth info is stored, and only after that does the
                // UI see Connected.
                connectedServerResult?.let {
                    updateSettingsInformation(
                        locAccess = locationAccess,
                        micAccess = microphoneAccess,
                        bluetoothAccess = bluetoothAccess
                    )
                    updateAuthInformation()
                    authorized = true
                    updateConnectionInstanceValues(newState = ConnectionInstance.ConnectionState.Connected())
                }

                connectionLostError?.let {
                    updateConnectionInstanceValues(
                        newState = ConnectionInstance.ConnectionState.NotConnected(
                            reasonStrRes = R.string.view_snack_bar_info_title_no_internet
                        ),
                        useDefaultValues = true
                    )
                }

                // Reached only when every server failed for a reason other than no network. The
                // results are kept so that callers can show why each server failed.
                if (connectedServerResult == null && connectionLostError == null) {
                    connectionResultList = it
                    updateConnectionInstanceValues(
                        newState = ConnectionInstance.ConnectionState.NotConnected(
                            reasonStrRes = R.string.view_snack_bar_info_title_connection_error
                        ),
                        useDefaultValues = true
                    )
                }
            }
        }
    }

    /**
     * Runs the outer loop until cancelled. It waits on the websocket state, and when that wait
     * ends it runs the reconnect loop until a server answers, then goes back to waiting. username
     * and password are kept as parameters because the loop wipes the copies stored in the profile.
     */
    fun listenConnection(username: String, password: String) {
        // Only one supervisor runs; a new call replaces the previous one.
        connectListenJob?.cancel()
        connectListenJob = connectionManagerScope.launch {
            var reconnectAttempts = 0

            while (true) {
                try {
                    // The timeout is infinite, so this wait ends only through the flow, a filter
                    // match, or an exception. Exceptions are caught below and the wait starts
                    // over.
                    val waitResult = waitForResult(
                        actionIdentifier = "Websocket connection",
                        timeout = Duration.INFINITE,
                        stateFilter = ConnectionNotClosedPredicate,
                        resultStateFlow = webSocketApi.wsStateFlow
                    )

                    waitResult.await()

                } catch (e: Exception) {
                    // Wait for the websocket state again, unless disconnect() cancelled this job.
                    ensureActive()
                    continue
                }

                // The datagram channel is closed as soon as the websocket wait ends, before any
                // reconnect attempt.
                datagramChannelApi.killDatagramSocketConnection()

                // ConnectionLost with defaults clears the stored credentials and token; reconnects
                // therefore use this function's own username and password.
                updateConnectionInstanceValues(
                    newState = ConnectionInstance.ConnectionState.ConnectionLost(),
                    useDefaultValues = true
                )

                // The attempt counter restarts at 1 for every lost connection, so the 300-attempt
                // limit applies to each outage on its own.
                reconnectAttempts = 1

                reconnect@ while (true) {
                    updateConnectionInstanceValues(
                        newState = ConnectionInstance.ConnectionState.Reconnecting(reconnectAttempts)
                    )
                    // One second passes before every attempt, including the first and any retry
                    // after the network returns.
                    delay(1000)

                    val deferredResults = this@ConnectionManager.getConnectionServerResults(username, password)
                    val results = deferredResults.await()
                    val connectedServerResult = results.firstOrNull { result ->
                        result.exception == null
                    }
                    val connectionLostError = results.firstOrNull { result ->
                        result.exception?.message == "No_network_error"
                    }

                    // This check comes before the success check, so the 300th attempt ends the
                    // session whatever its result. With reconnectTimer = 30 that is 300 one-second
                    // delays plus 299 thirty-second countdowns, 9270 s or about 2.6 hours, plus
                    // the time spent on requests.
                    if (reconnectAttempts == 300) {
                        disconnect(R.string.view_snack_bar_info_title_reconnects_expired)
                        // disconnect also cancels this job, but only when its own coroutine runs
                        // later. cancel() stops this job right away, and the next suspension in
                        // the loop then throws CancellationException.
                        cancel()
                        continue@reconnect
                    }

                    // On success the loop returns to waiting on the websocket. Settings and auth
                    // info are not updated again, and authorized keeps its current value.
                    if (connectedServerResult != null) {
                        updateConnectionInstanceValues(newState = ConnectionInstance.ConnectionState.Connected())
                        break@reconnect
                    }

                    // If there is no network, the attempt counter is left alone. The loop suspends
                    // until the network state flow reports a change and then retries at once,
                    // without the countdown.
                    if (connectionLostError != null) {
                        updateConnectionInstanceValues(newState = ConnectionInstance.ConnectionState.NetworkWaiting())

                        // Suspends until the network state flow emits a value that
                        // ConnectionFalseFunction accepts. This wait sits outside the try block,
                        // so an exception from it is not caught by this loop.
                        waitForResult(
                            actionIdentifier = "network_change",
                            request = ConnectionEmptyCallback,
                            timeout = Duration.INFINITE,
                            stateFilter = ConnectionFalseFunction,
                            resultStateFlow = networkMonitor.getNetworkStateFlow()
                        ).await()

                        continue@reconnect
                    }

                    // Only attempts that fail while a network is present count toward the 300
                    // limit. Attempts made while waiting for the network never increment the
                    // counter.
                    reconnectAttempts++
                    var count = reconnectTimer

                    // The countdown shows ReconnectWaiting(count) once per second. With count = 30
                    // it emits 30, 29 and so on down to 1, then loops to the next attempt. A
                    // reconnectTimer of 0 skips the countdown, so attempts come about one second
                    // apart.
                    timerLoop@ while (count > 0) {
                        updateConnectionInstanceValues(
                            newState = ConnectionInstance.ConnectionState.ReconnectWaiting(count)
                        )
                        delay(1000)
                        count--

                        if (resetReconnectTimer) {
                            // The flag is checked only after each one-second delay, so a reset
                            // takes effect up to a second after resetReconnectTimer() is called.
                            resetReconnectTimer = false
                            break@timerLoop
                        }
                    }
                }
            }
        }
    }

    /**
     * Only ends the current countdown early. It does not start an attempt when no countdown is
     * running; in that case the flag waits for the next countdown.
     */
    fun resetReconnectTimer() {
        resetReconnectTimer = true
    }

    /**
     * One server's outcome from a connection round. doInitialConnect and listenConnection treat a
     * null exception as success; otherwise the exception message tells a network loss apart from
     * other failures.
     */
    data class ConnectionServerResult(
        val server: ServerDomainData? = null,
        val connectionResponseDomainData: ConnectionResponseDomainData? = null,
        val modulesResponses: Map<String, Any> = emptyMap(),
        val exception: Exception? = null
    )
}
