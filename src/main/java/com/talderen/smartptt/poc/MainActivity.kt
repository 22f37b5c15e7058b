/*
 * Hosts the app's navigation graph and reacts to app-wide state on its behalf. Dependencies are
 * injected in attachBaseContext, before onCreate. So the stored language can be applied first, and
 * the collectors started in onCreate can use the repositories. Connection-state emissions decide
 * between leaving things to the current fragment, returning to the home/start flow, or showing and
 * removing a reconnect overlay fragment. Hardware key events go first to the focused fragment and
 * then to PTT, emergency and personality-switch handling, driven by cached profile hardware
 * settings. It also tracks foreground state, keyboard visibility and the current destination, and
 * shows snackbar messages pinned to the top.
 */
package com.talderen.smartptt.poc

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.ACTION_UP
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState.Connected
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState.ConnectionLost
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState.NetworkWaiting
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState.NotConnected
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState.ReconnectWaiting
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState.Reconnecting
import com.talderen.smartptt.poc.data.SystemInformation
import com.talderen.smartptt.poc.databinding.ActivityMainBinding
import com.talderen.smartptt.poc.di.activityscope.MainActivitySubComponent
import com.talderen.smartptt.poc.launcher.permissions.PermissionLauncher
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.manager.CallsManager
import com.talderen.smartptt.poc.manager.ConnectionManager
import com.talderen.smartptt.poc.manager.FilesManager
import com.talderen.smartptt.poc.repo.ClientEventLogRepository
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.PersonalityRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsAppDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsHardwareDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsVisualDomainData
import com.talderen.smartptt.poc.screen.contract.IBackPressListener
import com.talderen.smartptt.poc.screen.contract.IConnectionStateListener
import com.talderen.smartptt.poc.screen.contract.IDispatchKeyEventListener
import com.talderen.smartptt.poc.screen.contract.IKeyboardListenerState
import com.talderen.smartptt.poc.screen.reconnect.ReconnectFragment
import com.talderen.smartptt.poc.screen.start.StartFragment
import com.talderen.smartptt.poc.service.MainService
import com.talderen.smartptt.poc.utils.DelayTimer
import com.google.android.material.snackbar.Snackbar
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Tag of the reconnect overlay in the nav host's child fragment manager; adding, removing and back
 * handling all look the fragment up by this tag.
 */
private const val RECONNECT_TAG = "RECONNECT"

/**
 * Milliseconds during which further personality-switch key events are swallowed after a switch.
 */
private const val PERSONALITY_SWITCH_DEBOUNCE_TIME = 1000L

class MainActivity : AppCompatActivity() {

    val permissionLauncher = PermissionLauncher.from(this)

    /**
     * Built in initSubComponent, called from attachBaseContext, and used at once to inject the
     * fields below.
     */
    lateinit var mainActivitySubComponent: MainActivitySubComponent

    /**
     * These injected fields are set in attachBaseContext, so they are ready before onCreate and
     * before any collector started there.
     */
    @Inject lateinit var callsManager: CallsManager

    @Inject lateinit var attachmentsManager: AttachmentsManager

    @Inject lateinit var filesManager: FilesManager

    @Inject lateinit var connectionManager: ConnectionManager

    @Inject lateinit var profileRepository: ProfileRepository

    @Inject lateinit var personalityRepository: PersonalityRepository

    @Inject lateinit var emergencyRepository: EmergencyRepository

    @Inject lateinit var clientEventLogRepository: ClientEventLogRepository

    @Inject lateinit var systemInformation: SystemInformation

    private lateinit var viewBinding: ActivityMainBinding

    internal lateinit var navController: NavController

    /**
     * Main-thread scope used only by the personality debounce timer below.
     */
    private val mainActivityScope = CoroutineScope(Dispatchers.Main)

    /**
     * Gate for hardware personality switching: cleared on each switch and set back to true by the
     * timer's callback once the debounce time has passed.
     */
    private var isHandlePersonalityClickOn = true

    private val personalityHandleDelayTimer =
        DelayTimer(mainActivityScope) {
            isHandlePersonalityClickOn = true
        }

    /**
     * Caches of the current profile's settings, filled by the listenSettings* collectors; they
     * stay null until the first emission, and while null every hardware-button check in
     * dispatchKeyEvent is false.
     */
    var profileSettingsAppDomainData: ProfileSettingsAppDomainData? = null

    var profileSettingsVisualDomainData: ProfileSettingsVisualDomainData? = null

    var profileSettingsHardwareDomainData: ProfileSettingsHardwareDomainData? = null

    override fun attachBaseContext(newContext: Context) {
        // Must come before inject, which needs the sub-component it creates.
        initSubComponent()
        mainActivitySubComponent.inject(this)
        // setup lingver (language) start
        val currentLocale = Locale.getDefault()
        // runBlocking makes this callback wait on the calling thread while settingsLocale is read
        // on the IO dispatcher.
        val settingsLocale = runBlocking {
            withContext(Dispatchers.IO) { this@MainActivity.settingsLocale }
        }
        // Only the language codes are compared, so a device locale en-US against a stored en-GB
        // changes nothing. A device in en with a stored de makes Lingver switch the app to de.
        if (currentLocale.language != settingsLocale.language) {
            Lingver.getInstance().setLocale(SmartPttApp.get(), settingsLocale)
        }
        // end
        super.attachBaseContext(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view must be set before the NavHostFragment can be found by id below; the
        // hard cast throws if that container holds anything else.
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // setup navigation start
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        this.navController = navController
        // Every destination change is routed through MainActivityDestinationListener, which is
        // given this activity.
        navController.addOnDestinationChangedListener(MainActivityDestinationListener(this))
        // end
        listenKeyboardState()
        listenConnectionState()
        listenClientEventLog()
        listenSettingsHardware()
        listenSettingsVisual() // for app visual settings
    }

    /**
     * Records the visible destination in SystemInformation as a (title, arguments) pair.
     */
    internal fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A fragment destination is recorded by its class name, which NotificationManager compares
        // with ChatDetailFragment's.
        val title =
            (destination as? FragmentNavigator.Destination)?.className
                ?: destination
                    .toString()
                    .substringAfter("label=")
        // Null arguments are replaced by an empty Bundle, so readers of currentFragment never get
        // null arguments.
        val args = arguments ?: Bundle()
        systemInformation.currentFragment = Pair(title, args)
    }

    override fun onResume() {
        super.onResume()
        // emit is a suspend call, so it runs in lifecycleScope; the plain flag is set first so
        // direct readers see the new value before flow collectors are notified.
        lifecycleScope.launch {
            systemInformation.appIsForeground = true
            systemInformation.appIsForegroundFlow.emit(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirror of onResume: marks the app as background for both flag readers and flow
        // collectors.
        lifecycleScope.launch {
            systemInformation.appIsForeground = false
            systemInformation.appIsForegroundFlow.emit(false)
        }
    }

    private fun listenKeyboardState() {
        // Runs on every global layout, so the current fragment receives
        // keyboardOpen/keyboardClosed repeatedly, not only on changes.
        viewBinding.navHostFragment.viewTreeObserver.addOnGlobalLayoutListener {
            val activityRoot = viewBinding.navHostFragment.rootView
            val fittingRect = Rect()
            activityRoot.getWindowVisibleDisplayFrame(fittingRect)
            // Height of the root that lies below the visible window frame, which is where the soft
            // keyboard covers the screen.
            val heightDiff: Int = activityRoot.height - fittingRect.bottom
            val navHostFragment =
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            val keyboardListenerStateFragment =
                navHostFragment?.childFragmentManager?.primaryNavigationFragment
                    as? IKeyboardListenerState
            // The keyboard counts as open when more than 15% of the root is covered. With a 2000
            // px root, a frame bottom at 1200 gives 800 > 300 (open); a bottom at 1900 gives 100
            // (closed).
            if (heightDiff > activityRoot.height * 0.15) {
                keyboardListenerStateFragment?.keyboardOpen()
            } else {
                keyboardListenerStateFragment?.keyboardClosed()
            }
        }
    }

    fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Returns false when no view has focus; otherwise returns what hideSoftInputFromWindow reports
     * for the focused view's window.
     */
    fun hideKeyboardIfOpen(): Boolean {
        val view = this.currentFocus
        var handled: Boolean? = null
        view?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            handled = imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return handled ?: false
    }

    override fun onBackPressed() {
        // An attached reconnect overlay takes precedence: back only shows its cancel dialog and
        // neither the fragment nor the activity handles it further.
        getNavHostFragment()
            .childFragmentManager
            .findFragmentByTag(RECONNECT_TAG)
            ?.let { it as? ReconnectFragment }
            ?.let {
                it.showCancelReconnectDialog()
                return
            }
        // A fragment that is not an IBackPressListener, or returns false, gets default back
        // navigation.
        val handled = (getCurrentFragment() as? IBackPressListener)?.onBackPressHandled()
        if (!(handled ?: false)) {
            super.onBackPressed()
        }
    }

    /**
     * Re-evaluates the UI against the repository's current connection state; called for each
     * connectionStateFlow emission.
     */
    internal suspend fun onConnectionStateChanged() {
        val connState = profileRepository.connectionState

        // The current fragment gets first say: if it reports the change as handled, the activity
        // does nothing else.
        if ((getCurrentFragment() as? IConnectionStateListener)
                ?.onConnectionStateChangeHandled(profileRepository.connectionState)
            ?: false
        ) {
            Timber.d("mActivity - connectionState change handled by fragment")
            return
        }

        Timber.d("mActivity - cur frag = ${getCurrentFragment()}")

        when (connState) {
            is NotConnected -> {
                // Redirects only when the user is not authorized and is not already on
                // StartFragment; on StartFragment a NotConnected state is left alone.
                if (!connectionManager.authorized && getCurrentFragment() !is StartFragment) {
                    Timber.d(
                        "mActivity - NOT authorized & NOT on StartFragment -> go to StartFragment"
                    )

                    // Pops up to and including homeFragment, so the navigation below starts from a
                    // cleared back stack.
                    val navOptions =
                        NavOptions.Builder()
                            .setPopUpTo(R.id.homeFragment, true)
                            .build() // popUpTo homeFragment and kill all included fragments.
                    navController.navigate(
                        R.id.action_anyFragment_to_homeFragment,
                        Bundle(),
                        navOptions
                    )
                    // Stopping the service is tied to this redirect, so it only happens in the
                    // unauthorized case.
                    SmartPttApp.get().stopService(MainService.createIntent(false))
                    // A reason is logged only when the state carries a string resource; a null
                    // reason logs nothing.
                    connState.reasonStrRes?.let {
                        clientEventLogRepository.setClientEventLogDomainData(
                            messageStrRes = it
                        )
                    }
                }
            }
            is ConnectionLost,
            is Reconnecting,
            is ReconnectWaiting,
            is NetworkWaiting -> {
                Timber.d("mActivity - ConnectionLost -> add reconnect frag")
                // All four waiting/lost states share one overlay; repeated emissions do not stack
                // it because addReconnectFrag checks the tag.
                addReconnectFrag()
            }
            else -> Unit
        }

        // The repository is read again here rather than using connState, so the removal follows
        // the state at this moment.
        if (profileRepository.connectionState is Connected) {
            if (getCurrentFragment() !is StartFragment) {
                Timber.d(
                    "mActivity - CONNECTED & NOT on startFragment -> del reconnect frag"
                )
                delReconnectFrag()
            }
        }
    }

    private fun listenConnectionState() {
        lifecycleScope.launch {
            // The emitted value is ignored; onConnectionStateChanged reads the state from the
            // repository itself. Collection ends with the activity's lifecycle.
            profileRepository.connectionStateFlow.collect { onConnectionStateChanged() }
        }
    }

    private fun listenClientEventLog() {
        lifecycleScope.launch {
            // Each log entry is handed to a ClientEventLogCollector holding this activity.
            clientEventLogRepository.clientEventLogFlow.collect(ClientEventLogCollector(this@MainActivity))
        }
    }

    private fun listenSettingsApp() {
        lifecycleScope.launch {
            merge(
                    profileRepository.getCurrentProfileAuthInfoFlow(),
                    profileRepository.getCurrentProfileSettingsAppFlow()
                )
                .map { profileRepository.getCurrentProfileSettingsApp() }
                .flowOn(Dispatchers.IO)
                .collect { profileSettingsAppDomainData = it }
        }
    }

    private fun listenSettingsHardware() {
        lifecycleScope.launch {
            // Either a change of the current profile's auth info or of its hardware settings
            // triggers a fresh read. The emitted value is discarded, and the read runs on IO
            // because of flowOn.
            merge(
                    profileRepository.getCurrentProfileAuthInfoFlow(),
                    profileRepository.getCurrentProfileSettingsHardwareFlow()
                )
                .map { profileRepository.getCurrentProfileSettingsHardware() }
                .flowOn(Dispatchers.IO)
                .collect { profileSettingsHardwareDomainData = it }
        }
    }

    private fun listenSettingsVisual() {
        lifecycleScope.launch {
            // Same pattern as the hardware settings: either source triggers a reload on IO, and
            // the result replaces the cached visual settings.
            merge(
                    profileRepository.getCurrentProfileAuthInfoFlow(),
                    profileRepository.getCurrentProfileSettingsVisualFlow()
                )
                .map { profileRepository.getCurrentProfileSettingsVisual() }
                .flowOn(Dispatchers.IO)
                .collect { profileSettingsVisualDomainData = it }
        }
    }

    /**
     * Adds the overlay on top of the nav host's container outside the navigation back stack, so
     * navigating does not remove it.
     */
    private fun addReconnectFrag() {
        val navHostFragment = getNavHostFragment()
        val oldFrag =
            navHostFragment.childFragmentManager.findFragmentByTag(RECONNECT_TAG)

        // An existing overlay means nothing to do, which keeps repeated reconnect states from
        // adding duplicates.
        if (oldFrag != null) return

        val frag = ReconnectFragment()

        navHostFragment
            .childFragmentManager
            .beginTransaction()
            .add(R.id.nav_host_fragment, frag, RECONNECT_TAG)
            .commitAllowingStateLoss()
    }

    private fun delReconnectFrag() {
        val navHostFragment = getNavHostFragment()
        val reconnectFrag =
            navHostFragment.childFragmentManager.findFragmentByTag(RECONNECT_TAG)

        Timber.d("delReconnectFrag(), frag = $reconnectFrag")

        // No overlay means nothing to remove.
        if (reconnectFrag == null) return

        navHostFragment
            .childFragmentManager
            .beginTransaction()
            .remove(reconnectFrag)
            .commitAllowingStateLoss()
    }

    /**
     * Hard cast: throws if the container is not a NavHostFragment.
     */
    private fun getNavHostFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The primary navigation fragment, which may be null; null fails every "as?" interface check
     * in this class, so the activity's defaults apply.
     */
    internal fun getCurrentFragment() =
        getNavHostFragment().childFragmentManager.primaryNavigationFragment

    fun goToStart() {
        val navOptions =
            NavOptions.Builder()
                .setPopUpTo(R.id.homeFragment, true)
                .build() // popUpTo homeFragment and kill all included fragments.
        // Like the NotConnected redirect, it clears the stack up to homeFragment inclusive before
        // moving to the start screen.
        navController.navigate(R.id.action_homeFragment_to_startFragment, Bundle(), navOptions)
    }

    // hardware buttons handling (ptt, emergency, personality switch) - start
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The fragment's handler runs for every key event. Its result is only honoured when
        // RECORD_AUDIO is granted.
        val handled = (getCurrentFragment() as? IDispatchKeyEventListener)?.handleKeyEvent(event)
        val scanCode = event?.scanCode
        val pttRequiredPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
        // PTT and emergency need the audio permission, hardware buttons enabled, and the scan code
        // in the configured list. Personality switching needs only the latter two.
        val hardwarePttClick =
            pttRequiredPermission &&
                profileSettingsHardwareDomainData?.useHardwareButtons == true &&
                profileSettingsHardwareDomainData?.pttHardwareButtons?.contains(scanCode) == true
        val hardwareEmergencyClick =
            pttRequiredPermission &&
                profileSettingsHardwareDomainData?.useHardwareButtons == true &&
                profileSettingsHardwareDomainData?.emergencyHardwareButtons?.contains(scanCode) ==
                true
        val hardwareNextPersonalityClick =
            profileSettingsHardwareDomainData?.useHardwareButtons == true &&
                profileSettingsHardwareDomainData?.nextPersonalityButtons?.contains(scanCode) ==
                true
        val hardwarePreviousPersonalityClick =
            profileSettingsHardwareDomainData?.useHardwareButtons == true &&
                profileSettingsHardwareDomainData?.previousPersonalityButtons?.contains(scanCode) ==
                true
        // Actions other than down and up become Int.MIN_VALUE, which is still passed to
        // handlePttAction for a PTT key.
        val action =
            when (event?.action) {
                ACTION_DOWN -> ACTION_DOWN
                ACTION_UP -> ACTION_UP
                else -> Int.MIN_VALUE
            }

        // Without the audio permission a fragment's "handled" is ignored and the event goes on to
        // the checks below.
        if (pttRequiredPermission && handled == true) {
            // handled by focused fragment, stop propagation to activity
            return true
        }

        // Both down and up of a PTT key are consumed here, and the action tells handlePttAction
        // whether to start or stop.
        if (hardwarePttClick) {
            // perform usual action: start/stop transmit
            callsManager.handlePttAction(action, 0)
            // block other possible handlers
            return true
        }

        // Only ACTION_DOWN toggles emergency: a null or non-emergency state sends turn-on, an
        // active one sends turn-off. Other actions fall through to the checks below and then to
        // super.
        if (hardwareEmergencyClick) {
            if (action == ACTION_DOWN) {
                // emergency button toggles emergency state on button down
                if (emergencyRepository.getCurrentUserEmergencyState()?.isEmergency != true) {
                    emergencyRepository.sendEmergencyTurnOnRequest()
                    return true
                }
            }

            if (action == ACTION_DOWN) {
                // see in comment above
                if (emergencyRepository.getCurrentUserEmergencyState()?.isEmergency == true) {
                    emergencyRepository.sendEmergencyTurnOffRequest()
                    return true
                }
            }
        }

        // Any action, down or up, switches while the gate is open; after a switch, events for the
        // next 1000 ms are consumed with no effect.
        if (hardwareNextPersonalityClick) {
            if (isHandlePersonalityClickOn) {
                // stop current timer
                personalityHandleDelayTimer.stop()
                // deny personality click handling
                isHandlePersonalityClickOn = false
                // action
                val nextPersonality = personalityRepository.getNextPersonalityInList()
                // With no next personality the first one is requested, so stepping past the end
                // wraps to the start.
                if (nextPersonality != null) {
                    personalityRepository.sendPersonalityChangeActiveRequest(nextPersonality.id)
                } else {
                    // last personality in list
                    val firstPersonality = personalityRepository.getFirstPersonalityInList()
                    if (firstPersonality != null) {
                        personalityRepository.sendPersonalityChangeActiveRequest(firstPersonality.id)
                    }
                }
                // start timer to allow personality click handling after delay
                personalityHandleDelayTimer.start(PERSONALITY_SWITCH_DEBOUNCE_TIME)
            }
            // Personality keys are consumed even when the gate is closed.
            return true
        }

        if (hardwarePreviousPersonalityClick) {
            if (isHandlePersonalityClickOn) {
                // stop current timer
                personalityHandleDelayTimer.stop()
                // deny personality click handling
                isHandlePersonalityClickOn = false

                // action
                val prevPersonality = personalityRepository.getPreviousPersonalityInList()
                // With no previous personality the last one is requested, wrapping from the start
                // to the end.
                if (prevPersonality != null) {
                    personalityRepository.sendPersonalityChangeActiveRequest(prevPersonality.id)
                } else {
                    // first personality in list
                    val lastPersonality = personalityRepository.getLastPersonalityInList()
                    if (lastPersonality != null) {
                        personalityRepository.sendPersonalityChangeActiveRequest(lastPersonality.id)
                    }
                }
                // start timer to allow personality click handling after delay
                personalityHandleDelayTimer.start(PERSONALITY_SWITCH_DEBOUNCE_TIME)
            }
            // Consumed even when the gate is closed, like the next-personality key.
            return true
        }

        // Keys not claimed by any check above get default activity dispatch.
        return super.dispatchKeyEvent(event)
    }
    // hardware buttons handling - end

    internal fun showMessage(
        messageStrRes: Int,
        messageStrResParams: List<Any> = listOf(),
        infoBarDuration: Int = Snackbar.LENGTH_LONG,
        buttonNameStrRes: Int? = null,
        action: ((View) -> (Unit))? = null
    ) {
        // Shows the snackbar at the very top of the screen (no top margin).
        showMessage(
            topMargin = 0,
            strRes = messageStrRes,
            strResParams = messageStrResParams,
            duration = infoBarDuration,
            actionStrRes = buttonNameStrRes,
            actionCallBack = action
        )
    }

    private fun showMessage(
        topMargin: Int,
        strRes: Int,
        strResParams: List<Any> = listOf(),
        duration: Int = Snackbar.LENGTH_LONG,
        actionStrRes: Int? = null,
        actionCallBack: ((View) -> (Unit))? = null
    ) {
        // Parameters are spread as format arguments, e.g. a resource "Call from %1$s" with
        // listOf("Ann") gives "Call from Ann".
        val messageText = getString(strRes, *strResParams.toTypedArray())
        val snack = Snackbar.make(viewBinding.root, messageText, duration)
        // The action button appears only when both its label and callback are given.
        if (actionStrRes != null && actionCallBack != null) {
            snack.setAction(actionStrRes, actionCallBack)
        }
        val snackbarView = snack.view
        val snackBarTextView =
            snackbarView.findViewById<TextView>(
                com.google.android.material.R.id.snackbar_text
            )
        // The cast requires the snackbar to sit in a CoordinatorLayout; the gravity change moves
        // it from the bottom to the top.
        val layoutParams = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.gravity = Gravity.TOP
        layoutParams.topMargin = topMargin
        // Allows up to five lines of text before it is cut off.
        snackBarTextView.maxLines = 5
        snackbarView.layoutParams = layoutParams
        snack.show()
    }

    private fun initSubComponent() {
        // The sub-component comes from the application-wide component and receives this activity
        // as its creation argument.
        mainActivitySubComponent =
            SmartPttApp.get()
                .appComponent
                .mainActivitySubComponent()
                .create(mainActivity = this)
    }
}
