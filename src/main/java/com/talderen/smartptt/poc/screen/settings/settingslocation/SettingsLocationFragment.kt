/*
 * Shows a profile's location-sharing settings and writes each user change back through the
 * injected view model. The view model's location LiveData fills the switches, spinners and
 * duration slider. Touch, selection, check and slider listeners each gather the whole form into
 * one save call. Injection must finish in onAttach before any view work. The binding exists only
 * between onCreateView and onDestroyView, and the view model's jobs are cancelled when the view
 * goes. On every resume the location permission is checked again, which toggles between the
 * permission prompt and the sharing controls.
 */
package com.talderen.smartptt.poc.screen.settings.settingslocation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentSettingsLocationBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.extensions.setAllOnClickListener
import com.talderen.smartptt.poc.launcher.permissions.Permission
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.settings.settingslocation.data.ProfileSettingsLocationViewData
import com.talderen.smartptt.poc.utils.CheckboxInteractionListener
import com.talderen.smartptt.poc.utils.SpinnerInteractionListener
import com.google.android.material.slider.Slider
import javax.inject.Inject

class SettingsLocationFragment : BaseFragment() {

    private var _viewBinding: FragmentSettingsLocationBinding? = null
    /**
     * Any access before onCreateView or after onDestroyView throws ViewBindingNullException
     * instead of hitting a null binding.
     */
    private val viewBinding: FragmentSettingsLocationBinding get() = _viewBinding ?: throw ViewBindingNullException()

    @Inject
    lateinit var settingsLocationViewModel: SettingsLocationViewModel

    /**
     * This is set in onAttach by initSubComponent, so it must not be read before then.
     */
    private lateinit var settingsLocationFragmentSubComponent: SettingsLocationFragmentSubComponent

    /**
     * The subcomponent is built from the main activity's subcomponent, so the fragment must be
     * attached to that activity first.
     */
    private fun initSubComponent() {
        settingsLocationFragmentSubComponent = getMainActivity().mainActivitySubComponent
                .settingsLocationFragmentSubComponent()
                .create(this)
    }

    /**
     * The same instance serves all three spinners as both touch listener and item-selected
     * listener, and any selection it reports saves the whole form.
     */
    private val spinnerListener = object : SpinnerInteractionListener() {
        override fun onItemSelectedByUser(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            saveLocationSettings()
        }
    }

    /**
     * All three switches share this instance, and each reported change saves the whole form before
     * the visibility tied to that switch is updated.
     */
    private val switchListener = object : CheckboxInteractionListener() {
        override fun onItemChangedByUser(buttonView: CompoundButton?, isChecked: Boolean) {
            // A null view cannot be matched against a switch id, so nothing is saved in that case.
            buttonView ?: return
            saveLocationSettings()

            when (buttonView.id) {
                // The overlay covers the other controls while sharing is off, so unchecking the
                // switch shows viewDisable.
                R.id.switchShareLocation -> viewBinding.viewDisable.isVisible = !isChecked
                R.id.switchSendingLocationTimeout -> {
                    if (isChecked) {
                        viewBinding.layerDuration.visibility = View.VISIBLE
                    } else {
                        viewBinding.layerDuration.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun prepareToolbar() {
        getMainActivity().setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { getMainActivity().onBackPressed() }
    }

    /**
     * Reads every control's current state, so a single change still sends the full set of values,
     * with spinner positions as indices and the slider value truncated to whole seconds.
     */
    private fun saveLocationSettings() {
        settingsLocationViewModel.saveLocationSettings(
            shareLocation = viewBinding.switchShareLocation.isChecked,
            mapProviderSelectedIndex = viewBinding.spinnerMapProvider.selectedItemPosition,
            mapCoordinatesFormatSelectedIndex = viewBinding.spinnerCordsFormat.selectedItemPosition,
            isUseSendLocationTimeout = viewBinding.switchSendingLocationTimeout.isChecked,
            sendLocationTimeoutSec = viewBinding.sliderTimeoutValue.value.toInt(),
            isSendLocationOnEmergency = viewBinding.switchEmergencyRaise.isChecked,
            sendLocationOnTransmitSelectedIndex = viewBinding.spinnerTransmitStart.selectedItemPosition
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateLocationSettings(profileSettingsLocationViewData: ProfileSettingsLocationViewData?) {
        // Null data leaves the form as it is.
        profileSettingsLocationViewData ?: return

        viewBinding.apply {
            // Each enum's value is used directly as a spinner position, so the enum order must
            // match the order of the spinner items.
            spinnerMapProvider.setSelection(profileSettingsLocationViewData.mapProviderEnumData.value)
            spinnerCordsFormat.setSelection(profileSettingsLocationViewData.mapCoordinatesFormatEnumData.value)
            switchShareLocation.isChecked = profileSettingsLocationViewData.shareLocation
            switchEmergencyRaise.isChecked = profileSettingsLocationViewData.isSendLocationOnEmergency
            switchSendingLocationTimeout.isChecked = profileSettingsLocationViewData.isUseSendLocationTimeout
            // Duration controls show only when the timeout is enabled, which matches what
            // switchListener does on a toggle.
            layerDuration.isVisible = profileSettingsLocationViewData.isUseSendLocationTimeout
            spinnerTransmitStart.setSelection(profileSettingsLocationViewData.sendLocationOnTransmit.value)
            sliderTimeoutValue.apply {
                // The range is set before value so that a stored timeout between 3 and 300 seconds
                // is accepted, since the Material Slider rejects a value outside its range.
                valueFrom = 3F
                valueTo = 300F
                value = profileSettingsLocationViewData.sendLocationTimeoutSec.toFloat()
            }
            // These labels repeat the bounds set on the slider above, so changing either means
            // changing both.
            tvSliderTimeoutMin.setText(3.toString())
            tvSliderTimeoutMax.setText(300.toString())
            viewDisable.isVisible = !profileSettingsLocationViewData.shareLocation
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        // The subcomponent must exist before inject, which is why initSubComponent is called
        // first.
        settingsLocationFragmentSubComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentSettingsLocationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model's jobs are cancelled before the binding is cleared, so their results no
        // longer reach a destroyed view.
        settingsLocationViewModel.cancelJobs()
        _viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume rather than once, so a permission granted in system settings
        // shows the sharing group when the user comes back.
        val isGranted = Permission.Location.isGranted(getMainActivity())
        viewBinding.apply {
            groupAccessLocation.isGone = isGranted
            groupShareLocation.isVisible = isGranted
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        viewBinding.apply {
            groupAccessLocation.setAllOnClickListener {
                getMainActivity()
                    .permissionLauncher
                    .request(Permission.Location)
                    .neverAskTitle(R.string.dialog_settings_loc_share_permission)
                    .neverAskMessage(R.string.dialog_settings_permission_desc)
                    .checkPermission {
                        // The permission callback sets the switch and passes shareLocation = true
                        // itself instead of reading it back through saveLocationSettings.
                        switchShareLocation.isChecked = true
                        settingsLocationViewModel.saveLocationSettings(
                            shareLocation = true,
                            mapProviderSelectedIndex = spinnerMapProvider.selectedItemPosition,
                            mapCoordinatesFormatSelectedIndex = spinnerCordsFormat.selectedItemPosition,
                            isUseSendLocationTimeout = switchSendingLocationTimeout.isChecked,
                            sendLocationTimeoutSec = sliderTimeoutValue.value.toInt(),
                            isSendLocationOnEmergency = switchEmergencyRaise.isChecked,
                            sendLocationOnTransmitSelectedIndex = spinnerTransmitStart.selectedItemPosition
                        )
                    }
            }
            spinnerMapProvider.setOnTouchListener(spinnerListener)
            spinnerMapProvider.onItemSelectedListener = spinnerListener
            spinnerCordsFormat.setOnTouchListener(spinnerListener)
            spinnerCordsFormat.onItemSelectedListener = spinnerListener
            spinnerTransmitStart.setOnTouchListener(spinnerListener)
            spinnerTransmitStart.onItemSelectedListener = spinnerListener
            switchShareLocation.setOnTouchListener(switchListener)
            switchShareLocation.setOnCheckedChangeListener(switchListener)
            // The map-provider choice is hidden whenever the view model reports that an OSM URL
            // exists.
            groupMapProvider.isGone = settingsLocationViewModel.isOsmUrlExist()

            switchSendingLocationTimeout.setOnTouchListener(switchListener)
            switchSendingLocationTimeout.setOnCheckedChangeListener(switchListener)

            switchEmergencyRaise.setOnTouchListener(switchListener)
            switchEmergencyRaise.setOnCheckedChangeListener(switchListener)

            sliderTimeoutValue.apply {
                addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                    // This keeps the value from the start of the drag, so a drag that ends where
                    // it began is not saved, for example 30 then 30.
                    private var onStartTrackingValue: Int = 0

                    override fun onStartTrackingTouch(slider: Slider) {
                        onStartTrackingValue = slider.value.toInt()
                    }

                    override fun onStopTrackingTouch(slider: Slider) {
                        slider.value.let {
                            // A value of 0 is never saved.
                            if (it.toInt() != 0 && it.toInt() != onStartTrackingValue) saveLocationSettings()
                        }
                    }

                })

                // The label follows every change while dragging, but settings are saved only when
                // the drag stops.
                addOnChangeListener { _, value, _ ->
                    tvSliderTimeoutValue.text = "${value.toInt()}"
                }
            }

            settingsLocationViewModel.apply {
                // Observers are tied to viewLifecycleOwner so they stop with the view, and they
                // are attached before the requests and listeners below begin producing data.
                settingsLocationLiveData.observe(viewLifecycleOwner, ::updateLocationSettings)

                userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                    viewBinding.tvEmergencyStatusBar.isVisible = it
                }

                requestLocationSettings()
                requestEmergencyState()
                listenLocationSettings()
                listenEmergencyFlow()
            }

        }
    }
}
