/*
 * Shows four contact-filter checkboxes (all, group, private, RX list), keeps at least one of them
 * checked, and saves every change through the injected ViewModel. onAttach builds the Dagger
 * subcomponent and injects the ViewModel, so this must happen before onViewCreated. onViewCreated
 * wires one shared listener to all four boxes, observes two LiveData streams and asks the
 * ViewModel for the stored settings and the emergency state. checkedSet is shared by the listener
 * and updateSettings: it holds the boxes taken to be checked, and when it has a single entry that
 * box is disabled.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.filtercontacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.talderen.smartptt.poc.databinding.FragmentSettingsVisualFilterContactsBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.settings.settingsvisual.data.ProfileSettingsVisualFilterContactsViewData
import com.talderen.smartptt.poc.utils.CheckboxInteractionListener
import javax.inject.Inject
import timber.log.Timber

class SettingsVisualFilterContactsFragment : BaseFragment() {

    /**
     * Set in onCreateView and read only through viewBinding, which throws ViewBindingNullException
     * while it is null.
     */
    private var _viewBinding: FragmentSettingsVisualFilterContactsBinding? = null
    private lateinit var settingsVisualFilterContactsFragmentSubComponent: SettingsVisualFilterContactsFragmentSubComponent

    @Inject
    lateinit var settingsVisualFilterContactsViewModel: SettingsVisualFilterContactsViewModel

    private val viewBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * Filled from the stored settings in updateSettings, then changed by add or remove on each
     * listener callback.
     */
    private val checkedSet = mutableSetOf<CompoundButton>()

    /**
     * This single instance is registered as both the touch listener and the checked-change
     * listener on every box.
     */
    private val checkboxInteractionListener = object : CheckboxInteractionListener() {
        override fun onItemChangedByUser(buttonView: CompoundButton?, isChecked: Boolean) {
            val binding = viewBinding
            buttonView?.let { button ->
                if (isChecked) {
                    checkedSet.add(button)
                } else {
                    checkedSet.remove(button)
                }
            }
            Timber.d("checkedSet.size: " + checkedSet.size)
            // The last checked box is locked so at least one filter stays selected
            if (checkedSet.size == 1) {
                val lastCheckedBox = checkedSet.first()
                lastCheckedBox.isEnabled = false
            } else {
                // Any other count, including zero, re-enables all four boxes. For example, with
                // All and Group checked, unchecking Group leaves {All} and disables All. Checking
                // Private then makes the count 2 and unlocks All again.
                binding.cbAll.isEnabled = true
                binding.cbGroup.isEnabled = true
                binding.cbPrivate.isEnabled = true
                binding.cbRxList.isEnabled = true
            }

            // Sends all four current states, not just the box that changed, so the saved settings
            // match the whole screen.
            settingsVisualFilterContactsViewModel.saveChanges(
                isShowAllContacts = binding.cbAll.isChecked,
                isShowRxList = binding.cbRxList.isChecked,
                isShowPrivateContacts = binding.cbPrivate.isChecked,
                isShowGroupContacts = binding.cbGroup.isChecked,
            )
        }
    }

    private fun initSubComponent() {
        // Reads mainActivity's subcomponent, so this can only run after the fragment is attached.
        settingsVisualFilterContactsFragmentSubComponent =
            mainActivity.mainActivitySubComponent.settingsVisualFilterContactsFragmentSubComponent()
                .create(this)
    }

    private fun updateEmergencyStatus(isEmergency: Boolean) {
        viewBinding.tvEmergencyStatusBar.let {
            it.visibility = if (isEmergency)
                View.VISIBLE
            else
                View.GONE
        }
    }

    private fun prepareToolbar() = viewBinding.toolbar.apply {
        mainActivity.setSupportActionBar(this)
        setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) = mainActivity.onBackPressed()

    /**
     * Copies the stored flags onto the boxes and records each checked one in checkedSet, so the
     * lock rule starts from the saved state.
     */
    private fun updateSettings(data: ProfileSettingsVisualFilterContactsViewData) = viewBinding.apply {
        cbAll.isChecked = data.isShowAllContacts
        cbGroup.isChecked = data.isShowGroupContacts
        cbPrivate.isChecked = data.isShowPrivateContacts
        cbRxList.isChecked = data.isShowRxList

        if (cbAll.isChecked)
            checkedSet.add(cbAll)

        if (cbGroup.isChecked)
            checkedSet.add(cbGroup)

        if (cbPrivate.isChecked)
            checkedSet.add(cbPrivate)

        if (cbRxList.isChecked)
            checkedSet.add(cbRxList)

        // Lock the only checked box so it cannot be unchecked
        if (checkedSet.size < 2)
            checkedSet.first().isEnabled = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        // Injection happens here so that settingsVisualFilterContactsViewModel is set before
        // onViewCreated uses it.
        settingsVisualFilterContactsFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _viewBinding = FragmentSettingsVisualFilterContactsBinding.inflate(
            inflater,
            container,
            false
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()

        viewBinding.apply {
            cbAll.setOnTouchListener(checkboxInteractionListener)
            cbAll.setOnCheckedChangeListener(checkboxInteractionListener)

            cbGroup.setOnTouchListener(checkboxInteractionListener)
            cbGroup.setOnCheckedChangeListener(checkboxInteractionListener)

            cbPrivate.setOnTouchListener(checkboxInteractionListener)
            cbPrivate.setOnCheckedChangeListener(checkboxInteractionListener)

            cbRxList.setOnTouchListener(checkboxInteractionListener)
            cbRxList.setOnCheckedChangeListener(checkboxInteractionListener)
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment instance lives on.
        settingsVisualFilterContactsViewModel.profileSettingsVisualFilterContactsLiveData
            .observe(viewLifecycleOwner, ::updateSettings)

        settingsVisualFilterContactsViewModel.userEmergencyStateLiveData
            .observe(viewLifecycleOwner, ::updateEmergencyStatus)

        // These requests are made after both observers are registered, so their results reach
        // updateSettings and updateEmergencyStatus.
        settingsVisualFilterContactsViewModel.apply {
            requestVisualFilterContactsSettings()
            requestEmergencyState()
            listenUserEmergencyFlow()
        }
    }

}
