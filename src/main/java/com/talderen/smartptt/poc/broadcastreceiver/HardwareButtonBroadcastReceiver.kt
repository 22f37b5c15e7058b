/*
 * Turns vendor-specific hardware button broadcasts from push-to-talk handsets into push-to-talk
 * and emergency actions. The companion identifies the device from Build.MODEL and Build.BRAND, and
 * getIntentFilter picks the broadcast actions to listen for. onReceive then runs the same checks
 * in the same order to pick a per-vendor handler. Each handler maps a key-down or key-up action to
 * CallsManager.handlePttAction, and an SOS key to an emergency turn-on or turn-off request
 * depending on the current emergency state. Every broadcast is ignored until a coroutine started
 * in init has seen the profile connection state become Connected.
 */
package com.talderen.smartptt.poc.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.data.ConnectionInstance

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Suppress("SpellCheckingInspection")
class HardwareButtonBroadcastReceiver : BroadcastReceiver() {

    /**
     * Filled by the app component in init; every handler routes push-to-talk presses here, so
     * nothing may touch it before injection.
     */
    @Inject
    lateinit var callsManager: CallsManager

    /**
     * Supplies connectionStateFlow, which only listenConnectionState reads.
     */
    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Read for the current emergency state and used to send turn-on or turn-off requests from SOS
     * keys.
     */
    @Inject
    lateinit var emergencyRepository: EmergencyRepository

    @Inject
    lateinit var personalityRepository: PersonalityRepository

    /**
     * Runs the connection-state collector on the main dispatcher, so isConnected is written on the
     * main thread, where Android delivers onReceive for receivers registered without a Handler.
     */
    private val broadcastReceiverScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Null means no connection state has arrived yet; onReceive treats null and false alike and
     * drops the broadcast.
     */
    private var isConnected: Boolean? = null

    companion object {
        /**
         * Matched by exact equality against Build.MODEL, so a model string with any added suffix
         * does not match.
         */
        private const val INRICO_S200_MODEL_NAME = "S200"
        private const val SONIMTECH_XP8800_MODEL_NAME = "XP8800"
        /**
         * Brand names are compared against Build.BRAND lowercased with Locale.ROOT, so "Conquest"
         * and "CONQUEST" both match.
         */
        private const val CONQUEST_ANY_BRAND_NAME = "conquest"
        private const val ALPS_ANY_BRAND_NAME = "alps"

        /**
         * The XCover model codes are matched as case-insensitive substrings of Build.MODEL, so a
         * model such as "SM-G715FN" matches this one.
         */
        private const val SAMSUNG_XCOVER_PRO = "SM-G715"

        private const val SAMSUNG_XCOVER6_PRO = "SM-G736"
        private const val SAMSUNG_XCOVER4 = "G390"
        private const val SAMSUNG_XCOVER4S = "SM-G398"
        private const val SAMSUNG_XCOVER3VE = "G389F"

        private const val TOKIE_ANY_BRAND_NAME = "tokie"

        private const val ACTION_ALPS_PTT_KEY_DOWN = "com.runbo.poc.key.down"
        private const val ACTION_ALPS_PTT_KEY_UP = "com.runbo.poc.key.up"

        private const val ACTION_CONQUEST_PTT_KEY_DOWN = "yt.intent.action.START_PTT"
        private const val ACTION_CONQUEST_PTT_KEY_UP = "yt.intent.action.STOP_PTT"

        private const val ACTION_DEFAULT_PTT_KEY_DOWN = "android.intent.action.PTT.down"
        private const val ACTION_DEFAULT_PTT_KEY_UP = "android.intent.action.PTT.up"

        private const val ACTION_SAMSUNG_BUTTON = "com.samsung.android.knox.intent.action.HARD_KEY_REPORT"
        private const val ACTION_INRICO_PTT_KEY_DOWN = "com.dfl.a9.camdown"
        private const val ACTION_INRICO_PTT_KEY_UP = "com.dfl.a9.camup"
        private const val ACTION_INRICO_SOS_KEY_DOWN = "android.intent.action.SOS.down"

        private const val ACTION_SONIM_PTT_KEY_DOWN = "com.sonim.intent.action.PTT_KEY_DOWN"
        private const val ACTION_SONIM_PTT_KEY_UP = "com.sonim.intent.action.PTT_KEY_UP"
        private const val ACTION_SONIM_SOS_KEY_DOWN = "com.sonim.intent.action.SOS_KEY_DOWN"

        /**
         * Same strings as the default actions, so a Tokie device listens for and handles exactly
         * what an unrecognised device would.
         */
        private const val ACTION_TOKIE_PTT_KEY_DOWN = "android.intent.action.PTT.down"
        private const val ACTION_TOKIE_PTT_KEY_UP = "android.intent.action.PTT.up"

        //Evolve
        private const val ACTION_EVOLVE_PTT_KEY_DOWN =
            "com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_DOWN"
        private const val ACTION_EVOLVE_PTT_KEY_UP =
            "com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_UP"
        private const val ACTION_EVOLVE_SOS_KEY =
            "com.motorolasolutions.intent.action.ACTION_BUTTON_SOS"

        /**
         * Read with Bundle.getInt, which yields 0 when the key is missing, so only an explicit
         * value of 1 counts as an SOS press.
         */
        private const val EXTRA_EVOLVE_SOS_KEY = "com.motorolasolutions.intent.extra.SOS_KEY"

        private const val ACTION_EVOLVE_ROCKER_KEY_DOWN =
            "com.motorolasolutions.intent.action.ACTION_BUTTON_PREVIOUS"
        private const val ACTION_EVOLVE_ROCKER_KEY_UP =
            "com.motorolasolutions.intent.action.ACTION_BUTTON_NEXT"
        private const val EXTRA_EVOLVE_ROCKER_KEY =
            "com.motorolasolutions.intent.extra.CHNL_KEY"

        private const val EXTRA_EVOLVE_ACTION_UP = 0
        private const val EXTRA_EVOLVE_ACTION_DOWN = 1

        private fun isInricoS200(): Boolean {
            return INRICO_S200_MODEL_NAME == Build.MODEL
        }

        private fun isSonimXP8800(): Boolean {
            return SONIMTECH_XP8800_MODEL_NAME == Build.MODEL
        }

        private fun isConquest(): Boolean {
            // Locale.ROOT keeps the lowercasing independent of the device language, where a
            // locale-specific rule such as the Turkish dotted and dotless i could break the match.
            return CONQUEST_ANY_BRAND_NAME == Build.BRAND.lowercase(Locale.ROOT)
        }

        private fun isAlps(): Boolean {
            return ALPS_ANY_BRAND_NAME == Build.BRAND.lowercase(Locale.ROOT)
        }

        /**
         * Example: Build.MODEL "SM-G390F" contains "G390", so an XCover4 passes; substring
         * matching also means any model that contains one of these codes is treated as an XCover.
         */
        private fun isSamsungXCover(): Boolean {
            val model = Build.MODEL
            return model.contains(SAMSUNG_XCOVER6_PRO, true)
                    || model.contains(SAMSUNG_XCOVER_PRO, true)
                    || model.contains(SAMSUNG_XCOVER4, true)
                    || model.contains(SAMSUNG_XCOVER4S, true)
                    || model.contains(SAMSUNG_XCOVER3VE, true)
        }

        private fun isTokie(): Boolean {
            return TOKIE_ANY_BRAND_NAME == Build.BRAND.lowercase(Locale.ROOT)
        }

        /**
         * Unlike the other brand checks this is a case-insensitive substring test, so any brand
         * containing "evolve" matches.
         */
        private fun isEvolve(): Boolean {
            return Build.BRAND.contains("EVOLVE", true)
        }

        /**
         * Reports whether one of the vendor checks recognises the device; when it returns false,
         * getIntentFilter falls back to the default actions.
         */
        fun isKnownBroadcastDevice(): Boolean {
            return isSonimXP8800()
                    || isInricoS200()
                    || isConquest()
                    || isAlps()
                    || isSamsungXCover()
                    || isTokie()
                    || isEvolve()
        }

        /**
         * Builds the registration filter with only the current device's actions. The first
         * matching branch wins, and the branch order must stay identical to the dispatch in
         * onReceive; otherwise a device matching two checks would subscribe to one vendor's
         * actions and pass them to another vendor's handler, which ignores them.
         */
        fun getIntentFilter(): IntentFilter {
            return IntentFilter().apply {
                when {
                    isSonimXP8800() -> {
                        addAction(ACTION_SONIM_PTT_KEY_DOWN)
                        addAction(ACTION_SONIM_PTT_KEY_UP)
                        addAction(ACTION_SONIM_SOS_KEY_DOWN)
                    }
                    isInricoS200() -> {
                        addAction(ACTION_INRICO_PTT_KEY_DOWN)
                        addAction(ACTION_INRICO_PTT_KEY_UP)
                        addAction(ACTION_INRICO_SOS_KEY_DOWN)
                    }
                    isConquest() -> {
                        addAction(ACTION_CONQUEST_PTT_KEY_DOWN)
                        addAction(ACTION_CONQUEST_PTT_KEY_UP)
                    }
                    isAlps() -> {
                        addAction(ACTION_ALPS_PTT_KEY_DOWN)
                        addAction(ACTION_ALPS_PTT_KEY_UP)
                    }
                    // Samsung reports every hard key through this one action; which key it was,
                    // and whether it went down or up, come from the intent extras.
                    isSamsungXCover() -> {
                        addAction(ACTION_SAMSUNG_BUTTON)
                    }
                    isTokie() -> {
                        addAction(ACTION_TOKIE_PTT_KEY_DOWN)
                        addAction(ACTION_TOKIE_PTT_KEY_UP)
                    }
                    isEvolve() -> {
                        addAction(ACTION_EVOLVE_PTT_KEY_DOWN)
                        addAction(ACTION_EVOLVE_PTT_KEY_UP)
                        addAction(ACTION_EVOLVE_SOS_KEY)
                    }
                    else -> {
                        addAction(ACTION_DEFAULT_PTT_KEY_DOWN)
                        addAction(ACTION_DEFAULT_PTT_KEY_UP)
                    }
                }
            }
        }
    }

    init {
        // Injection has to come before listenConnectionState, which reads the lateinit
        // profileRepository and would throw if it were still unset.
        SmartPttApp.get().appComponent.inject(this)
        listenConnectionState()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Drops every press until a Connected state has been collected, and again after any later
        // state that is not Connected.
        if (isConnected != true) return

        // Same order as getIntentFilter, so each device is handled by the branch that chose its
        // actions.
        when {
            isSonimXP8800() -> handleIntentBySonim(intent)
            isInricoS200() -> handleIntentByInrico(intent)
            isConquest() -> handleIntentConquest(intent)
            isAlps() -> handleIntentAlps(intent)
            isSamsungXCover() -> handleIntentSamsung(intent)
            isTokie() -> handleIntentTokie(intent)
            isEvolve() -> handleIntentEvolve(intent)
            else -> handleIntentDefault(intent)
        }
    }

    // handlePttAction: 0 = key down, 1 = key up
    private fun handleIntentEvolve(intent: Intent?) {
        // A null intent is dropped here; the other handlers reach the same result through safe
        // calls on intent?.action.
        if (intent == null) return
        when (intent.action) {
            ACTION_EVOLVE_PTT_KEY_DOWN -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)
            }
            ACTION_EVOLVE_PTT_KEY_UP -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
            }
            ACTION_EVOLVE_SOS_KEY -> {
                val extras: Bundle? = intent.extras
                // With null extras the left side is null, which is not equal to 1, so no emergency
                // request is sent.
                val isSos = extras?.getInt(EXTRA_EVOLVE_SOS_KEY) == 1
                if (isSos) {
                    // A null emergency state counts as not in emergency, so the press turns
                    // emergency on; only an explicit true turns it off.
                    if (emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == true) {
                        emergencyRepository.sendEmergencyTurnOffRequest()
                    } else {
                        emergencyRepository.sendEmergencyTurnOnRequest()
                    }
                }
            }
        }

        // Samsung Knox hard key reports are handled here as well
        val keyCode = intent.extras?.get("com.samsung.android.knox.intent.extra.KEY_CODE")
        // These checks run after the when for every intent that reaches this handler; for an
        // intent without these extras both values are null and no branch fires.
        val reportType =
            intent.extras?.get("com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE")
        // Bundle.get returns a boxed value, and == against an Int literal compares by equals, so
        // only an Integer extra matches; a Long holding the same number would not. Report type 1
        // is treated as a press and 2 as a release.
        if (keyCode == 1015 && reportType == 1) {                // PushToTalk key event.
            callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)
        } else if (keyCode == 1015 && reportType == 2) {
            callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
        } else if (keyCode == 1079 && reportType == 1
            && emergencyRepository.getCurrentUserEmergencyState()?.isEmergency != true
        ) {
            emergencyRepository.sendEmergencyTurnOnRequest()
        } else if (keyCode == 1079 && reportType == 1
            && emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == true
        ) {
            emergencyRepository.sendEmergencyTurnOffRequest()
        }
    }

    private fun handleIntentSamsung(intent: Intent?) {
        // Any other action is dropped before the extras are read.
        if (intent == null || intent.action != ACTION_SAMSUNG_BUTTON) return
        val keyCode = intent.extras?.get("com.samsung.android.knox.intent.extra.KEY_CODE")
        val reportType =
            intent.extras?.get("com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE")
        // Key 1015 with report type 1 sends push-to-talk down and with type 2 sends up; key 1079
        // with type 1 toggles emergency, and every other combination, such as key 1079 with type
        // 2, is ignored.
        if (keyCode == 1015 && reportType == 1) {                // PushToTalk key event.
            callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)
        } else if (keyCode == 1015 && reportType == 2) {
            callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
        } else if (keyCode == 1079 && reportType == 1
            && emergencyRepository.getCurrentUserEmergencyState()?.isEmergency != true
        ) {
            emergencyRepository.sendEmergencyTurnOnRequest()
        } else if (keyCode == 1079 && reportType == 1
            && emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == true
        ) {
            emergencyRepository.sendEmergencyTurnOffRequest()
        }
    }

    /**
     * Unrecognised devices land here; any other action, or a null intent, does nothing.
     */
    private fun handleIntentDefault(intent: Intent?) {
        if (intent?.action == ACTION_DEFAULT_PTT_KEY_DOWN) {
            callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)
        } else if (intent?.action == ACTION_DEFAULT_PTT_KEY_UP) {
            callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
        }
    }

    private fun handleIntentTokie(intent: Intent?) {
        if (intent?.action == ACTION_TOKIE_PTT_KEY_DOWN) {
            callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)
        } else if (intent?.action == ACTION_TOKIE_PTT_KEY_UP) {
            callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
        }
    }

    private fun handleIntentConquest(intent: Intent?) {
        when (intent?.action) {
            ACTION_CONQUEST_PTT_KEY_DOWN -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)
            }
            ACTION_CONQUEST_PTT_KEY_UP -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
            }
        }
    }

    private fun handleIntentAlps(intent: Intent?) {
        when (intent?.action) {
            ACTION_ALPS_PTT_KEY_DOWN -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)
            }
            ACTION_ALPS_PTT_KEY_UP -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
            }
        }
    }

    private fun handleIntentByInrico(intent: Intent?) {
        when (intent?.action) {
            ACTION_INRICO_PTT_KEY_DOWN -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)
            }
            ACTION_INRICO_PTT_KEY_UP -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
            }
            // A missing or non-emergency state sends turn-on and an emergency state sends
            // turn-off, so each broadcast flips the emergency state once.
            ACTION_INRICO_SOS_KEY_DOWN -> {
                if (emergencyRepository.getCurrentUserEmergencyState()?.isEmergency != true
                ) {
                    emergencyRepository.sendEmergencyTurnOnRequest()
                } else if (emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == true
                ) {
                    emergencyRepository.sendEmergencyTurnOffRequest()
                }
            }
        }
    }

    private fun handleIntentBySonim(intent: Intent?) {
        when (intent?.action) {
            ACTION_SONIM_PTT_KEY_DOWN -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_DOWN, 0L)
            }
            ACTION_SONIM_PTT_KEY_UP -> {
                callsManager.handlePttAction(CallsManager.PTT_BUTTON_ACTION_UP, 0L)
            }
            // Sonim SOS has only a down action, so each press toggles the emergency state once and
            // releasing the key sends nothing.
            ACTION_SONIM_SOS_KEY_DOWN -> {
                if (emergencyRepository.getCurrentUserEmergencyState()?.isEmergency != true
                ) {
                    emergencyRepository.sendEmergencyTurnOnRequest()
                } else if (emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == true
                ) {
                    emergencyRepository.sendEmergencyTurnOffRequest()
                }
            }
        }
    }

    /**
     * Each emission replaces isConnected with whether the state is
     * ConnectionInstance.ConnectionState.Connected, so the gate in onReceive follows the latest
     * state; for example, Connected followed by any other state closes it again.
     */
    private fun listenConnectionState() {
        broadcastReceiverScope.launch {
            profileRepository.connectionStateFlow
                .collect { connectionState ->
                    isConnected = connectionState is ConnectionInstance.ConnectionState.Connected
                }
        }
    }
}
