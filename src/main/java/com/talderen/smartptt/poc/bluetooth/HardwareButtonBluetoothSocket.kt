/*
 * Bridges a Bluetooth hardware button to push-to-talk and emergency actions. A collector started
 * at construction watches the profile connection state and the hardware Bluetooth setting, opening
 * an RFCOMM server socket when connected with Bluetooth enabled and closing it otherwise. The open
 * path accepts one client on the IO dispatcher, closes the server, then loops reading text
 * commands and routes them to CallsManager or EmergencyRepository. The serverSocket and
 * clientSocket fields are shared with closeBluetoothSocket, which cancels the read job and closes
 * both sockets.
 */
package com.talderen.smartptt.poc.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import android.content.Context
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class HardwareButtonBluetoothSocket @Inject constructor(
    private val smartPttApp: SmartPttApp,
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository,
    private val callsManager: CallsManager
) {

    companion object {
        /**
         * Standard Serial Port Profile UUID, so a client connecting over the serial profile finds
         * this service record.
         */
        private const val SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB"
        private const val SERVICE_NAME = "SMART_PTT_SERVICE"

        /**
         * Commands are compared against the whole text of one read, so each must arrive alone in a
         * single chunk; "+PTT=P+PTT=R" read together matches no branch.
         */
        private const val OTTO_PTT_PRESSED = "+PTT=P"
        private const val OTTO_PTT_RELEASED = "+PTT=R"

        private const val OTTO_EMERGENCY_PRESSED = "+EMER=P"
        private const val OTTO_EMERGENCY_RELEASED = "+EMER=R"
    }

    private val bluetoothManager: BluetoothManager =
        smartPttApp.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    /**
     * SupervisorJob keeps a failure in one socket job from cancelling the connection-state
     * collector launched in the same scope.
     */
    private val bluetoothSocketScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var socketJob: Job? = null
    /**
     * Marked volatile because the sockets are written inside coroutines and read by
     * closeBluetoothSocket from whichever thread calls it.
     */
    @Volatile
    private var serverSocket: BluetoothServerSocket? = null
    @Volatile
    private var clientSocket: BluetoothSocket? = null

    init {
        listenConnectionStateFlow()
    }

    @SuppressLint("MissingPermission")
    fun openBluetoothSocket() {
        val bluetoothSocketServer: BluetoothServerSocket =
            bluetoothManager.adapter.listenUsingRfcommWithServiceRecord(
                SERVICE_NAME,
                UUID.fromString(SPP_UUID)
            )
        serverSocket = bluetoothSocketServer
        // Local copy lets the read loop keep using the socket it accepted even if clientSocket is
        // replaced by a later open.
        var bluetoothSocket: BluetoothSocket? = null

        socketJob = bluetoothSocketScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Blocks until a client connects or the server socket is closed; a close makes
                    // accept throw IOException, which is logged, leaving bluetoothSocket null so
                    // the job returns below.
                    bluetoothSocket = bluetoothSocketServer.accept()
                    clientSocket = bluetoothSocket
                }
            } catch (e: IOException) {
                Timber.e(e.stackTraceToString())
            }

            if (bluetoothSocket == null) {
                return@launch
            }

            // Closing the server after the first client means no further clients are accepted
            // until openBluetoothSocket runs again.
            bluetoothSocketServer.close()

            val buffer = ByteArray(1024)

            while (isActive) {
                if (bluetoothSocket == null || !bluetoothSocket!!.isConnected) {
                    return@launch
                } else {
                    try {
                        val readNum = withContext(Dispatchers.IO) {
                            bluetoothSocket?.inputStream?.read(buffer)
                        }
                        // A null readNum, from a missing socket or stream, gives an empty chunk
                        // that matches no command.
                        val data = buffer.copyOfRange(0, readNum ?: 0)
                        val dataStr = data.toString(Charsets.UTF_8)

                        // Read on every chunk so the emergency button toggles: pressed while
                        // active sends turn-off, pressed while inactive sends turn-on.
                        val isEmergencyActive =
                            emergencyRepository.getCurrentUserEmergencyState()?.isEmergency ?: false
                        when {
                            dataStr == OTTO_PTT_PRESSED -> callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)

                            dataStr == OTTO_PTT_RELEASED -> {
                                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
                            }

                            dataStr == OTTO_EMERGENCY_PRESSED && isEmergencyActive -> {
                                emergencyRepository.sendEmergencyTurnOffRequest()
                            }

                            dataStr == OTTO_EMERGENCY_PRESSED && !isEmergencyActive -> {
                                emergencyRepository.sendEmergencyTurnOnRequest()
                            }
                        }
                    } catch (e: IOException) {
                        Timber.e(e.stackTraceToString())
                        // After a read failure the job ends; reading resumes only when the state
                        // flow later emits connected with Bluetooth enabled.
                        runCatching { bluetoothSocket?.close() }
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Only Connected and NotConnected pass the filter; each becomes a pair of (connected,
     * useBluetooth), with the settings lookup run on IO through flowOn while collection stays on
     * Main.
     */
    private fun listenConnectionStateFlow() {
        bluetoothSocketScope.launch {
            profileRepository.connectionStateFlow
                .filter {
                    it is ConnectionInstance.ConnectionState.NotConnected ||
                            it is ConnectionInstance.ConnectionState.Connected
                }
                .map {
                    Pair(
                        it is ConnectionInstance.ConnectionState.Connected,
                        profileRepository.getCurrentProfileSettingsHardware()?.useBluetooth ?: false
                    )
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    when (it) {
                        Pair(true, true) -> openBluetoothSocket()
                        Pair(false, false) -> closeBluetoothSocket()
                        // Connected with Bluetooth disabled takes no action, leaving any existing
                        // socket as it is.
                        Pair(true, false) -> {}
                        Pair(false, true) -> closeBluetoothSocket()
                    }
                }
        }
    }

    /**
     * Cancelling the job alone does not interrupt a blocking accept or read; runCatching keeps a
     * failing close from skipping the other, and both do nothing when no socket was set.
     */
    fun closeBluetoothSocket() {
        socketJob?.cancel()
        // Closing the sockets unblocks a pending accept() or read().
        runCatching { serverSocket?.close() }
        runCatching { clientSocket?.close() }
    }
}
