/*
 * Shows the visual settings screen and keeps it in step with its view model. In onAttach a Dagger
 * subcomponent is built from the activity's component and injects settingsVisualViewModel, so the
 * view model exists before onViewCreated uses it. onCreateView inflates the binding. onViewCreated
 * sets up the toolbar and two navigation buttons, observes the view model's settings and emergency
 * LiveData, and then asks it to load data, so the answers arrive through those observers.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentSettingsVisualBinding
import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.settings.settingsvisual.data.ProfileSettingsVisualViewData
import javax.inject.Inject

class SettingsVisualFragment : BaseFragment() {

    /**
     * Nullable backing field for the inflated layout, assigned in onCreateView.
     */
    private var _viewBinding: FragmentSettingsVisualBinding? = null
    /**
     * Throws ViewBindingNullException if read while the backing field is null, for example before
     * onCreateView has run.
     */
    private val viewBinding: FragmentSettingsVisualBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    @Inject
    lateinit var settingsVisualViewModel: SettingsVisualViewModel
    /**
     * Assigned in initSubComponent, which therefore has to run before inject is called on it.
     */
    private lateinit var settingsVisualFragmentSubComponent: SettingsVisualFragmentSubComponent

    private fun initSubComponent() {
        // Binds this fragment instance into the subcomponent so the module can scope the view
        // model to it.
        settingsVisualFragmentSubComponent = mainActivity.mainActivitySubComponent
            .settingsVisualFragmentSubComponent().create(this)
    }

    private fun prepareToolbar() {
        viewBinding.toolbar.run {
            // Makes the layout's toolbar the activity's action bar; its navigation icon hands off
            // to the activity's back handling.
            mainActivity.setSupportActionBar(this)
            setNavigationOnClickListener { mainActivity.onBackPressed() }
        }
    }

    private fun updateSettings(data: ProfileSettingsVisualViewData) {
        // The exhaustive when maps each of the three enum values to its own string resource, so
        // adding a constant to the enum needs a new branch here.
        viewBinding.tvCallStatusIndicationChoice.text = when (data.callStatusIndication) {
            CallStatusIndicationEnumData.INITIAL -> getString(R.string.frag_settings_visual_tv_initial)
            CallStatusIndicationEnumData.SMART_PTT -> getString(R.string.frag_settings_visual_tv_smart_ptt)
            CallStatusIndicationEnumData.SMART_PTT_EXPRESS -> getString(
                R.string.frag_settings_visual_tv_smart_ptt_express
            )
        }
    }

    //region LAYOUT LIFECYCLE
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        // Injection happens in onAttach, before any view callback, so settingsVisualViewModel is
        // initialised by the time onViewCreated reads it.
        settingsVisualFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the fragment machinery adds the returned root to
        // container itself.
        _viewBinding = FragmentSettingsVisualBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        viewBinding.btnCallStatusIndication.setOnClickListener {
            // Navigates with no arguments and no navigation options.
            findNavController().navigate(
                R.id.action_settingsVisualFragment_to_settingsCallStatusIndicationFragment,
                null,
                null
            )
        }
        viewBinding.btnSetFilterContats.setOnClickListener {
            findNavController().navigate(
                R.id.action_settingsVisualFragment_to_settingsVisualFilterContactsFragment,
                null,
                null
            )
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when this view is
        // destroyed, and a recreated view registers fresh ones.
        settingsVisualViewModel.apply {

            //region LISTENINGS
            profileSettingsVisualLiveData.observe(viewLifecycleOwner) {
                updateSettings(it)
            }
            userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                // True shows the emergency bar; false uses GONE, so the bar takes no space in the
                // layout.
                viewBinding.tvEmergencyStatusBar.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            //endregion LISTENINGS

            requestVisualSettings()
            // The emergency state is requested once here, then listenUserEmergencyFlow keeps it
            // updated; both results reach the userEmergencyStateLiveData observer above.
            requestEmergencyState()
            listenUserEmergencyFlow()
        }
    }
    //endregion LAYOUT LIFECYCLE

}
