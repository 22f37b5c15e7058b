/*
 * Shows and edits the emergency timeout settings: a switch that turns the timeout on and a spinner
 * of timeout values. On attach it builds its Dagger subcomponent from the main activity's
 * subcomponent and injects the view model. The view binding lives only from onCreateView to
 * onDestroyView. Once the view exists, the fragment observes the view model's live data, then asks
 * it to load the settings and keep listening for changes; each update is pushed into the widgets.
 * User actions on either widget save both current values through the view model.
 */
package com.talderen.smartptt.poc.screen.settings.settingsemergency

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import com.talderen.smartptt.poc.databinding.FragmentSettingsEmergencyBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.settings.settingsemergency.data.ProfileSettingsEmergencyViewData
import com.talderen.smartptt.poc.utils.CheckboxInteractionListener
import com.talderen.smartptt.poc.utils.SpinnerInteractionListener
import javax.inject.Inject

class SettingsEmergencyFragment : BaseFragment() {

    @Inject
    lateinit var settingsEmergencyViewModel: SettingsEmergencyViewModel

    /**
     * Set only between onCreateView and onDestroyView; code reads it through getViewBinding, which
     * throws while it is null.
     */
    private var _viewBinding: FragmentSettingsEmergencyBinding? = null

    private lateinit var settingsEmergencyFragmentSubComponent: SettingsEmergencyFragmentSubComponent

    /**
     * Registered on the spinner as both touch and selection listener; its callback saves both
     * widget values, not just the spinner's.
     */
    private val spinnerListener = object : SpinnerInteractionListener() {
        override fun onItemSelectedByUser(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            changeEmergencySettings()
        }
    }

    private val switchListener = object : CheckboxInteractionListener() {
        override fun onItemChangedByUser(buttonView: CompoundButton?, isChecked: Boolean) {
            changeEmergencySettings()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must exist before inject, which fills settingsEmergencyViewModel before
        // any view callback uses it.
        initSubComponent()
        settingsEmergencyFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _viewBinding = FragmentSettingsEmergencyBinding.inflate(
            inflater,
            container,
            false
        )

        return getViewBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the view model's work for this view before the binding is dropped.
        settingsEmergencyViewModel.cancelJobs()
        _viewBinding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()

        with(getViewBinding()) {
            spinnerTimeout.setOnTouchListener(spinnerListener)
            spinnerTimeout.onItemSelectedListener = spinnerListener

            switchTimeout.setOnTouchListener(switchListener)
            switchTimeout.setOnCheckedChangeListener(switchListener)
        }

        // Observed with the view's lifecycle owner, so updates stop reaching the widgets once the
        // view is destroyed; registered before the load request below.
        settingsEmergencyViewModel.settingsEmergencyLiveData.observe(viewLifecycleOwner) { data ->
            updateEmergencySettings(data)
        }

        settingsEmergencyViewModel.requestEmergencySettings()
        settingsEmergencyViewModel.listenEmergencySettings()
    }

    private fun changeEmergencySettings() {
        // Spinner entries must be integer strings, for example "30" becomes 30; a non-numeric item
        // makes toInt throw.
        with(getViewBinding()) {
            // Save new emergency settings
            settingsEmergencyViewModel.saveEmergencySettings(
                switchTimeout.isChecked,
                spinnerTimeout.selectedItem.toString().toInt()
            )
        }
    }

    private fun initSubComponent() {
        settingsEmergencyFragmentSubComponent = getMainActivity().mainActivitySubComponent
            .settingsEmergencyFragmentSubComponent()
            .create(this)
    }

    private fun prepareToolbar() {
        val toolbarLocal = getViewBinding().toolbar
        getMainActivity().setSupportActionBar(toolbarLocal)
        toolbarLocal.setNavigationOnClickListener {
            getMainActivity().onBackPressed()
        }
    }

    private fun updateEmergencySettings(emergencySettings: ProfileSettingsEmergencyViewData?) {
        // A null value leaves the widgets unchanged.
        emergencySettings?.let {
            with(getViewBinding()) {
                // Finds the adapter position of the value's text, for example timeoutValue 30
                // looks up "30"; this needs the adapter to be an ArrayAdapter<String>.
                spinnerTimeout.setSelection(
                    (spinnerTimeout.adapter as ArrayAdapter<String>).getPosition(
                        emergencySettings.timeoutValue.toString()
                    )
                )
                switchTimeout.isChecked = emergencySettings.enableTimeout
                // The spinner can be changed only while the timeout switch is on.
                spinnerTimeout.isEnabled = emergencySettings.enableTimeout
            }
        }
    }

    private fun getViewBinding(): FragmentSettingsEmergencyBinding {
        return _viewBinding ?: throw ViewBindingNullException()
    }
}
