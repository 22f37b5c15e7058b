/*
 * Shows reconnect progress and lets the user reconnect at once or cancel. onAttach builds the
 * subcomponent from the activity's one and injects the view model. onViewCreated then wires both
 * buttons, observes the view model's LiveData, shows the current state once and starts collection.
 * Every text update goes through onConnectionStateChanged. onDestroyView stops the view model's
 * coroutines before dropping the binding.
 */
package com.talderen.smartptt.poc.screen.reconnect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.databinding.FragmentReconnectBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

class ReconnectFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the viewBinding getter throws outside
     * that window.
     */
    private var _viewBinding: FragmentReconnectBinding? = null
    private val viewBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    @Inject
    lateinit var reconnectViewModel: ReconnectViewModel

    private lateinit var reconnectFragmentSubComponent: ReconnectFragmentSubComponent


    private fun initSubComponent() {
        reconnectFragmentSubComponent =
            getMainActivity().mainActivitySubComponent.reconnectFragmentSubComponent().create(this)
    }

    /**
     * Only these three states change the text, so any other state leaves the last message shown;
     * ReconnectWaiting with tick 5 formats 5 into the timer string.
     */
    private fun onConnectionStateChanged(connectionState: ConnectionState) {
        if (connectionState is ConnectionState.NetworkWaiting) {
            viewBinding.tvReconnectInfo.text =
                getString(R.string.view_reconnect_tv_wait_for_connection)
        } else if (connectionState is ConnectionState.ReconnectWaiting) {
            viewBinding.tvReconnectInfo.text =
                getString(R.string.view_reconnect_tv_wait_for_reconnection_timer,
                    connectionState.tick)
        } else if (connectionState is ConnectionState.Reconnecting) {
            viewBinding.tvReconnectInfo.text =
                getString(R.string.view_reconnect_tv_reconnect_try, connectionState.reconnectTry)
        }
    }

    /**
     * Injection runs here so reconnectViewModel is set before any view callback reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        reconnectFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewBinding = FragmentReconnectBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Cancelling the view model's children stops the collector started in onViewCreated, so a
     * recreated view starts a fresh one instead of stacking collectors.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reconnectViewModel.cancelJobs()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnReconnectNow.setOnClickListener {
            reconnectViewModel.reconnectNow()
        }
        viewBinding.btnReconnectCancel.setOnClickListener {
            reconnectViewModel.cancelReconnect()
        }
        reconnectViewModel.connectionConnectionStateLiveData.observe(viewLifecycleOwner) {
            onConnectionStateChanged(it)
        }
        // Fills the text right away, since the LiveData may hold no value until the collector
        // started on the next line emits.
        onConnectionStateChanged(reconnectViewModel.getConnectionState())
        reconnectViewModel.listenConnectionState()
    }

    /**
     * OK disconnects through the view model, as the cancel button does; Cancel only dismisses the
     * dialog.
     */
    fun showCancelReconnectDialog() {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            getMainActivity(),
            0
        )
        builder.setMessage(R.string.view_reconnect_dialog_log_out)
        builder.setNegativeButton(android.R.string.cancel) { dialogInterface, i -> dialogInterface.cancel() }
            .setPositiveButton(android.R.string.ok) { dialogInterface, i ->
                reconnectViewModel.cancelReconnect()
            }.create().show()

    }


}
