/*
 * Shows a settings screen where the user picks one of three call status indication modes, with a
 * marker on the current one. In onAttach, a Dagger subcomponent built from the activity's
 * subcomponent injects the view model. Button clicks pass the chosen mode to the view model, and
 * its live data drives the markers and the emergency bar. The request and listen calls run only
 * after both observers are registered.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talderen.smartptt.poc.databinding.FragmentSettingsCallStatusIndicationBinding
import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.settings.settingsvisual.data.ProfileSettingsVisualViewData
import javax.inject.Inject

class SettingsCallStatusIndicationFragment : BaseFragment() {

    /**
     * Set by the subcomponent in onAttach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settingsCallStatusIndicationViewModel: SettingsCallStatusIndicationViewModel

    private lateinit var settingsCallStatusIndicationFragmentSubComponent: SettingsCallStatusIndicationFragmentSubComponent

    /**
     * Binds this fragment as an instance in the subcomponent, and the module uses it as the owner
     * of the view model.
     */
    private fun initSubComponent() {
        settingsCallStatusIndicationFragmentSubComponent =
            mainActivity.mainActivitySubComponent.settingsCallStatusIndicationFragmentSubComponent()
                .create(this)
    }

    /**
     * Set in onCreateView; while it is null, the viewBinding getter throws
     * ViewBindingNullException.
     */
    private var _viewBinding: FragmentSettingsCallStatusIndicationBinding? = null

    private val viewBinding: FragmentSettingsCallStatusIndicationBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * Makes the layout's toolbar the activity's action bar and sends its navigation click to the
     * activity's back handling.
     */
    private fun prepareToolbar() {
        val toolbar = viewBinding.toolbar
        mainActivity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            mainActivity.onBackPressed()
        }
    }

    /**
     * At most one marker is visible: SMART_PTT, for example, shows ivSmartPttSelected and hides
     * the other two, and any value other than these three hides all three.
     */
    private fun updateSettings(data: ProfileSettingsVisualViewData) {
        with(viewBinding) {
            ivInitialSelected.visibility =
                if (data.callStatusIndication == CallStatusIndicationEnumData.INITIAL)
                    View.VISIBLE
                else
                    View.GONE

            ivSmartPttSelected.visibility =
                if (data.callStatusIndication == CallStatusIndicationEnumData.SMART_PTT)
                    View.VISIBLE
                else
                    View.GONE

            ivSmartPttExpressSelected.visibility =
                if (data.callStatusIndication == CallStatusIndicationEnumData.SMART_PTT_EXPRESS)
                    View.VISIBLE
                else
                    View.GONE
        }
    }

    /**
     * Injection runs after super.onAttach and before any view callback, so the view model is set
     * when onViewCreated uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        settingsCallStatusIndicationFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container, because the fragment framework adds the
        // returned view itself.
        _viewBinding =
            FragmentSettingsCallStatusIndicationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()

        // Clicks only save the choice; the marker changes only when the visual settings live data
        // emits.
        with(viewBinding) {
            btnInitial.setOnClickListener {
                settingsCallStatusIndicationViewModel.saveVisualSettings(CallStatusIndicationEnumData.INITIAL)
            }
            btnSmartPtt.setOnClickListener {
                settingsCallStatusIndicationViewModel.saveVisualSettings(CallStatusIndicationEnumData.SMART_PTT)
            }
            btnSmartPttExpress.setOnClickListener {
                settingsCallStatusIndicationViewModel.saveVisualSettings(CallStatusIndicationEnumData.SMART_PTT_EXPRESS)
            }
        }

        // Using viewLifecycleOwner stops the observers when the view is destroyed and prevents
        // duplicates when the view is recreated.
        settingsCallStatusIndicationViewModel.getProfileSettingsVisualLiveData().observe(viewLifecycleOwner) {
            updateSettings(it)
        }

        settingsCallStatusIndicationViewModel.getUserEmergencyStateLiveData().observe(viewLifecycleOwner) {
            with(viewBinding.tvEmergencyStatusBar) {
                isVisible = it
            }
        }

        with(settingsCallStatusIndicationViewModel) {
            requestVisualSettings()
            requestEmergencyState()
            listenVisualSettingsFlow()
            listenUserEmergencyFlow()
        }
    }

}
