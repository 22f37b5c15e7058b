/*
 * Runs the hardware settings screen: two switches for hardware buttons and Bluetooth accessories,
 * and four rows that bind key scan codes to PTT, emergency, next personality and previous
 * personality. Data from SettingsHardwareViewModel comes in through LiveData to
 * updateHardwareSettings, which rebuilds four code sets and one chip per code in each row's
 * ConstraintLayout and Flow. Every edit goes back out through changeHardwareSettings. An add
 * button sets hardwareButtonsListeningProcess, then handleKeyEvent routes key events to that row's
 * handler, which binds a code after three releases in a row. A code already bound elsewhere is
 * only logged, and handleInfoBarButtonClickEvent later moves it.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentSettingsHardwareBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.extensions.setAllOnClickListener
import com.talderen.smartptt.poc.extensions.toPx
import com.talderen.smartptt.poc.launcher.permissions.Permission
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.contract.IDispatchKeyEventListener
import com.talderen.smartptt.poc.screen.contract.InfoBarButtonListener
import com.talderen.smartptt.poc.screen.settings.settingshardware.data.ProfileSettingsHardwareViewData
import com.talderen.smartptt.poc.utils.CheckboxInteractionListener
import javax.inject.Inject

/**
 * Besides the fragment lifecycle, this class receives key events through IDispatchKeyEventListener
 * and info bar clicks through InfoBarButtonListener. Both callbacks read and change the listening
 * fields below and touch views, so they share state with the click handlers set in onViewCreated.
 */
class SettingsHardwareFragment :
    BaseFragment(),
    IDispatchKeyEventListener,
    InfoBarButtonListener {

    /**
     * Backing field for viewBinding. It is non-null only between onCreateView and onDestroyView,
     * and any access through viewBinding outside that window throws ViewBindingNullException.
     */
    private var _viewBinding: FragmentSettingsHardwareBinding? = null

    /**
     * Injected in onAttach by settingsHardwareFragmentSubComponent, so it is set before
     * onCreateView, onViewCreated and every key or info bar callback use it.
     */
    @Inject
    lateinit var settingsHardwareViewModel: SettingsHardwareViewModel
    /**
     * Built by initSubComponent from the main activity's subcomponent. onAttach creates it before
     * calling inject, and that order is required.
     */
    private lateinit var settingsHardwareFragmentSubComponent: SettingsHardwareFragmentSubComponent
    /**
     * Lazy, so requireContext is only called on first use, which must come after the fragment is
     * attached. It is reached through bluetoothAdapter in onResume, updateHardwareSettings and the
     * Bluetooth access click.
     */
    private val bluetoothManager: BluetoothManager by lazy {
        requireContext().getSystemService(BluetoothManager::class.java)
    }

    /**
     * Which action is capturing a key right now: one of the HARDWARE_LISTENING_PROCESS constants,
     * or NONE when idle. Only one value is held at a time. The start functions set it, and the
     * stop functions and addHardwareButtonItemView set it back to NONE. handleKeyEvent uses it
     * both to pick a handler and to decide whether to consume the event.
     */
    private var hardwareButtonsListeningProcess: Int = HARDWARE_LISTENING_PROCESS_NONE
    /**
     * Number of consecutive releases of hardwareButtonsListeningLastCode in the current capture,
     * from 0 up to HARDWARE_BUTTON_PRESS_COUNT_APPROVE. paintAddInstructionProgress also reads it
     * to decide how many progress segments to colour.
     */
    private var hardwareButtonsListeningPressCount = 0
    /**
     * Scan code of the last key released during capture. It is null before the first release and
     * after a bind or a placeholder reset. handleInfoBarButtonClickEvent reads it to know which
     * code to move.
     */
    private var hardwareButtonsListeningLastCode: Int? = null
    /**
     * Scan codes bound to PTT. mutableSetOf keeps insertion order, which is the order
     * changeHardwareSettings saves them in. updateHardwareSettings rebuilds the set from view
     * data; capture, chip removal and the info bar callback change it in place.
     */
    private val hardwareButtonsPttCodeSet: MutableSet<Int> = mutableSetOf()
    /**
     * The emergency, next-personality and previous-personality sets follow the same rules as the
     * PTT set. Each key handler checks the three sets other than its own to detect a code that is
     * already bound to another action.
     */
    private val hardwareButtonsEmergencyCodeSet: MutableSet<Int> = mutableSetOf()
    private val hardwareButtonsNextPersonalityCodeSet: MutableSet<Int> = mutableSetOf()
    private val hardwareButtonsPreviousPersonalityCodeSet: MutableSet<Int> = mutableSetOf()

    /**
     * One listener object serves the hardware-buttons switch for both touch and checked-change
     * events; onViewCreated registers it twice. CheckboxInteractionListener decides when
     * onItemChangedByUser runs.
     */
    private val switchUseHardwareButtonsListener =
        object : CheckboxInteractionListener() {
            override fun onItemChangedByUser(
                buttonView: CompoundButton?,
                isChecked: Boolean
            ) {
                // The save runs first. changeHardwareSettings reads
                // switchUseHardwareButtons.isChecked, which already holds the new value at this
                // point.
                changeHardwareSettings()

                // The disabling overlay is shown while the switch is off. updateHardwareSettings
                // applies the same rule when saved data arrives.
                viewBinding.viewDisableButtons.visibility = if (!isChecked) {
                    VISIBLE
                } else {
                    GONE
                }
            }
        }

    /**
     * Listener for the Bluetooth accessories switch, registered for both touch and checked-change
     * events in the same way as the hardware-buttons one.
     */
    private val switchConnectToBluetoothAccessoriesListener =
        object : CheckboxInteractionListener() {
            override fun onItemChangedByUser(
                buttonView: CompoundButton?,
                isChecked: Boolean
            ) {
                // The socket is opened or closed before the save, so the socket and the stored
                // switch state follow the same isChecked value.
                if (isChecked) {
                    settingsHardwareViewModel.openBluetoothSocket()
                } else {
                    settingsHardwareViewModel.closeBluetoothSocket()
                }
                changeHardwareSettings()
            }
        }

    /**
     * Null when the BluetoothManager reports no adapter. In that case onAccessBluetoothClick does
     * nothing and isBluetoothBtnAccessVisible treats Bluetooth as disabled.
     */
    internal val bluetoothAdapter: BluetoothAdapter? by lazy {
        bluetoothManager.adapter
    }
    /**
     * Non-null view of _viewBinding. It throws ViewBindingNullException before onCreateView and
     * after onDestroyView, so any callback arriving outside that window fails here.
     */
    internal val viewBinding: FragmentSettingsHardwareBinding
        get() = _viewBinding ?: throw ViewBindingNullException()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. It receives the result of the system request to turn Bluetooth on,
     * which onAccessBluetoothClick launches on releases below API 31.
     */
    internal val bluetoothTurnOnLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // Only a RESULT_OK result reaches here; any other result, such as the user declining,
        // returns above and leaves the switch and socket as they were. The switch is checked
        // before changeHardwareSettings runs, so the save records Bluetooth as in use.
        viewBinding.switchUseBluetooth.isChecked = true
        settingsHardwareViewModel.openBluetoothSocket()
        changeHardwareSettings()
    }

    /**
     * The subcomponent is built and this fragment injected during attach, so
     * settingsHardwareViewModel is ready before any view callback uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        settingsHardwareFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. The binding is stored before viewBinding is
        // read, because the getter throws while the field is null.
        _viewBinding = FragmentSettingsHardwareBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * View model jobs are cancelled before the binding is dropped. Observers registered with
     * viewLifecycleOwner stop with the view, but anything else that reaches viewBinding after this
     * point throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        settingsHardwareViewModel.cancelJobs()
        _viewBinding = null
    }

    /**
     * Recomputed on every resume, so returning from a permission prompt or system settings
     * refreshes which rows are shown. With RecordAudio denied, the access row is shown and the
     * hardware-buttons row hidden; with it granted, the reverse.
     */
    override fun onResume() {
        super.onResume()
        val isRecordAudioDenied = !Permission.RecordAudio.isGranted(getMainActivity())
        viewBinding.groupAccessHardwareButtons.visibility = if (isRecordAudioDenied) {
            VISIBLE
        } else {
            GONE
        }
        viewBinding.groupUseHardwareButtons.visibility = if (!isRecordAudioDenied) {
            VISIBLE
        } else {
            GONE
        }
        // isBluetoothBtnAccessVisible is true while access is still needed. For example, on API 31
        // or later with the adapter on but BluetoothConnect not granted, it returns true: the
        // access row is shown and the switch row hidden.
        val bluetoothBtnAccessVisible = isBluetoothBtnAccessVisible()
        viewBinding.groupAccessBluetooth.visibility = if (bluetoothBtnAccessVisible) {
            VISIBLE
        } else {
            GONE
        }
        viewBinding.groupUseBluetooth.visibility = if (bluetoothBtnAccessVisible) {
            GONE
        } else {
            VISIBLE
        }
    }

    /**
     * The suppression covers the setOnTouchListener calls below, which register touch listeners on
     * the switches without overriding performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()

        // Each switch gets the same listener object as both its touch and checked-change listener,
        // so CheckboxInteractionListener sees both the touch and the check change it leads to.
        viewBinding.switchUseHardwareButtons.setOnTouchListener(switchUseHardwareButtonsListener)
        viewBinding.switchUseHardwareButtons.setOnCheckedChangeListener(
            switchUseHardwareButtonsListener
        )
        viewBinding.switchUseBluetooth.setOnTouchListener(switchConnectToBluetoothAccessoriesListener)
        viewBinding.switchUseBluetooth.setOnCheckedChangeListener(
            switchConnectToBluetoothAccessoriesListener
        )
        // A tap anywhere in the access group starts the RecordAudio permission flow. The two
        // string resources are passed to the permission launcher, and UseHardwareButtonsAction is
        // handed to checkPermission with this fragment.
        viewBinding.groupAccessHardwareButtons.setAllOnClickListener {
            getMainActivity()
                .permissionLauncher
                .request(Permission.RecordAudio)
                .neverAskTitle(R.string.dialog_settings_mic_permission)
                .neverAskMessage(R.string.dialog_settings_permission_desc)
                .checkPermission(
                    UseHardwareButtonsAction(
                        this
                    )
                )
        }
        viewBinding.groupAccessBluetooth.setAllOnClickListener(::onAccessBluetoothClick)
        // Each of the four action rows is wired the same way. Its add button starts capture and
        // its cancel button stops it. Tapping its filled placeholder throws away the code being
        // counted while capture keeps running.
        viewBinding.btnAddPtt.setOnClickListener {
            startPttListening(viewBinding, it)
        }
        viewBinding.btnCancelAddPtt.setOnClickListener {
            stopPttListening(viewBinding, it)
        }
        viewBinding.llAddPttInstructionPlaceholderFilled.setOnClickListener {
            resetHardwareListening(it)
        }
        viewBinding.btnAddEmergency.setOnClickListener {
            startEmergencyListening(viewBinding, it)
        }
        viewBinding.btnCancelAddEmergency.setOnClickListener {
            stopEmergencyListening(viewBinding, it)
        }
        viewBinding.llAddEmergencyInstructionPlaceholderFilled.setOnClickListener {
            resetHardwareListening(it)
        }
        viewBinding.btnAddNextPersonality.setOnClickListener {
            startNextPersonalityListening(viewBinding, it)
        }
        viewBinding.btnCancelAddNextPersonality.setOnClickListener {
            stopNextPersonalityListening(viewBinding, it)
        }
        viewBinding.llAddNextPersonalityInstructionPlaceholderFilled.setOnClickListener {
            resetHardwareListening(it)
        }
        viewBinding.btnAddPreviousPersonality.setOnClickListener {
            startPreviousPersonalityListening(viewBinding, it)
        }
        viewBinding.btnCancelAddPreviousPersonality.setOnClickListener {
            stopPreviousPersonalityListening(viewBinding, it)
        }
        viewBinding.llAddPreviousPersonalityInstructionPlaceholderFilled.setOnClickListener {
            resetHardwareListening(it)
        }

        // Each emission rebuilds all four rows and both switches in updateHardwareSettings. A null
        // value is ignored there.
        settingsHardwareViewModel.settingsHardwareLiveData.observe(viewLifecycleOwner) { settingsHardwareViewData ->
            updateHardwareSettings(settingsHardwareViewData)
        }
        settingsHardwareViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) { emergencyActive ->
            viewBinding.tvEmergencyStatusBar.visibility = if (emergencyActive) {
                VISIBLE
            } else {
                GONE
            }
        }
        // These calls run after both observers are registered, so any value they publish to the
        // LiveData reaches updateHardwareSettings and the emergency status bar.
        settingsHardwareViewModel.requestHardwareSettings()
        settingsHardwareViewModel.requestEmergencyState()
        settingsHardwareViewModel.listenHardwareSettings()
        settingsHardwareViewModel.listenUserEmergencyFlow()
    }

    /**
     * Routes the event to the handler of the action being captured. The return value is checked
     * after handling, so it reflects the state left by the handler. A release that completes a
     * bind sets the process to NONE and therefore returns false. An event with no capture active
     * is not routed and also returns false.
     */
    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        when (hardwareButtonsListeningProcess) {
            HARDWARE_LISTENING_PROCESS_PTT -> handlePTTHardwareButton(event)
            HARDWARE_LISTENING_PROCESS_EMERGENCY -> handleEmergencyHardwareButton(event)
            HARDWARE_LISTENING_PROCESS_NEXT_PERSONALITY -> handleNextPersonalityHardwareButton(event)
            HARDWARE_LISTENING_PROCESS_PREVIOUS_PERSONALITY -> handlePreviousPersonalityHardwareButton(event)
        }
        return hardwareButtonsListeningProcess != HARDWARE_LISTENING_PROCESS_NONE
    }

    /**
     * Does nothing on devices without an adapter. On API 31 and up it runs the BluetoothConnect
     * permission flow and passes UseBluetoothAction. Below that no runtime permission is
     * requested: only a disabled adapter triggers the system enable request, whose result goes to
     * bluetoothTurnOnLauncher.
     */
    private fun onAccessBluetoothClick(view: View) {
        if (bluetoothAdapter != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                getMainActivity()
                    .permissionLauncher
                    .request(Permission.BluetoothConnect)
                    .neverAskTitle(R.string.frag_settings_hardware_tv_access_bluetooth_accessories_never_ask)
                    .neverAskMessage(R.string.dialog_settings_permission_desc)
                    .checkPermission(UseBluetoothAction(this))
            } else {
                if (bluetoothAdapter?.isEnabled == false) {
                    bluetoothTurnOnLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }
            }
        }
    }

    /**
     * Puts the emergency row back to idle before the PTT row starts listening, because the process
     * field can only name one action. The press count restarts at 0. The progress background is
     * cleared, and a layout listener is attached that receives the bar, this fragment and the
     * binding.
     */
    private fun startPttListening(
        viewBinding: FragmentSettingsHardwareBinding,
        view: View
    ) {
        viewBinding.btnCancelAddEmergency.visibility = GONE
        viewBinding.btnAddEmergency.visibility = VISIBLE
        viewBinding.groupAddEmergencyInstruction.visibility = GONE
        viewBinding.llAddEmergencyInstructionPlaceholderFilled.visibility = GONE

        hardwareButtonsListeningPressCount = 0
        // paintAddInstructionProgress builds a bitmap from the bar's width and height, so the bar
        // must have been laid out before it can paint.
        viewBinding.viewAddPttInstructionProgress.background = null
        viewBinding.viewAddPttInstructionProgress.viewTreeObserver.addOnGlobalLayoutListener(
            AddPttInstructionProgressLayoutListener(viewBinding.viewAddPttInstructionProgress, this, viewBinding)
        )

        // view is the add button that was tapped; it is hidden and replaced by the cancel button.
        view.visibility = GONE
        viewBinding.btnCancelAddPtt.visibility = VISIBLE
        viewBinding.groupAddPttInstruction.visibility = VISIBLE
        viewBinding.llAddPttInstructionPlaceholderFilled.visibility = GONE

        // Set last, once the row shows its listening state. From the next key event on,
        // handleKeyEvent sends keys to handlePTTHardwareButton and consumes them.
        hardwareButtonsListeningProcess = HARDWARE_LISTENING_PROCESS_PTT
    }

    /**
     * Hides the cancel button passed as view, restores the add button, hides the instructions and
     * filled placeholder, and ends capture. The press count and last code are left as they are;
     * the next start resets the count.
     */
    private fun stopPttListening(
        viewBinding: FragmentSettingsHardwareBinding,
        view: View
    ) {
        view.visibility = GONE
        viewBinding.btnAddPtt.visibility = VISIBLE
        viewBinding.groupAddPttInstruction.visibility = GONE
        viewBinding.llAddPttInstructionPlaceholderFilled.visibility = GONE
        hardwareButtonsListeningProcess = HARDWARE_LISTENING_PROCESS_NONE
    }

    /**
     * Same steps as startPttListening, with the PTT row put back to idle first and the emergency
     * row entering listening state.
     */
    private fun startEmergencyListening(
        viewBinding: FragmentSettingsHardwareBinding,
        view: View
    ) {
        viewBinding.btnCancelAddPtt.visibility = GONE
        viewBinding.btnAddPtt.visibility = VISIBLE
        viewBinding.groupAddPttInstruction.visibility = GONE
        viewBinding.llAddPttInstructionPlaceholderFilled.visibility = GONE

        hardwareButtonsListeningPressCount = 0
        viewBinding.viewAddEmergencyInstructionProgress.background = null
        viewBinding.viewAddEmergencyInstructionProgress.viewTreeObserver.addOnGlobalLayoutListener(
            AddEmergencyInstructionProgressLayoutListener(viewBinding.viewAddEmergencyInstructionProgress, this, viewBinding)
        )

        view.visibility = GONE
        viewBinding.btnCancelAddEmergency.visibility = VISIBLE
        viewBinding.groupAddEmergencyInstruction.visibility = VISIBLE
        viewBinding.llAddEmergencyInstructionPlaceholderFilled.visibility = GONE

        hardwareButtonsListeningProcess = HARDWARE_LISTENING_PROCESS_EMERGENCY
    }

    private fun stopEmergencyListening(
        viewBinding: FragmentSettingsHardwareBinding,
        view: View
    ) {
        view.visibility = GONE
        viewBinding.btnAddEmergency.visibility = VISIBLE
        viewBinding.groupAddEmergencyInstruction.visibility = GONE
        viewBinding.llAddEmergencyInstructionPlaceholderFilled.visibility = GONE
        hardwareButtonsListeningProcess = HARDWARE_LISTENING_PROCESS_NONE
    }

    /**
     * Same steps as startPttListening for the next-personality row. The four lines before the
     * count reset set this row to its idle look, and the lines after the layout listener then
     * replace that with the listening look.
     */
    private fun startNextPersonalityListening(
        viewBinding: FragmentSettingsHardwareBinding,
        view: View
    ) {
        viewBinding.btnCancelAddNextPersonality.visibility = GONE
        viewBinding.btnAddNextPersonality.visibility = VISIBLE
        viewBinding.groupAddNextPersonalityInstruction.visibility = GONE
        viewBinding.llAddNextPersonalityInstructionPlaceholderFilled.visibility = GONE

        hardwareButtonsListeningPressCount = 0
        viewBinding.viewAddNextPersonalityInstructionProgress.background = null
        viewBinding.viewAddNextPersonalityInstructionProgress.viewTreeObserver.addOnGlobalLayoutListener(
            AddNextPersonalityInstructionProgressLayoutListener(viewBinding.viewAddNextPersonalityInstructionProgress, this, viewBinding)
        )

        view.visibility = GONE
        viewBinding.btnCancelAddNextPersonality.visibility = VISIBLE
        viewBinding.groupAddNextPersonalityInstruction.visibility = VISIBLE
        viewBinding.llAddNextPersonalityInstructionPlaceholderFilled.visibility = GONE
        hardwareButtonsListeningProcess = HARDWARE_LISTENING_PROCESS_NEXT_PERSONALITY
    }

    private fun stopNextPersonalityListening(
        viewBinding: FragmentSettingsHardwareBinding,
        view: View
    ) {
        view.visibility = GONE
        viewBinding.btnAddNextPersonality.visibility = VISIBLE
        viewBinding.groupAddNextPersonalityInstruction.visibility = GONE
        viewBinding.llAddNextPersonalityInstructionPlaceholderFilled.visibility = GONE
        hardwareButtonsListeningProcess = HARDWARE_LISTENING_PROCESS_NONE
    }

    /**
     * Same pattern as startNextPersonalityListening, applied to the previous-personality row and
     * its progress bar.
     */
    private fun startPreviousPersonalityListening(
        viewBinding: FragmentSettingsHardwareBinding,
        view: View
    ) {
        viewBinding.btnCancelAddPreviousPersonality.visibility = GONE
        viewBinding.btnAddPreviousPersonality.visibility = VISIBLE
        viewBinding.groupAddPreviousPersonalityInstruction.visibility = GONE
        viewBinding.llAddPreviousPersonalityInstructionPlaceholderFilled.visibility = GONE

        hardwareButtonsListeningPressCount = 0
        viewBinding.viewAddPreviousPersonalityInstructionProgress.background = null
        viewBinding.viewAddPreviousPersonalityInstructionProgress.viewTreeObserver.addOnGlobalLayoutListener(
            AddPreviousPersonalityInstructionProgressLayoutListener(viewBinding.viewAddPreviousPersonalityInstructionProgress, this, viewBinding)
        )

        view.visibility = GONE
        viewBinding.btnCancelAddPreviousPersonality.visibility = VISIBLE
        viewBinding.groupAddPreviousPersonalityInstruction.visibility = VISIBLE
        viewBinding.llAddPreviousPersonalityInstructionPlaceholderFilled.visibility = GONE
        hardwareButtonsListeningProcess = HARDWARE_LISTENING_PROCESS_PREVIOUS_PERSONALITY
    }

    private fun stopPreviousPersonalityListening(
        viewBinding: FragmentSettingsHardwareBinding,
        view: View
    ) {
        view.visibility = GONE
        viewBinding.btnAddPreviousPersonality.visibility = VISIBLE
        viewBinding.groupAddPreviousPersonalityInstruction.visibility = GONE
        viewBinding.llAddPreviousPersonalityInstructionPlaceholderFilled.visibility = GONE
        hardwareButtonsListeningProcess = HARDWARE_LISTENING_PROCESS_NONE
    }

    /**
     * Throws away the code being counted without ending capture, because the process field is
     * kept. The next release therefore starts counting at 1 for whatever code it carries. The
     * progress bar keeps its last painting until that release repaints it.
     */
    private fun resetHardwareListening(view: View) {
        view.visibility = GONE
        hardwareButtonsListeningPressCount = 0
        hardwareButtonsListeningLastCode = null
    }

    /**
     * Gets the subcomponent factory from the main activity's subcomponent and passes this fragment
     * to create. It must run before inject in onAttach.
     */
    private fun initSubComponent() {
        settingsHardwareFragmentSubComponent = getMainActivity()
            .mainActivitySubComponent
            .settingsHardwareFragmentSubComponent()
            .create(this)
    }

    /**
     * Returns true when the Bluetooth access row should replace the switch row. From API S onward,
     * both a granted BluetoothConnect permission and an enabled adapter are needed to return
     * false; below that, an enabled adapter alone is enough. For example, API 30 with the adapter
     * off gives false.not(), which is true.
     */
    private fun isBluetoothBtnAccessVisible(): Boolean {
        // Amounts to bluetoothAdapter?.isEnabled == true; a null adapter gives false.
        val bluetoothEnabled = bluetoothAdapter?.let {
            bluetoothAdapter?.isEnabled == true
        } ?: false

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Permission.BluetoothConnect.isGranted(getMainActivity()) && bluetoothEnabled
        } else {
            bluetoothEnabled
        }.not()
    }

    /**
     * The single save point. It passes both switch states and the four code sets, copied to lists
     * in insertion order. Switch changes, the Bluetooth result, binds, chip removals and info bar
     * moves all end by calling this.
     */
    internal fun changeHardwareSettings() {
        with(viewBinding) {
            settingsHardwareViewModel.saveHardwareSettings(
                switchUseHardwareButtons.isChecked,
                switchUseBluetooth.isChecked,
                hardwareButtonsPttCodeSet.toList(),
                hardwareButtonsEmergencyCodeSet.toList(),
                hardwareButtonsNextPersonalityCodeSet.toList(),
                hardwareButtonsPreviousPersonalityCodeSet.toList()
            )
        }
    }

    /**
     * Makes the binding's toolbar the activity's action bar and sends its navigation icon to the
     * activity's back handling.
     */
    private fun prepareToolbar() {
        val toolbar = viewBinding.toolbar
        getMainActivity().setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            getMainActivity().onBackPressed()
        }
    }

    /**
     * Counts key releases by hardware scan code, not key code. A release of a different code than
     * the last one restarts the count. A code already in the PTT set is reset to 0 before each
     * increment, so its count stays at 1 and it is never bound twice. Trace with code 30 unbound:
     * releases 30, 30, 30 give counts 1, 2, 3, and the third release binds 30. Releases 30 then 31
     * give counts 1, 1.
     */
    private fun handlePTTHardwareButton(event: KeyEvent?) = with(viewBinding) {
        event ?: return@with
        val keyCode = event.scanCode
        // True when the code is already bound to emergency or to either personality action. It is
        // computed before any change, so it reflects the sets as they were when the event arrived.
        val isHardwareButtonExits = hardwareButtonsEmergencyCodeSet.contains(keyCode) ||
            hardwareButtonsNextPersonalityCodeSet.contains(keyCode) ||
            hardwareButtonsPreviousPersonalityCodeSet.contains(keyCode)

        // ACTION_DOWN events, including repeats while a key is held, are ignored. Any other
        // action, such as ACTION_UP, counts as a release.
        when (event.action) {
            KeyEvent.ACTION_DOWN -> Unit
            else -> {
                if (hardwareButtonsListeningLastCode == null ||
                    hardwareButtonsListeningLastCode != keyCode
                ) {
                    hardwareButtonsListeningPressCount = 0
                }
                hardwareButtonsListeningLastCode = keyCode

                if (hardwareButtonsPttCodeSet.contains(keyCode)) {
                    hardwareButtonsListeningPressCount = 0
                }

                // On the third release of a code bound elsewhere, the count drops back to 0 and a
                // message is logged instead of binding. With count 0 the bind branch below is
                // skipped and the placeholder shows the code. hardwareButtonsListeningLastCode
                // still holds the code, so handleInfoBarButtonClickEvent can move it later.
                hardwareButtonsListeningPressCount++
                if (hardwareButtonsListeningPressCount == HARDWARE_BUTTON_PRESS_COUNT_APPROVE &&
                    isHardwareButtonExits
                ) {
                    hardwareButtonsListeningPressCount = 0
                    settingsHardwareViewModel.addNewClientEventLogMessage(
                        infoTitleRes = R.string.view_snack_bar_info_title_hardware_ptt_msg_text,
                        infoDescRes = 0
                    )
                }
                // Painted after the count has settled. The bar shows one or two coloured segments
                // during capture, and all grey when the count is 0 or 3.
                paintAddInstructionProgress(viewBinding.viewAddPttInstructionProgress)

                // Binding path. The code is added to the set before addHardwareButtonItemView,
                // which ends capture and saves. The save after it sends the same state again.
                if (hardwareButtonsListeningPressCount == HARDWARE_BUTTON_PRESS_COUNT_APPROVE) {
                    // The closure captures keyCode, so tapping the chip always removes the code it
                    // was created for, whatever is captured later.
                    val hardwareButtonItemView = createHardwareButtonItemView(keyCode) {
                        with(viewBinding) {
                            removeHardwareButtonItemView(
                                it,
                                flowPttButtons
                            )
                            hardwareButtonsPttCodeSet.remove(keyCode)
                            changeHardwareSettings()
                        }
                    }
                    hardwareButtonsPttCodeSet.add(keyCode)
                    addHardwareButtonItemView(
                        viewBinding.clPttButtons,
                        viewBinding.flowPttButtons,
                        hardwareButtonItemView,
                        viewBinding.llAddPttInstructionPlaceholderFilled,
                        viewBinding.groupAddPttInstruction,
                        viewBinding.btnAddPtt,
                        viewBinding.btnCancelAddPtt
                    )
                    changeHardwareSettings()
                } else {
                    // Below the threshold, the filled placeholder shows the code being counted;
                    // for example, "30" after the first or second release.
                    viewBinding.tvAddPttInstructionPlaceholderFilledKeyCode.text =
                        keyCode.toString()
                    viewBinding.llAddPttInstructionPlaceholderFilled.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Same counting, conflict check and binding as handlePTTHardwareButton. Here the emergency set
     * is the handler's own set, and the PTT set plus both personality sets are checked for
     * conflicts.
     */
    private fun handleEmergencyHardwareButton(event: KeyEvent?) = with(viewBinding) {
        event ?: return@with
        val keyCode = event.scanCode
        val isHardwareButtonExits = hardwareButtonsPttCodeSet.contains(keyCode) ||
            hardwareButtonsNextPersonalityCodeSet.contains(keyCode) ||
            hardwareButtonsPreviousPersonalityCodeSet.contains(keyCode)

        when (event.action) {
            KeyEvent.ACTION_DOWN -> Unit
            else -> {
                if (hardwareButtonsListeningLastCode == null ||
                    hardwareButtonsListeningLastCode != keyCode
                ) {
                    hardwareButtonsListeningPressCount = 0
                }
                hardwareButtonsListeningLastCode = keyCode

                if (hardwareButtonsEmergencyCodeSet.contains(keyCode)) {
                    hardwareButtonsListeningPressCount = 0
                }

                hardwareButtonsListeningPressCount++
                if (hardwareButtonsListeningPressCount == HARDWARE_BUTTON_PRESS_COUNT_APPROVE &&
                    isHardwareButtonExits
                ) {
                    hardwareButtonsListeningPressCount = 0
                    settingsHardwareViewModel.addNewClientEventLogMessage(
                        infoTitleRes = R.string.view_snack_bar_info_title_hardware_emergency_msg_text,
                        infoDescRes = 0
                    )
                }
                paintAddInstructionProgress(viewBinding.viewAddEmergencyInstructionProgress)

                if (hardwareButtonsListeningPressCount == HARDWARE_BUTTON_PRESS_COUNT_APPROVE) {
                    val hardwareButtonItemView = createHardwareButtonItemView(keyCode) {
                        with(viewBinding) {
                            removeHardwareButtonItemView(
                                it,
                                flowEmergencyButtons
                            )
                            hardwareButtonsEmergencyCodeSet.remove(keyCode)
                            changeHardwareSettings()
                        }
                    }
                    hardwareButtonsEmergencyCodeSet.add(keyCode)
                    addHardwareButtonItemView(
                        viewBinding.clEmergencyButtons,
                        viewBinding.flowEmergencyButtons,
                        hardwareButtonItemView,
                        viewBinding.llAddEmergencyInstructionPlaceholderFilled,
                        viewBinding.groupAddEmergencyInstruction,
                        viewBinding.btnAddEmergency,
                        viewBinding.btnCancelAddEmergency
                    )
                    changeHardwareSettings()
                } else {
                    viewBinding.tvAddEmergencyInstructionPlaceholderFilledKeyCode.text =
                        keyCode.toString()
                    viewBinding.llAddEmergencyInstructionPlaceholderFilled.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Same counting and binding as handlePTTHardwareButton. The next-personality set is the
     * handler's own set, and PTT, emergency and previous-personality are checked for conflicts.
     */
    private fun handleNextPersonalityHardwareButton(event: KeyEvent?) = with(viewBinding) {
        event ?: return@with
        val keyCode = event.scanCode
        val isHardwareButtonExits = hardwareButtonsPttCodeSet.contains(keyCode) ||
            hardwareButtonsEmergencyCodeSet.contains(keyCode) ||
            hardwareButtonsPreviousPersonalityCodeSet.contains(keyCode)

        when (event.action) {
            KeyEvent.ACTION_DOWN -> Unit
            else -> {
                if (hardwareButtonsListeningLastCode == null ||
                    hardwareButtonsListeningLastCode != keyCode
                ) {
                    hardwareButtonsListeningPressCount = 0
                }
                hardwareButtonsListeningLastCode = keyCode

                if (hardwareButtonsNextPersonalityCodeSet.contains(keyCode)) {
                    hardwareButtonsListeningPressCount = 0
                }

                hardwareButtonsListeningPressCount++
                if (hardwareButtonsListeningPressCount == HARDWARE_BUTTON_PRESS_COUNT_APPROVE &&
                    isHardwareButtonExits
                ) {
                    hardwareButtonsListeningPressCount = 0
                    settingsHardwareViewModel.addNewClientEventLogMessage(
                        infoTitleRes = R.string.view_snack_bar_info_title_hardware_next_personality_msg_text,
                        infoDescRes = 0
                    )
                }
                paintAddInstructionProgress(viewBinding.viewAddNextPersonalityInstructionProgress)

                if (hardwareButtonsListeningPressCount == HARDWARE_BUTTON_PRESS_COUNT_APPROVE) {
                    val hardwareButtonItemView = createHardwareButtonItemView(keyCode) {
                        with(viewBinding) {
                            removeHardwareButtonItemView(
                                it,
                                flowNextPersonalityButtons
                            )
                            hardwareButtonsNextPersonalityCodeSet.remove(keyCode)
                            changeHardwareSettings()
                        }
                    }
                    hardwareButtonsNextPersonalityCodeSet.add(keyCode)
                    addHardwareButtonItemView(
                        viewBinding.clNextPersonalityButtons,
                        viewBinding.flowNextPersonalityButtons,
                        hardwareButtonItemView,
                        viewBinding.llAddNextPersonalityInstructionPlaceholderFilled,
                        viewBinding.groupAddNextPersonalityInstruction,
                        viewBinding.btnAddNextPersonality,
                        viewBinding.btnCancelAddNextPersonality
                    )
                    changeHardwareSettings()
                } else {
                    viewBinding.tvAddNextPersonalityInstructionPlaceholderFilledKeyCode.text =
                        keyCode.toString()
                    viewBinding.llAddNextPersonalityInstructionPlaceholderFilled.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Same counting and binding as handlePTTHardwareButton. The previous-personality set is the
     * handler's own set, and PTT, emergency and next-personality are checked for conflicts.
     */
    private fun handlePreviousPersonalityHardwareButton(event: KeyEvent?) = with(viewBinding) {
        event ?: return@with
        val keyCode = event.scanCode
        val isHardwareButtonExits = hardwareButtonsPttCodeSet.contains(keyCode) ||
            hardwareButtonsEmergencyCodeSet.contains(keyCode) ||
            hardwareButtonsNextPersonalityCodeSet.contains(keyCode)

        when (event.action) {
            KeyEvent.ACTION_DOWN -> Unit
            else -> {
                if (hardwareButtonsListeningLastCode == null ||
                    hardwareButtonsListeningLastCode != keyCode
                ) {
                    hardwareButtonsListeningPressCount = 0
                }
                hardwareButtonsListeningLastCode = keyCode

                if (hardwareButtonsPreviousPersonalityCodeSet.contains(keyCode)) {
                    hardwareButtonsListeningPressCount = 0
                }

                hardwareButtonsListeningPressCount++
                if (hardwareButtonsListeningPressCount == HARDWARE_BUTTON_PRESS_COUNT_APPROVE &&
                    isHardwareButtonExits
                ) {
                    hardwareButtonsListeningPressCount = 0
                    settingsHardwareViewModel.addNewClientEventLogMessage(
                        infoTitleRes = R.string.view_snack_bar_info_title_hardware_prev_personality_msg_text,
                        infoDescRes = 0
                    )
                }
                paintAddInstructionProgress(viewBinding.viewAddPreviousPersonalityInstructionProgress)

                if (hardwareButtonsListeningPressCount == HARDWARE_BUTTON_PRESS_COUNT_APPROVE) {
                    val hardwareButtonItemView = createHardwareButtonItemView(keyCode) {
                        with(viewBinding) {
                            removeHardwareButtonItemView(
                                it,
                                flowPreviousPersonalityButtons
                            )
                            hardwareButtonsPreviousPersonalityCodeSet.remove(keyCode)
                            changeHardwareSettings()
                        }
                    }
                    hardwareButtonsPreviousPersonalityCodeSet.add(keyCode)
                    addHardwareButtonItemView(
                        viewBinding.clPreviousPersonalityButtons,
                        viewBinding.flowPreviousPersonalityButtons,
                        hardwareButtonItemView,
                        viewBinding.llAddPreviousPersonalityInstructionPlaceholderFilled,
                        viewBinding.groupAddPreviousPersonalityInstruction,
                        viewBinding.btnAddPreviousPersonality,
                        viewBinding.btnCancelAddPreviousPersonality
                    )
                    changeHardwareSettings()
                } else {
                    viewBinding.tvAddPreviousPersonalityInstructionPlaceholderFilledKeyCode.text =
                        keyCode.toString()
                    viewBinding.llAddPreviousPersonalityInstructionPlaceholderFilled.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Adds the chip to the row's ConstraintLayout and appends its id to the Flow's referencedIds
     * through an ordered set, so an id already referenced is not listed twice and existing order
     * is kept. It then returns the row to idle, clears all capture state and saves. Every bind,
     * from key capture or from the info bar, ends here.
     */
    private fun addHardwareButtonItemView(
        targetConstraintLayout: ViewGroup,
        targetFlow: Flow,
        hardwareButtonItemView: View,
        addInstructionPlaceholderFilled: View,
        addInstructionGroup: View,
        btnAdd: View,
        btnCancel: View
    ) {
        targetConstraintLayout.addView(hardwareButtonItemView)
        targetFlow.referencedIds = (targetFlow.referencedIds.toSet() + hardwareButtonItemView.id).toIntArray()

        addInstructionPlaceholderFilled.visibility = GONE
        addInstructionGroup.visibility = GONE
        btnAdd.visibility = VISIBLE
        btnCancel.visibility = GONE

        hardwareButtonsListeningLastCode = null
        hardwareButtonsListeningPressCount = 0
        hardwareButtonsListeningProcess = HARDWARE_LISTENING_PROCESS_NONE

        changeHardwareSettings()
    }

    /**
     * Drops the view's id from the Flow, then rebuilds the container. It snapshots the children
     * that pass OtherThanViewFilter for this view, removes all children, and adds the snapshot
     * back in its old order. toList must run before removeAllViews, because children is a live
     * sequence over the container.
     */
    private fun removeHardwareButtonItemView(view: View, targetFlow: Flow) {
        targetFlow.referencedIds = targetFlow
            .referencedIds
            .toMutableList()
            .apply { remove(view.id) }
            .toIntArray()
        // The cast has no check, so the chip must still be attached to a parent when this runs.
        val containerConstraintLayout = view.parent as ViewGroup
        containerConstraintLayout.children
            .filter(OtherThanViewFilter(view))
            .toList()
            .also {
                containerConstraintLayout.removeAllViews()
            }.forEach {
                containerConstraintLayout.addView(it)
            }
    }

    /**
     * Builds a chip for one scan code: a horizontal LinearLayout sized 96 by 32 through toPx,
     * holding a centred single-line text with the code and a tinted close icon. The whole chip
     * carries onCloseClick, not just the icon. The generated id lets a Flow reference the chip.
     * The fixed text id is how handleInfoBarButtonClickEvent finds a chip's code, by parsing its
     * text.
     */
    private fun createHardwareButtonItemView(
        keyCode: Int,
        onCloseClick: View.OnClickListener
    ): ViewGroup {
        val textView = TextView(requireContext()).apply {
            id = R.id.tv_settings_hardware_button_item_text
            // Weight 1 lets the text take whatever width the icon leaves.
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                1f
            )
            text = keyCode.toString()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
        }
        val ivClose = ImageView(requireContext()).apply {
            id = R.id.iv_settings_hardware_button_item_close
            setImageResource(R.drawable.ic_close)
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            imageTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(resources, R.color.colorLabelDarkGray, null)
            )
        }
        return LinearLayout(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(96.toPx(), 32.toPx())
            orientation = LinearLayout.HORIZONTAL
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.shape_hardware_settings_btn,
                null
            )

            addView(textView)
            addView(ivClose)
            setOnClickListener(onCloseClick)
        }
    }

    /**
     * Rebuilds both switches and all four rows from the view data; null data does nothing. The
     * sets are cleared first, so codes missing from the data are forgotten. Each list goes through
     * toSet, so duplicates produce one chip: PTT codes [30, 30, 31] give chips 30 and 31.
     */
    private fun updateHardwareSettings(data: ProfileSettingsHardwareViewData?) = data?.let {
        with(viewBinding) {
            // Setting isChecked from code fires the checked-change listener when the value
            // changes. CheckboxInteractionListener decides whether that reaches
            // onItemChangedByUser.
            switchUseHardwareButtons.isChecked = it.useHardwareButtons
            viewDisableButtons.visibility = if (it.useHardwareButtons) {
                GONE
            } else {
                VISIBLE
            }

            switchUseBluetooth.isChecked = it.useBluetooth
            groupAccessBluetooth.visibility = if (isBluetoothBtnAccessVisible()) {
                VISIBLE
            } else {
                GONE
            }
            groupUseBluetooth.visibility = if (isBluetoothBtnAccessVisible()) {
                GONE
            } else {
                VISIBLE
            }

            hardwareButtonsPttCodeSet.clear()
            hardwareButtonsEmergencyCodeSet.clear()
            hardwareButtonsNextPersonalityCodeSet.clear()
            hardwareButtonsPreviousPersonalityCodeSet.clear()

            // removeAllViews also detaches each row's Flow. The Flow is added back before any chip
            // and before referencedIds is set.
            clPttButtons.removeAllViews()
            clEmergencyButtons.removeAllViews()
            clNextPersonalityButtons.removeAllViews()
            clPreviousPersonalityButtons.removeAllViews()

            clPttButtons.addView(flowPttButtons)
            clEmergencyButtons.addView(flowEmergencyButtons)
            clNextPersonalityButtons.addView(flowNextPersonalityButtons)
            clPreviousPersonalityButtons.addView(flowPreviousPersonalityButtons)

            // A single id list is reused for all four rows and cleared between them, so each Flow
            // references only its own chips.
            val viewIds = mutableListOf<Int>()
            it.pttHardwareButtons.toSet().forEach { pttCode ->
                val hardwareButtonItemView = createHardwareButtonItemView(pttCode) { view ->
                    removeHardwareButtonItemView(view, flowPttButtons)
                    hardwareButtonsPttCodeSet.remove(pttCode)
                    changeHardwareSettings()
                }
                clPttButtons.addView(hardwareButtonItemView)
                viewIds.add(hardwareButtonItemView.id)
                hardwareButtonsPttCodeSet.add(pttCode)
            }
            flowPttButtons.referencedIds = viewIds.toIntArray()

            viewIds.clear()
            it.emergencyHardwareButtons.toSet().forEach { emergencyCode ->
                val hardwareButtonItemView = createHardwareButtonItemView(emergencyCode) { view ->
                    removeHardwareButtonItemView(view, flowEmergencyButtons)
                    hardwareButtonsEmergencyCodeSet.remove(emergencyCode)
                    changeHardwareSettings()
                }
                clEmergencyButtons.addView(hardwareButtonItemView)
                viewIds.add(hardwareButtonItemView.id)
                hardwareButtonsEmergencyCodeSet.add(emergencyCode)
            }
            flowEmergencyButtons.referencedIds = viewIds.toIntArray()

            viewIds.clear()
            it.nextPersonalityButtons.toSet().forEach { nextPersonalityCode ->
                val hardwareButtonItemView = createHardwareButtonItemView(nextPersonalityCode) { view ->
                    removeHardwareButtonItemView(view, flowNextPersonalityButtons)
                    hardwareButtonsNextPersonalityCodeSet.remove(nextPersonalityCode)
                    changeHardwareSettings()
                }
                clNextPersonalityButtons.addView(hardwareButtonItemView)
                viewIds.add(hardwareButtonItemView.id)
                hardwareButtonsNextPersonalityCodeSet.add(nextPersonalityCode)
            }
            flowNextPersonalityButtons.referencedIds = viewIds.toIntArray()

            viewIds.clear()
            it.previousPersonalityButtons.toSet().forEach { previousPersonalityCode ->
                val hardwareButtonItemView = createHardwareButtonItemView(previousPersonalityCode) { view ->
                    removeHardwareButtonItemView(view, flowPreviousPersonalityButtons)
                    hardwareButtonsPreviousPersonalityCodeSet.remove(previousPersonalityCode)
                    changeHardwareSettings()
                }
                clPreviousPersonalityButtons.addView(hardwareButtonItemView)
                viewIds.add(hardwareButtonItemView.id)
                hardwareButtonsPreviousPersonalityCodeSet.add(previousPersonalityCode)
            }
            flowPreviousPersonalityButtons.referencedIds = viewIds.toIntArray()
        }
    }

    /**
     * Draws three segments into a bitmap the size of the bar and sets it as the background. offset
     * is a ninth of the width, and the segments share the rest: width 90 gives offset 10 and
     * segments at 0–23.33, 33.33–56.67 and 66.67–90. Count 1 colours the left segment, count 2 the
     * left and centre, and any other count leaves all three grey. Bitmap.createBitmap throws for
     * zero width or height.
     */
    internal fun paintAddInstructionProgress(progressBar: View) {
        val width = progressBar.width
        val height = progressBar.height
        val offset = progressBar.width / 9
        val itemWidth = (width.toFloat() - (2f * offset)) / 3f
        val leftItem = Paint().apply {
            color = ContextCompat.getColor(getMainActivity(), R.color.colorGray)
        }
        val centerItem = Paint().apply {
            color = ContextCompat.getColor(getMainActivity(), R.color.colorGray)
        }
        val rightItem = Paint().apply {
            color = ContextCompat.getColor(getMainActivity(), R.color.colorGray)
        }
        when (hardwareButtonsListeningPressCount) {
            1 -> {
                centerItem.also {
                    leftItem.color = ContextCompat.getColor(
                        getMainActivity(),
                        R.color.colorPrimary
                    )
                    rightItem.color = ContextCompat.getColor(
                        getMainActivity(),
                        R.color.colorGray
                    )
                }
            }
            2 -> {
                centerItem.also {
                    leftItem.color = ContextCompat.getColor(
                        getMainActivity(),
                        R.color.colorPrimary
                    )
                    it.color = ContextCompat.getColor(
                        getMainActivity(),
                        R.color.colorPrimary
                    )
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawRect(
            0f,
            0f,
            itemWidth,
            height.toFloat(),
            leftItem
        )
        canvas.drawRect(
            itemWidth + offset,
            0f,
            2 * itemWidth + offset,
            height.toFloat(),
            centerItem
        )
        canvas.drawRect(
            2 * itemWidth + (2 * offset),
            0f,
            3 * itemWidth + (2 * offset),
            height.toFloat(),
            rightItem
        )
        progressBar.background = BitmapDrawable(resources, bitmap)
    }

    /**
     * Receives the string resource of a logged conflict and moves hardwareButtonsListeningLastCode
     * to the action that resource names; with no last code it does nothing. The code is first
     * removed from all four rows by parsing each chip's text. Children without that text view,
     * such as the Flow, give null and never match. Only the first matching chip per row is
     * removed.
     */
    override fun handleInfoBarButtonClickEvent(strRes: Int) = with(viewBinding) {
        val keyCode = hardwareButtonsListeningLastCode ?: return@with
        clPttButtons.children
            .firstOrNull { (it as? ViewGroup)?.findViewById<TextView>(R.id.tv_settings_hardware_button_item_text)?.text?.toString()?.toIntOrNull() == keyCode }
            ?.also { removeHardwareButtonItemView(it, flowPttButtons) }
            ?.also { hardwareButtonsPttCodeSet.remove(keyCode) }
        clEmergencyButtons.children
            .firstOrNull { (it as? ViewGroup)?.findViewById<TextView>(R.id.tv_settings_hardware_button_item_text)?.text?.toString()?.toIntOrNull() == keyCode }
            ?.also { removeHardwareButtonItemView(it, flowEmergencyButtons) }
            ?.also { hardwareButtonsEmergencyCodeSet.remove(keyCode) }
        clNextPersonalityButtons.children
            .firstOrNull { (it as? ViewGroup)?.findViewById<TextView>(R.id.tv_settings_hardware_button_item_text)?.text?.toString()?.toIntOrNull() == keyCode }
            ?.also { removeHardwareButtonItemView(it, flowNextPersonalityButtons) }
            ?.also { hardwareButtonsNextPersonalityCodeSet.remove(keyCode) }
        clPreviousPersonalityButtons.children
            .firstOrNull { (it as? ViewGroup)?.findViewById<TextView>(R.id.tv_settings_hardware_button_item_text)?.text?.toString()?.toIntOrNull() == keyCode }
            ?.also { removeHardwareButtonItemView(it, flowPreviousPersonalityButtons) }
            ?.also { hardwareButtonsPreviousPersonalityCodeSet.remove(keyCode) }

        // The four branches match the resources the key handlers pass to
        // addNewClientEventLogMessage. Each one binds the code like a completed capture, which
        // also ends capture through addHardwareButtonItemView.
        when(strRes){
            R.string.view_snack_bar_info_title_hardware_emergency_msg_text -> {
                val hardwareButtonItemView = createHardwareButtonItemView(keyCode) {
                    with(viewBinding) {
                        removeHardwareButtonItemView(
                            it,
                            flowEmergencyButtons
                        )
                        hardwareButtonsEmergencyCodeSet.remove(keyCode)
                        changeHardwareSettings()
                    }
                }
                hardwareButtonsEmergencyCodeSet.add(keyCode)
                addHardwareButtonItemView(
                    viewBinding.clEmergencyButtons,
                    viewBinding.flowEmergencyButtons,
                    hardwareButtonItemView,
                    viewBinding.llAddEmergencyInstructionPlaceholderFilled,
                    viewBinding.groupAddEmergencyInstruction,
                    viewBinding.btnAddEmergency,
                    viewBinding.btnCancelAddEmergency
                )
            }
            R.string.view_snack_bar_info_title_hardware_next_personality_msg_text -> {
                val hardwareButtonItemView = createHardwareButtonItemView(keyCode) {
                    with(viewBinding) {
                        removeHardwareButtonItemView(
                            it,
                            flowNextPersonalityButtons
                        )
                        hardwareButtonsNextPersonalityCodeSet.remove(keyCode)
                        changeHardwareSettings()
                    }
                }
                hardwareButtonsNextPersonalityCodeSet.add(keyCode)
                addHardwareButtonItemView(
                    viewBinding.clNextPersonalityButtons,
                    viewBinding.flowNextPersonalityButtons,
                    hardwareButtonItemView,
                    viewBinding.llAddNextPersonalityInstructionPlaceholderFilled,
                    viewBinding.groupAddNextPersonalityInstruction,
                    viewBinding.btnAddNextPersonality,
                    viewBinding.btnCancelAddNextPersonality
                )
            }
            R.string.view_snack_bar_info_title_hardware_prev_personality_msg_text -> {
                val hardwareButtonItemView = createHardwareButtonItemView(keyCode) {
                    with(viewBinding) {
                        removeHardwareButtonItemView(
                            it,
                            flowPreviousPersonalityButtons
                        )
                        hardwareButtonsPreviousPersonalityCodeSet.remove(keyCode)
                        changeHardwareSettings()
                    }
                }
                hardwareButtonsPreviousPersonalityCodeSet.add(keyCode)
                addHardwareButtonItemView(
                    viewBinding.clPreviousPersonalityButtons,
                    viewBinding.flowPreviousPersonalityButtons,
                    hardwareButtonItemView,
                    viewBinding.llAddPreviousPersonalityInstructionPlaceholderFilled,
                    viewBinding.groupAddPreviousPersonalityInstruction,
                    viewBinding.btnAddPreviousPersonality,
                    viewBinding.btnCancelAddPreviousPersonality
                )
            }

            R.string.view_snack_bar_info_title_hardware_ptt_msg_text -> {
                val hardwareButtonItemView = createHardwareButtonItemView(keyCode) {
                    with(viewBinding) {
                        removeHardwareButtonItemView(
                            it,
                            flowPttButtons
                        )
                        hardwareButtonsPttCodeSet.remove(keyCode)
                        changeHardwareSettings()
                    }
                }
                hardwareButtonsPttCodeSet.add(keyCode)
                addHardwareButtonItemView(
                    viewBinding.clPttButtons,
                    viewBinding.flowPttButtons,
                    hardwareButtonItemView,
                    viewBinding.llAddPttInstructionPlaceholderFilled,
                    viewBinding.groupAddPttInstruction,
                    viewBinding.btnAddPtt,
                    viewBinding.btnCancelAddPtt
                )
            }
        }

        // Runs after any branch, so even a strRes with no matching branch saves the code's removal
        // from all rows.
        changeHardwareSettings()
    }

    companion object {
        /**
         * Number of consecutive releases of one scan code needed to bind it. A code bound
         * elsewhere reaching this count triggers the info message instead.
         */
        private const val HARDWARE_BUTTON_PRESS_COUNT_APPROVE = 3
        /**
         * Values for hardwareButtonsListeningProcess. handleKeyEvent has no branch for NONE, and
         * consumes the event for any other value.
         */
        private const val HARDWARE_LISTENING_PROCESS_NONE = -1
        private const val HARDWARE_LISTENING_PROCESS_PTT = 0
        private const val HARDWARE_LISTENING_PROCESS_EMERGENCY = 1
        private const val HARDWARE_LISTENING_PROCESS_NEXT_PERSONALITY = 2
        private const val HARDWARE_LISTENING_PROCESS_PREVIOUS_PERSONALITY = 3
        private const val MIC_PERMISSION_REQUEST = 3
    }
}
