/*
 * A start screen that collects login details, asks for the permissions a profile needs, plays
 * header animations, starts a connection and moves to the home screen once the connection
 * succeeds. onStart asks StartViewModel for the profile auth info with initialRequest = true, and
 * the LiveData observer fills the form and may connect on its own. A login click asks again with
 * initialRequest = false, and the observer then runs onAuthParamsReceived. That method waits for
 * the keyboard to close, requests permissions, expands the header and calls connect when the
 * animation ends. onConnectionStateChangeHandled then either reverses the expansion or navigates
 * away. The connectRequest, keyboardOpen and profileAuthInfoViewData fields are shared by all of
 * these paths.
 */
package com.talderen.smartptt.poc.screen.start

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.databinding.FragmentStartBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.extensions.toPx
import com.talderen.smartptt.poc.launcher.permissions.Permission
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.contract.IBackPressListener
import com.talderen.smartptt.poc.screen.contract.IConnectionStateListener
import com.talderen.smartptt.poc.screen.contract.IKeyboardListenerState
import com.talderen.smartptt.poc.screen.start.data.ProfileAuthInfoViewData
import com.talderen.smartptt.poc.service.MainService
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject
import timber.log.Timber

/**
 * Gets keyboard, back-press and connection-state callbacks through three interfaces, and these
 * callbacks read and write the same flags as the button handlers and the LiveData observer.
 */
class StartFragment : BaseFragment(),
    IConnectionStateListener,
    IKeyboardListenerState, IBackPressListener {

    private lateinit var startFragmentSubComponent: StartFragmentSubComponent

    @Inject
    lateinit var startViewModel: StartViewModel

    @Inject
    lateinit var profileRepository: ProfileRepository

    private var _viewBinding: FragmentStartBinding? = null

    /**
     * Reading this between onDestroyView and the next onCreateView throws
     * ViewBindingNullException. For that reason onDestroyView cancels both animators, whose update
     * listeners write to the binding.
     */
    private val viewBinding: FragmentStartBinding
        get() {
            return _viewBinding ?: throw ViewBindingNullException()
        }

    /**
     * Created on first use through requireContext(), so the first access must happen while the
     * fragment is attached.
     */
    private val bluetoothManager: BluetoothManager by lazy { requireContext().getSystemService(BluetoothManager::class.java) }
    /**
     * BluetoothManager.getAdapter() returns null on devices without Bluetooth, so every check uses
     * ?. and compares with true.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy { bluetoothManager.adapter }

    /**
     * Guards keyboardOpen/keyboardClosed so repeated callbacks for the same state do not restart
     * the collapse animation.
     */
    private var keyboardOpen = false

    /**
     * True from a login click or an automatic login until the connection resolves or notification
     * permission is refused. It decides whether back presses cancel the connection and whether
     * connection-state changes are acted on.
     */
    private var connectRequest = false

    /**
     * Replaced whole by each LiveData emission and then patched through copy() by the text
     * watchers, so typed edits last only until the next emission.
     */
    lateinit var profileAuthInfoViewData: ProfileAuthInfoViewData

    private var headerCollapseAnimator: ValueAnimator? = null
    private var headerExpandAnimator: ValueAnimator? = null
    /**
     * Last fraction reported by the expand animator, so a failed connection can reverse from
     * wherever the header stopped. It stays null until an expand animation has run.
     */
    private var currentAnimatorValue: Float? = null

    /**
     * Switches to the server list route when the profile has a server name and back to the
     * creation route when it does not.
     */
    private var btnServersNavRes = R.id.action_startFragment_to_serverCreationFragment

    /**
     * Called at the end of the keyboard-close collapse reversal. It is never reset, so later
     * keyboard closes call the same lambda again, and that is why its resume is wrapped in
     * try/catch.
     */
    private var keyboardCloseCallback: () -> Unit = {}

    /**
     * Locks the form while a connection is attempted. Both failure paths unlock it.
     */
    private fun allowUiInput(enable: Boolean) {
        viewBinding.ilUsername.isEnabled = enable
        viewBinding.ilPassword.isEnabled = enable
        viewBinding.btnLogin.isEnabled = enable
    }

    private fun closeKeyboard() {
        // Only asks the window to hide the keyboard. keyboardOpen is cleared later, when the
        // keyboardClosed callback arrives.
        val imm = mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.layoutRoot.windowToken, 0)
    }

    /**
     * Needs both the runtime permission and an enabled adapter. A missing adapter counts as no
     * access.
     */
    private fun hasBluetoothAccess(): Boolean {
        return Permission.BluetoothConnect.isGranted(mainActivity)
                && bluetoothAdapter?.isEnabled == true
    }

    private fun hasLocationAccess(): Boolean {
        return Permission.Location.isGranted(mainActivity)
    }

    private fun hasMicrophoneAccess(): Boolean {
        return Permission.RecordAudio.isGranted(mainActivity)
    }

    private fun hasPostNotificationsAccess(): Boolean {
        return Permission.PostNotifications.isGranted(mainActivity)
    }

    private fun initSubComponent() {
        startFragmentSubComponent = mainActivity.mainActivitySubComponent.startFragmentSubComponent().create(this)
    }

    /**
     * The password is not required, so login can be enabled with an empty password field.
     */
    private fun isConnectReady(): Boolean {
        return profileAuthInfoViewData.username.isNotEmpty()
            && profileAuthInfoViewData.serverAddress.isNotEmpty()
            && profileAuthInfoViewData.serverPort.isNotEmpty()
    }

    /**
     * The order matters: the keyboard must finish its collapse reversal before permissions are
     * requested and the header expands.
     */
    private fun onAuthParamsReceived() {
        lifecycleScope.launch {
            requestKeyboardClose()

            // PostNotifications is always requested, and the rest depend on profile flags. For
            // example, shareLocation = true, useHardwareButtons = false and useBluetooth = true
            // with the adapter off gives [PostNotifications, Location].
            val zippedPermissions = mutableListOf<Permission>(Permission.PostNotifications).apply {
                if (profileAuthInfoViewData.shareLocation) {
                    add(Permission.Location)
                }
                if (profileAuthInfoViewData.useHardwareButtons) {
                    add(Permission.RecordAudio)
                }
                if (profileAuthInfoViewData.useBluetooth && bluetoothAdapter?.isEnabled == true) {
                    add(Permission.BluetoothConnect)
                }
            }

            val permissionResult = requestPermissions(zippedPermissions)

            // Only the notification result decides whether to proceed. The other grants only shape
            // the access flags passed to connect.
            val resultOk = permissionResult[Permission.PostNotifications] == true
            // Read after the request, so it reflects the user's latest answer.
            val isNotificationsPermsDenied = Permission.PostNotifications.neverAsk(mainActivity)

            if (resultOk) {
                val headerExpandAnimator = startHeaderExpandAnim()

                // Connect is delayed until the expand animation ends, so the full-screen header
                // and progress bar are showing before the connection starts.
                headerExpandAnimator?.addListener(object : AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}

                    override fun onAnimationEnd(p0: Animator) {
                        startViewModel.connect(
                            profileAuthInfoViewData = profileAuthInfoViewData,
                            locationAccess = hasLocationAccess(),
                            microphoneAccess = hasMicrophoneAccess(),
                            bluetoothAccess = hasBluetoothAccess()
                        )
                    }

                    override fun onAnimationCancel(p0: Animator) {}

                    override fun onAnimationRepeat(p0: Animator) {}
                })
            } else {
                // The flow ends here. The message is added only when the permission can still be
                // asked again, but input is unlocked in both cases.
                connectRequest = false
                if (!isNotificationsPermsDenied) {
                    startViewModel.addNewClientEventLogMessage(R.string.view_snack_bar_info_title_error_no_notifications_perm)
                    allowUiInput(true)
                } else {
                    allowUiInput(true)
                }
            }
        }
    }

    /**
     * Resumes at once when no keyboard is shown. Otherwise it suspends until the collapse reversal
     * in keyboardClosed ends, and if that never happens it waits until lifecycleScope cancels it.
     */
    private suspend fun requestKeyboardClose() = suspendCancellableCoroutine { continuation ->
        if (keyboardOpen) {
            keyboardCloseCallback = {
                try {
                    continuation.resume(Unit)
                } catch (e: Exception) {
                    Timber.e("e = $e")
                }
            }
            closeKeyboard()
        } else {
            continuation.resume(Unit)
        }
    }

    /**
     * Suspends until the permission launcher reports a map of each requested permission to whether
     * it was granted.
     */
    private suspend fun requestPermissions(permissionsList: List<Permission>): Map<Permission, Boolean> = suspendCancellableCoroutine { continuation ->
        val checkPermission = mainActivity.permissionLauncher.request(permissionsList)
            .neverAskTitle(R.string.dialog_settings_notifications_permission)
            .neverAskMessage(R.string.dialog_settings_permission_desc)
            .detailedCallback {
                continuation.resume(it)
            }
        checkPermission.checkPermission()
    }

    /**
     * animValue * 300 equals maxHeaderHeight, so height = max * (1 - value). If 176.toPx() is 528,
     * a value of 0.5 gives 264. Defaults 0→1 shrink the header when the keyboard opens, and 1→0
     * grows it back.
     */
    private fun startHeaderCollapseAnim(from: Float = 0f, to: Float = 1f): ValueAnimator? {
        val maxHeaderHeight = 176.toPx()
        val animValue = (maxHeaderHeight / 300f)

        // Listeners are removed before cancel because ValueAnimator.cancel() also fires
        // onAnimationEnd, which would otherwise run a stale keyboardCloseCallback.
        headerCollapseAnimator?.removeAllListeners()
        headerCollapseAnimator?.cancel()
        headerCollapseAnimator = ValueAnimator.ofFloat(from, to).setDuration(300)
        headerCollapseAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            val headerHeight = maxHeaderHeight - (animValue * 300 * value)
            viewBinding.layoutHeader.layoutParams.height = headerHeight.toInt()
            // The field container's top padding follows the header height so the fields move up
            // together with the shrinking header.
            viewBinding.layoutFields.setPadding(
                viewBinding.layoutFields.paddingLeft,
                headerHeight.toInt(),
                viewBinding.layoutFields.paddingRight,
                viewBinding.layoutFields.paddingBottom
            )
            viewBinding.layoutRoot.requestLayout()
        }
        headerCollapseAnimator?.start()

        return headerCollapseAnimator
    }

    /**
     * Grows the header from 176dp to the full root height and the logo from 96dp to 144dp over 900
     * ms. For example, with a 2000px root and 528px minimum, value 0.25 gives 528 + 1472 * 0.25 =
     * 896px. Reversed calls (from, 0) shrink it back.
     */
    private fun startHeaderExpandAnim(from: Float = 0f, to: Float = 1f): ValueAnimator? {
        val headerMinHeight = 176.toPx()
        val headerMaxHeight = viewBinding.layoutRoot.height
        val differenceHeaderHeight = headerMaxHeight - headerMinHeight
        val animValue = (differenceHeaderHeight / 500f)

        val headerLogoMinSize = 96.toPx()
        val headerLogoMaxSize = 144.toPx()
        val differenceLogoSize = headerLogoMaxSize - headerLogoMinSize
        val logoAnimValue = differenceLogoSize / 200f

        // Removing listeners first stops cancel() from firing a previous run's onAnimationEnd,
        // which could call connect or unlock input.
        headerExpandAnimator?.removeAllListeners()
        headerExpandAnimator?.cancel()
        headerExpandAnimator = ValueAnimator.ofFloat(from, to).setDuration(900)
        headerExpandAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            currentAnimatorValue = value

            val headerHeight = headerMinHeight + (animValue * 500 * value)
            viewBinding.layoutHeader.layoutParams.height = headerHeight.toInt()
            val logoSize = 96.toPx() + (logoAnimValue * 200 * value)
            viewBinding.ivLogo.layoutParams.width = logoSize.toInt()
            viewBinding.ivLogo.layoutParams.height = logoSize.toInt()

            // 0.005 * 200 is 1, so the title's alpha equals the animated fraction. It only appears
            // from 0.5 on, which means it becomes visible already half opaque.
            val titleVisibility = 0.005f * 200 * value

            if (value >= .5f) {
                viewBinding.tvTitle.visibility = View.VISIBLE
                viewBinding.tvTitle.alpha = titleVisibility
            } else {
                viewBinding.tvTitle.visibility = View.GONE
                viewBinding.tvTitle.alpha = titleVisibility
            }

            val pbVisibility = 0.005f * 200 * value

            // The progress bar appears from 0.7, after the title, with its alpha also equal to the
            // fraction.
            if (value >= .7f) {
                viewBinding.pbLoading.visibility = View.VISIBLE
                viewBinding.pbLoading.alpha = pbVisibility
            } else {
                viewBinding.pbLoading.visibility = View.GONE
                viewBinding.pbLoading.alpha = pbVisibility
            }
            viewBinding.layoutHeader.requestLayout()
        }
        headerExpandAnimator?.start()

        return headerExpandAnimator
    }

    override fun keyboardClosed() {
        if (keyboardOpen) {
            keyboardOpen = false
            // Always reverses from 1 regardless of where the open-collapse stopped, and only when
            // it ends does it release a waiting requestKeyboardClose.
            val collapseAnim = startHeaderCollapseAnim(1f, 0f)
            collapseAnim?.addListener(object : AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    keyboardCloseCallback()
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
        }
    }

    override fun keyboardOpen() {
        if (!keyboardOpen) {
            keyboardOpen = true
            startHeaderCollapseAnim()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection needs the activity's subcomponent, so it must run after super.onAttach and
        // before onViewCreated or onStart use startViewModel.
        initSubComponent()
        startFragmentSubComponent.inject(this)
    }

    /**
     * Returns true only while a connect is in flight. connectRequest itself is cleared later, when
     * the NotConnected state arrives.
     */
    override fun onBackPressHandled(): Boolean {
        if (connectRequest) {
            startViewModel.cancelConnect()
        }

        return connectRequest
    }

    override fun onConnectionStateChangeHandled(state: ConnectionState): Boolean {
        // On failure the header shrinks from its current fraction (1 when no expand has run, as
        // after an automatic login). Input is unlocked and the reason is logged only after that
        // animation ends.
        if (state is ConnectionState.NotConnected && connectRequest) {
            connectRequest = false
            startHeaderExpandAnim(currentAnimatorValue ?: 1f, 0f)?.addListener(object : AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    allowUiInput(true)

                    state.reasonStrRes?.let {
                        startViewModel.addNewClientEventLogMessage(it)
                    }
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
        }

        if (state is ConnectionState.Connected && connectRequest) {
            connectRequest = false

            // The background service is started only for profiles in background mode.
            // listenConnect then follows the established connection.
            if (profileAuthInfoViewData.backgroundMode) {
                SmartPttApp.get().startService(MainService.createIntent(true))
            }
            startViewModel.listenConnect(profileAuthInfoViewData)

            // The start screen is popped before navigating so it does not stay under the home
            // screen.
            findNavController().popBackStack()
            findNavController().navigate(R.id.homeFragment, null, null)
        }

        // Always reports the state as handled, including states this screen ignores.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentStartBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onDestroyView() {
        // Animators are stopped before the binding is cleared so no update listener touches a null
        // binding. super is called last.
        headerCollapseAnimator?.removeAllListeners()
        headerCollapseAnimator?.cancel()
        headerExpandAnimator?.removeAllListeners()
        headerExpandAnimator?.cancel()
        startViewModel.cancelJobs()
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Non-blank text already in the fields is passed back on each start so it is not
        // overwritten. Blank fields are sent as null.
        val username = viewBinding.etUsername.text.toString().takeIf { it.isNotBlank() }
        val password = viewBinding.etPassword.text.toString().takeIf { it.isNotBlank() }

        startViewModel.requestProfileAuthInfo(
            initialRequest = true,
            username = username,
            password = password
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            etUsername.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Each edit updates the model copy and re-evaluates the login button.
                override fun afterTextChanged(p0: Editable?) {
                    profileAuthInfoViewData = profileAuthInfoViewData.copy(
                        username = viewBinding.etUsername.text.toString()
                    )

                    viewBinding.btnLogin.isEnabled = isConnectReady()
                }
            })

            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Password edits update the model only. The button state does not depend on the
                // password.
                override fun afterTextChanged(p0: Editable?) {
                    profileAuthInfoViewData = profileAuthInfoViewData.copy(
                        password = viewBinding.etPassword.text.toString()
                    )
                }
            })

            btnServers.setOnClickListener {
                findNavController().navigate(btnServersNavRes, null, null)
            }

            // Marks a connect in flight and locks the form. The second branch of the observer then
            // runs onAuthParamsReceived.
            btnLogin.setOnClickListener {
                connectRequest = true

                allowUiInput(false)

                val username = profileAuthInfoViewData.username

                startViewModel.requestProfileAuthInfo(
                    initialRequest = false,
                    username = username,
                    password = profileAuthInfoViewData.password
                )
            }

            tvCurrentVersion.text = getString(
                R.string.frag_start_tv_current_version,
                "6.2.1.30"
            )
        }

        // Null emissions are ignored. Initial emissions fill the form and may log in
        // automatically, and later emissions start the permission-and-connect flow.
        startViewModel
            .profileAuthInfoLiveData
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    profileAuthInfoViewData = it

                    if (it.initialRequest) {
                        viewBinding.btnLogin.isEnabled = isConnectReady()
                        profileAuthInfoViewData.takeIf { it.username.isNotEmpty() }?.let {
                            viewBinding.etUsername.setText(it.username)
                        }

                        // A non-empty server name shows the saved server and routes the servers
                        // button to the list. The check below restores the empty-server texts and
                        // route.
                        profileAuthInfoViewData.takeIf { it.serverName.isNotEmpty() }?.let {
                            viewBinding.tvServerName.text = it.serverName
                            viewBinding.tvServerFullAddress.text = "${it.serverAddress}:${it.serverPort}"
                            btnServersNavRes = R.id.action_startFragment_to_serverListFragment
                        }

                        if (profileAuthInfoViewData.serverName.isEmpty()) {
                            viewBinding.tvServerName.text = getString(R.string.frag_start_tv_no_server)
                            viewBinding.tvServerFullAddress.text = getString(R.string.frag_start_tv_create_connection)
                            btnServersNavRes = R.id.action_startFragment_to_serverCreationFragment
                        }

                        // Authorised profiles that have notification permission skip the form and
                        // show the fully expanded header at once. Everything else shows the form,
                        // and both paths make the root visible.
                        if (!it.authorised || !hasPostNotificationsAccess()) {
                            Timber.d("authParams = null or pass is empty")
                            viewBinding.layoutRoot.visibility = View.VISIBLE
                        }

                        if (it.authorised && hasPostNotificationsAccess()) {
                            Timber.d("authParams != null, pass is ***")
                            viewBinding.layoutHeader.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            viewBinding.ivLogo.layoutParams.width = 144.toPx()
                            viewBinding.ivLogo.layoutParams.height = 144.toPx()
                            viewBinding.etPassword.setText(it.password)
                            connectRequest = true
                            viewBinding.tvTitle.visibility = View.VISIBLE
                            viewBinding.pbLoading.visibility = View.VISIBLE
                            viewBinding.layoutRoot.visibility = View.VISIBLE
                        }

                        // Connects only when no connection is active. If one is active,
                        // connectRequest stays true and the screen waits for the connection-state
                        // callback to navigate.
                        if (it.authorised && hasPostNotificationsAccess() && !startViewModel.isConnectionActive()) {
                            Timber.d("authParams != null, pass is ***, !startViewModel.isConnectionActive()")

                            startViewModel.connect(
                                profileAuthInfoViewData = it,
                                locationAccess = hasLocationAccess(),
                                microphoneAccess = hasMicrophoneAccess(),
                                bluetoothAccess = hasBluetoothAccess()
                            )
                        }
                    } else {
                        onAuthParamsReceived()
                    }
                }
            })
    }
}
