/*
 * Shows the settings menu: a header with the user and server details, a list of settings entries
 * that each open a sub-screen, and an emergency status bar. onAttach must run first, since it
 * builds the Dagger subcomponent from the main activity and injects settingsViewModel.
 * onCreateView then inflates the binding. onViewCreated wires the toolbar and list, shows an
 * initial list, and observes the emergency state, rebuilding the list on each change. The binding
 * exists only between onCreateView and onDestroyView, while the adapter and view model live as
 * long as the fragment.
 */
package com.talderen.smartptt.poc.screen.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.broadcastreceiver.HardwareButtonBroadcastReceiver
import com.talderen.smartptt.poc.databinding.FragmentSettingsBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import javax.inject.Inject

class SettingsFragment : BaseFragment() {

	/**
	 * Set in onCreateView and cleared in onDestroyView, because the fragment instance outlives its
	 * view and would otherwise keep the destroyed view hierarchy.
	 */
	private var _viewBinding: FragmentSettingsBinding? = null
	/**
	 * Throws ViewBindingNullException if read before onCreateView or after onDestroyView.
	 */
	private val viewBinding
		get() = _viewBinding ?: throw ViewBindingNullException()

	/**
	 * Filled by the inject call in onAttach; reading it before attach throws
	 * UninitializedPropertyAccessException.
	 */
	@Inject lateinit var settingsViewModel: SettingsViewModel

	private lateinit var settingsFragmentSubComponent: SettingsFragmentSubComponent

	/**
	 * Built with the fragment rather than the view, so the same adapter is reused each time the
	 * view is recreated.
	 */
	private val settingsAdapter = SettingsFragmentAdapter(::onItemClick)

	private fun initSubComponent() {
		// Uses getMainActivity, so this can only run once the fragment is attached.
		settingsFragmentSubComponent =
			getMainActivity().mainActivitySubComponent.settingsFragmentSubComponent().create(this)
	}

	private fun onItemClick(itemType: SettingsItemType) {
		when (itemType) {
			is SettingsItemType.Emergency -> {
				// A null value, meaning no state received yet, counts as not in emergency; only a
				// confirmed true blocks navigation.
				if (settingsViewModel.userEmergencyStateLiveData.value != true) {
					findNavController().navigate(R.id.action_settingsFragment_to_settingsEmergencyFragment)
				}
			}

			is SettingsItemType.Location -> {
				findNavController().navigate(R.id.action_settingsFragment_to_settingsLocationFragment)
			}

			is SettingsItemType.Hardware -> {
				findNavController().navigate(R.id.action_settingsFragment_to_settingsHardwareFragment)
			}

			is SettingsItemType.Visual -> {
				findNavController().navigate(R.id.action_settingsFragment_to_settingsVisualFragment)
			}

			is SettingsItemType.Application -> {
				findNavController().navigate(R.id.action_settingsFragment_to_settingsApplicationFragment)
			}

			is SettingsItemType.Export -> {
				findNavController().navigate(R.id.action_settingsFragment_to_configExportFragment)
			}
		}
	}

	/**
	 * The default of false enables the emergency item before any state arrives. Item order here is
	 * the on-screen order.
	 */
	private fun buildSettingsList(isOnEmergency: Boolean = false) =
		mutableListOf<SettingsItemData>().apply {
			add(
				SettingsItemData(
					type = SettingsItemType.Application(),
					labelResId = R.string.frag_settings_btn_app_settings,
					iconResId = R.drawable.ic_settings
				)
			)
			add(
				SettingsItemData(
					type = SettingsItemType.Emergency(),
					labelResId = R.string.frag_settings_btn_emergency_settings,
					iconResId = R.drawable.ic_emergency_alert,
					enabled = !isOnEmergency
				)
			)
			add(
				SettingsItemData(
					type = SettingsItemType.Location(),
					labelResId = R.string.frag_settings_btn_location_settings,
					iconResId = R.drawable.ic_location_black_24dp
				)
			)
			// The hardware row is left out on devices the receiver recognises, so the list then
			// has five rows instead of six.
			if (!HardwareButtonBroadcastReceiver.isKnownBroadcastDevice()) {
				add(
					SettingsItemData(
						type = SettingsItemType.Hardware(),
						labelResId = R.string.frag_settings_btn_hardware_settings,
						iconResId = R.drawable.ic_hardware_settings
					)
				)
			}
			add(
				SettingsItemData(
					type = SettingsItemType.Visual(),
					labelResId = R.string.frag_settings_btn_visual_settings,
					iconResId = R.drawable.ic_baseline_palette_24
				)
			)
			add(
				SettingsItemData(
					type = SettingsItemType.Export(),
					labelResId = R.string.frag_settings_btn_export_config,
					iconResId = R.drawable.ic_baseline_upload_24
				)
			)
		}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Must come before inject, which reads the subcomponent field.
		initSubComponent()
		settingsFragmentSubComponent.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_viewBinding = FragmentSettingsBinding.inflate(inflater, container, false)
		return viewBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Detaching the adapter lets the long-lived adapter drop its link to the destroyed
		// RecyclerView; this must happen before the binding is nulled, because viewBinding throws
		// afterwards.
		viewBinding.rvSettings.adapter = null
		_viewBinding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		prepareToolbar()
		prepareRecyclerView()
		// Shown before the LiveData delivers anything, with the emergency row enabled by default.
		settingsAdapter.setData(buildSettingsList())

		viewBinding.run {
			btnServers.setOnClickListener {
				findNavController().navigate(R.id.action_settingsFragment_to_serverListFragment)
			}
			// just binding viewModel data to UI
			tvUsername.text = settingsViewModel.username
			tvServerName.text = settingsViewModel.serverName
			// The format string takes the address and the port as its two arguments.
			tvServerAddress.text = getString(
				R.string.frag_settings_tv_address,
				settingsViewModel.serverAddress,
				settingsViewModel.serverPort
			)

			// Observing with viewLifecycleOwner stops updates when the view is destroyed. The
			// rebuilt list disables the emergency item while the user is in emergency.
			settingsViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
				// While the user is in emergency, the bar is shown and the list is rebuilt with
				// Emergency enabled = false. For example, it = true disables the row, and the
				// adapter then removes its click listener.
				tvEmergencyStatusBar.isVisible = it
				settingsAdapter.setData(buildSettingsList(isOnEmergency = it))
			}
		}

		// Runs on every view creation, after the observer above is registered.
		settingsViewModel.requestEmergencyState()
		settingsViewModel.listenEmergencyFlow()
	}

	private fun prepareRecyclerView() {
		viewBinding.rvSettings.run {
			// The main activity is used as the layout manager's context.
			layoutManager = LinearLayoutManager(getMainActivity())
			adapter = settingsAdapter
			// The view is recreated each time, so each new RecyclerView gets exactly one divider
			// decoration.
			addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
		}
	}

	private fun prepareToolbar() {
		viewBinding.toolbar.run {
			// The toolbar becomes the activity's action bar, and its navigation icon acts as the
			// back button.
			getMainActivity().setSupportActionBar(this)
			setNavigationOnClickListener { getMainActivity().onBackPressed() }
		}
	}
}
