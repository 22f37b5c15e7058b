/*
 * Shows application settings in spinners and switches and saves them through
 * SettingsApplicationViewModel. In onAttach the fragment builds its Dagger subcomponent from the
 * activity's subcomponent and injects the view model. The view binding exists only between
 * onCreateView and onDestroyView. onViewCreated wires the widget listeners, subscribes to the view
 * model's LiveData, and then asks it to load and listen. Incoming settings fill the widgets
 * through updateSettings. Listener callbacks call changeAppSettings, which saves every value at
 * once and starts or stops MainService. A successful save recreates the activity.
 */
package com.talderen.smartptt.poc.screen.settings.settingsapplication

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.SmartPttApp
import com.talderen.smartptt.poc.databinding.FragmentSettingsApplicationBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.settings.settingsapplication.data.ProfileSettingsAppViewData
import com.talderen.smartptt.poc.service.MainService
import com.talderen.smartptt.poc.utils.CheckboxInteractionListener
import com.talderen.smartptt.poc.utils.SpinnerInteractionListener
import javax.inject.Inject

class SettingsApplicationFragment : BaseFragment() {

    @Inject
    lateinit var settingsApplicationViewModel: SettingsApplicationViewModel

    private lateinit var settingsApplicationFragmentSubComponent: SettingsApplicationFragmentSubComponent

    /**
     * Throws ViewBindingNullException when the view is accessed before onCreateView or after
     * onDestroyView has cleared the backing field.
     */
    private val viewBinding get() = _viewBinding ?: throw ViewBindingNullException()
    private var _viewBinding: FragmentSettingsApplicationBinding? = null

    /**
     * Reads the current state of every widget and saves it in one call, so changing any single
     * control also writes back all the others.
     */
    private fun changeAppSettings() {
        with(viewBinding) {

            val locale = spinnerLocale.adapter.getItem(spinnerLocale.selectedItemPosition) as String

            settingsApplicationViewModel
                .saveAppSettings(
                    languageTitle = locale,
                    backgroundMode = switchBackgroundMode.isChecked,
                    vibration = switchVibration.isChecked,
                    silentMode = switchSilentMode.isChecked,
                    togglePtt = switchToggle.isChecked,
                    privateContactSelectionTimeout = spinnerTimeoutUnit.selectedItem.toString().toInt()
                )

            // Background mode decides the service state on every save: when it is on, MainService
            // is started with createIntent(true), and when it is off, it is stopped with
            // createIntent(false).
            if (switchBackgroundMode.isChecked) {
                SmartPttApp.get().startService(MainService.createIntent(true))
            } else {
                SmartPttApp.get().stopService(MainService.createIntent(false))
            }
        }
    }

    private fun initSubComponent() {
        settingsApplicationFragmentSubComponent = mainActivity.mainActivitySubComponent
            .settingsApplicationFragmentSubComponent().create(this)
    }

    private fun prepareToolbar() {
        val navigationClickListener = View.OnClickListener { mainActivity.onBackPressed() }
        val toolbar = viewBinding.toolbar
        mainActivity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(navigationClickListener)
    }

    /**
     * A null value does nothing: let is skipped, and the widgets keep their current state.
     */
    private fun updateSettings(profileSettingsAppViewData: ProfileSettingsAppViewData?) =
        profileSettingsAppViewData?.let {

            with(viewBinding) {
                val languages = resources
                    .getStringArray(R.array.settingsApplicationLocaleSpinnerValues)

                val language = profileSettingsAppViewData.language
                // The spinner position is found by matching the saved language title against the
                // settingsApplicationLocaleSpinnerValues array. indexOf returns -1 when the title
                // is absent.
                val languagePosition = languages.indexOf(language.title)
                spinnerLocale.setSelection(languagePosition)

                spinnerTimeoutUnit.apply {
                    // The saved reconnectTimeout is matched by its string form, so 30 looks for
                    // the item "30". ArrayAdapter.getPosition returns -1 when there is no such
                    // item.
                    val reconnectTimeoutPosition = (adapter as ArrayAdapter<String>)
                        .getPosition(profileSettingsAppViewData.reconnectTimeout.toString())
                    setSelection(reconnectTimeoutPosition)
                }

                switchBackgroundMode.isChecked = profileSettingsAppViewData.backgroundMode
                switchVibration.isChecked = profileSettingsAppViewData.vibration
                switchSilentMode.isChecked = profileSettingsAppViewData.silentMode
                switchToggle.isChecked = profileSettingsAppViewData.togglePtt
            }
        }

    /**
     * Both spinners share this one instance as their touch listener and their selection listener.
     */
    private val spinnerListener = object : SpinnerInteractionListener() {
        override fun onItemSelectedByUser(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            changeAppSettings()
        }
    }

    /**
     * All four switches share this one instance as their touch listener and their checked-change
     * listener.
     */
    private val switchListener = object : CheckboxInteractionListener() {
        override fun onItemChangedByUser(buttonView: CompoundButton?, isChecked: Boolean) {
            changeAppSettings()
        }
    }

    /**
     * Injection runs here so the view model is set before any view callback uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        settingsApplicationFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentSettingsApplicationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Jobs are cancelled before the binding is cleared, so that work started by the view model
        // stops along with the view.
        settingsApplicationViewModel.cancelJobs()
        _viewBinding = null
    }

    @SuppressLint("ClickableViewAccessibility", "BatteryLife")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()

        with(viewBinding) {
            // Each spinner and switch registers the same object for touch and for change events,
            // and the listener's callback then calls changeAppSettings.
            spinnerLocale.setOnTouchListener(spinnerListener)
            spinnerLocale.onItemSelectedListener = spinnerListener

            btnSoundSettings.setOnClickListener {
                findNavController().navigate(R.id.action_settingsApplicationFragment_to_settingsSoundFragment)
            }

            spinnerTimeoutUnit.setOnTouchListener(spinnerListener)
            spinnerTimeoutUnit.onItemSelectedListener = spinnerListener

            switchBackgroundMode.setOnTouchListener(switchListener)
            switchBackgroundMode.setOnCheckedChangeListener(switchListener)
            switchVibration.setOnTouchListener(switchListener)
            switchVibration.setOnCheckedChangeListener(switchListener)
            switchSilentMode.setOnTouchListener(switchListener)
            switchSilentMode.setOnCheckedChangeListener(switchListener)
            switchToggle.setOnTouchListener(switchListener)
            switchToggle.setOnCheckedChangeListener(switchListener)

            btnEventLog.setOnClickListener {
                findNavController().navigate(R.id.action_settingsApplicationFragment_to_clientEventLogFragment)
            }
        }

        with(settingsApplicationViewModel) {
            profileSettingsAppLiveData.observe(viewLifecycleOwner, ::updateSettings)
            userEmergencyStateLiveData.observe(viewLifecycleOwner) { isEmergency ->
                viewBinding.tvEmergencyStatusBar.visibility = if (isEmergency) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // After recreating the activity the result is reset to null. LiveData redelivers its
            // last value to new observers, so a true left in place would trigger recreate again
            // when the next view subscribes.
            settingsSaveResultLiveData.observe(viewLifecycleOwner, { isSuccess ->
                if (isSuccess == true) {
                    mainActivity.recreate()
                    settingsSaveResultLiveData.value = null
                }
            })

            // Observers are attached before these requests, so the first loaded values already
            // reach updateSettings and the emergency bar.
            requestAppSettings()
            requestEmergencyState()
            listenAppSettings()
            listenUserEmergencyFlow()
        }
    }
}
