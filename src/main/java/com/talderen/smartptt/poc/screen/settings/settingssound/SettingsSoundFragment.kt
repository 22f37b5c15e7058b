/*
 * Shows the sound settings screen, with two sliders for incoming and outgoing call volume and
 * buttons that play a bundled test clip, record a test clip over Bluetooth SCO and play that
 * recording back. Dagger injects the view model in onAttach, before any view exists. onViewCreated
 * then wires the listeners, subscribes to the view model's LiveData and asks it to load the
 * settings and start listening. Slider moves made by the user are saved, while values loaded into
 * the sliders are not saved again. The test buttons swap visibility in pairs and disable the other
 * start buttons while one test runs, and LiveData signals for the timeout and for playback end
 * press the matching stop button.
 */
package com.talderen.smartptt.poc.screen.settings.settingssound

import android.content.Context
import android.content.res.ColorStateList
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentSettingsSoundBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.settings.settingssound.data.ProfileSettingsSoundViewData
import javax.inject.Inject

class SettingsSoundFragment : BaseFragment() {

    private var binding: FragmentSettingsSoundBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; any access outside that window throws
     * ViewBindingNullException instead of a bare NullPointerException.
     */
    private val viewBinding get() = binding ?: throw ViewBindingNullException()

    /**
     * Created on first use from mainActivity, so it must not be read before the fragment is
     * attached.
     */
    private val audioManager: AudioManager by lazy {
        mainActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Inject
    lateinit var settingsSoundViewModel: SettingsSoundViewModel

    private lateinit var settingsSoundFragmentSubComponent: SettingsSoundFragmentSubComponent

    /**
     * Both slider values are saved together, so moving either slider also saves the other slider's
     * current value again.
     */
    private fun changeSoundSettings() {
        viewBinding.run {
            settingsSoundViewModel.saveSoundSettings(
                sliderIncomingVolume.value,
                sliderOutgoingVolume.value
            )
        }
    }

    private fun initSubComponent() {
        settingsSoundFragmentSubComponent =
            mainActivity.mainActivitySubComponent.settingsSoundFragmentSubComponent()
                .create(this)
    }

    private fun prepareToolbar() {
        viewBinding.toolbar.run {
            mainActivity.setSupportActionBar(this)
            setNavigationOnClickListener { onNavigationClick(it) }
        }
    }

    private fun onNavigationClick(view: View) {
        mainActivity.onBackPressed()
    }

    /**
     * A null value is ignored and the sliders stay as they are; values set here are not from the
     * user, so the change listeners do not save them back.
     */
    private fun updateSoundSettings(profileSettingsSoundViewData: ProfileSettingsSoundViewData?) {
        profileSettingsSoundViewData ?: return
        viewBinding.run {
            sliderIncomingVolume.value = profileSettingsSoundViewData.incomingCallVolume
            sliderOutgoingVolume.value = profileSettingsSoundViewData.outgoingCallVolume
        }
    }

    /**
     * The subcomponent is built and injected here, before onCreateView, so settingsSoundViewModel
     * is ready by the time the views are wired.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        settingsSoundFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsSoundBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        settingsSoundViewModel.cancelJobs()
        // The record-stop group is visible only while a recording test runs, so SCO started by the
        // record button is stopped if the view is destroyed mid-recording; this must run before
        // binding is cleared, because viewBinding throws after that.
        if (viewBinding.groupTestOutgoingVolumeRecStop.isVisible) {
            audioManager.stopBluetoothSco()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()

        viewBinding.run {

            // The fromUser check filters out changes made by updateSoundSettings, so loading the
            // settings does not trigger a save.
            sliderIncomingVolume
                .addOnChangeListener { _, _, fromUser ->
                    if (fromUser)
                        changeSoundSettings()
                }

            sliderOutgoingVolume
                .addOnChangeListener { _, _, fromUser ->
                    if (fromUser)
                        changeSoundSettings()
                }

            btnTestIncomingVolumePlay
                .setOnClickListener {

                    val inputStream = resources.openRawResource(R.raw.incoming_volume_test)

                    settingsSoundViewModel.incomingCallVolumeTestPlay(inputStream)
                    it.visibility = View.GONE
                    btnTestIncomingVolumeStop.visibility = View.VISIBLE

                    // Outgoing tests are blocked while the incoming clip plays, and the record
                    // icon is greyed to match.
                    btnTestOutgoingVolumePlayStart.isEnabled = false
                    btnTestOutgoingVolumeRecStart.isEnabled = false

                    btnTestOutgoingVolumeRecStart.setIconTintResource(R.color.colorGray)
                }

            btnTestIncomingVolumeStop
                .setOnClickListener {
                    settingsSoundViewModel.incomingCallVolumeTestStop()
                    it.visibility = View.GONE
                    btnTestIncomingVolumePlay.visibility = View.VISIBLE

                    // Outgoing playback is re-enabled only if a recording exists to play.
                    btnTestOutgoingVolumePlayStart.isEnabled =
                        settingsSoundViewModel.recordIsWritten()
                    btnTestOutgoingVolumeRecStart.isEnabled = true

                    btnTestOutgoingVolumeRecStart.setIconTintResource(R.color.colorRed)
                }

            btnTestOutgoingVolumeRecStart
                .setOnClickListener {
                    // SCO is started before recording and is stopped again by the record-stop
                    // button, by the timeout, or in onDestroyView.
                    audioManager.startBluetoothSco()
                    settingsSoundViewModel.outgoingCallVolumeTestRec()
                    it.visibility = View.GONE
                    groupTestOutgoingVolumeRecStop.visibility = View.VISIBLE

                    btnTestOutgoingVolumePlayStart.isEnabled = false
                    btnTestIncomingVolumePlay.isEnabled = false
                }

            btnTestOutgoingVolumeRecStop
                .setOnClickListener {
                    audioManager.stopBluetoothSco()
                    settingsSoundViewModel.outgoingCallVolumeTestStop()
                    groupTestOutgoingVolumeRecStop.visibility = View.GONE
                    btnTestOutgoingVolumeRecStart.visibility = View.VISIBLE

                    btnTestOutgoingVolumePlayStart.isEnabled = true
                    btnTestIncomingVolumePlay.isEnabled = true
                }

            btnTestOutgoingVolumePlayStart
                .setOnClickListener {
                    settingsSoundViewModel.outgoingCallVolumeTestPlay()
                    it.visibility = View.GONE
                    btnTestOutgoingVolumePlayStop.visibility = View.VISIBLE

                    btnTestOutgoingVolumeRecStart.isEnabled = false
                    btnTestIncomingVolumePlay.isEnabled = false

                    // The record icon is faded while playback runs and is restored to the full
                    // emergency colour on stop.
                    btnTestOutgoingVolumeRecStart.iconTint =
                        ColorStateList.valueOf(resources.getColor(R.color.emergencyTransparent50, null))
                }

            btnTestOutgoingVolumePlayStop
                .setOnClickListener {
                    settingsSoundViewModel.outgoingCallVolumeTestStop()
                    it.visibility = View.GONE
                    btnTestOutgoingVolumePlayStart.visibility = View.VISIBLE

                    btnTestOutgoingVolumeRecStart.isEnabled = true
                    btnTestIncomingVolumePlay.isEnabled = true

                    btnTestOutgoingVolumeRecStart.iconTint =
                        ColorStateList.valueOf(resources.getColor(R.color.emergency, null))
                }

            settingsSoundViewModel.settingsSoundLiveData.observe(viewLifecycleOwner) {
                updateSoundSettings(it)
            }

            settingsSoundViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                tvEmergencyStatusBar.isVisible = it
            }

            settingsSoundViewModel.outgoingCallTestTimeoutLiveData.observe(viewLifecycleOwner) {
                tvOutgoingVolumeRecTimeout.text = it.toString()
                // Recording stops once the countdown reaches zero
                if (it == 0) {
                    // Reuses the stop button's handler, so SCO and the button states reset exactly
                    // as if the user had pressed it.
                    btnTestOutgoingVolumeRecStop.callOnClick()
                }
            }

            // When playback ends on its own, clicking the stop button restores the buttons the
            // same way a manual stop does.
            settingsSoundViewModel.outgoingCallTestPlayEndedLiveData.observe(viewLifecycleOwner) {
                btnTestOutgoingVolumePlayStop.callOnClick()
            }

            settingsSoundViewModel.incomingCallTestPlayEndedLiveData.observe(viewLifecycleOwner) {
                btnTestIncomingVolumeStop.callOnClick()
            }

            // Called last, after every observer is registered; these start again on each
            // onViewCreated, and onDestroyView cancels the view model's jobs through cancelJobs.
            settingsSoundViewModel.requestSoundSettings()
            settingsSoundViewModel.listenUserEmergencyFlow()
            settingsSoundViewModel.listenSoundSettingsChanges()
        }
    }
}
