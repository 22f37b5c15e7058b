/*
 * Shows a form for creating or editing a server entry, fills it from the view model, checks the
 * input and asks the view model to save it. onAttach builds the Dagger subcomponent and injects
 * the view model, so it is ready before onCreateView inflates the binding and onViewCreated runs.
 * onViewCreated wires the toolbar and create button first, then subscribes to the view model and
 * requests data for serverId. The form observer fills the fields and caches the server list, which
 * dataIsValid uses to reject duplicates. Any save result pops the fragment off the back stack.
 */
package com.talderen.smartptt.poc.screen.serverlist.servercreation

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.talderen.smartptt.poc.BuildConfig
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentServerCreationBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.serverlist.data.ServerViewData
import javax.inject.Inject
import timber.log.Timber

class ServerCreationFragment : BaseFragment() {

    private lateinit var serverCreationSubComponent: ServerCreationFragmentSubComponent

    @Inject
    lateinit var serverCreationViewModel: ServerCreationViewModel

    private var _viewBinding: FragmentServerCreationBinding? = null
    /**
     * Throws ViewBindingNullException if read before onCreateView has set the backing field.
     */
    private val viewBinding: FragmentServerCreationBinding
        get() = _viewBinding ?:throw ViewBindingNullException()

    /**
     * Null when no server id was passed (navigation hands over an empty bundle for a new server).
     */
    private val serverId by lazy { arguments?.takeIf { it.containsKey(SERVER_ID) }?.getLong(SERVER_ID) }

    /**
     * Empty until the first form emission, so a duplicate check run before then finds no match.
     */
    private var serverList = emptyList<ServerViewData>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must exist before inject, and injecting here makes the view model
        // available for every later lifecycle step.
        initSubComponent()
        serverCreationSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentServerCreationBinding.inflate(inflater, container, false);
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        fetchDataAndSubscribe()
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field gets an error.
     * For example, an empty name and a bad port show just the name error. The port must parse to
     * 0..65535, so "70000" and "abc" both fail.
     */
    private fun dataIsValid(name: String, address: String, port: String): Boolean {
        val originAddressEntity = serverList.firstOrNull {
            it.name == name || "${it.address}:${it.port}" == "$address:$port"
        }
        return when {
            name.isEmpty() -> {
                viewBinding.etName.error = getString(R.string.frag_start_error_username)
                false
            }
            (address.isEmpty() || !Patterns.IP_ADDRESS.matcher(address.trim()).matches()) -> {
                viewBinding.etAddress.error = getString(R.string.frag_start_error_address)
                false
            }
            (port.isEmpty() || port.toIntOrNull()?.let { it in 0..65535 } != true) -> {
                viewBinding.etPort.error = getString(R.string.frag_start_error_port)
                false
            }
            // A match blocks saving only when its id differs from serverId, so editing a server
            // without renaming it still passes.
            originAddressEntity != null && originAddressEntity.id != serverId -> {
                serverCreationViewModel.addNewClientEventLogMessage(
                    R.string.frag_server_creation_tv_error_creation,
                    1
                )
                false
            }
            else -> true
        }
    }

    private fun fetchDataAndSubscribe() {
        // Observers keep the binding that is current at subscription time
        val viewBinding = this.viewBinding
        serverCreationViewModel.serverCreationLiveData.observe(viewLifecycleOwner, { serverViewData ->
            viewBinding.etName.setText(serverViewData.name.ifEmpty { generateNewServerAddressName(serverViewData.serverList) })
            viewBinding.etAddress.setText(serverViewData.address)
            viewBinding.etPort.setText(serverViewData.port)
            // Release builds always force SSL on and hide the checkbox; other builds show it with
            // the stored value.
            viewBinding.checkBoxUseSSL.isChecked =
                BuildConfig.BUILD_TYPE.contentEquals("release") || serverViewData.useSSL
            viewBinding.checkBoxUseSSL.isVisible = !BuildConfig.BUILD_TYPE.contentEquals("release")
            // Cached here for the duplicate check in dataIsValid.
            serverList = serverViewData.serverList
        })

        // Any emission closes the screen; the result value is not inspected.
        serverCreationViewModel.serverCreatedLiveData.observe(viewLifecycleOwner, { result ->
            findNavController().popBackStack()
        })

        serverCreationViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner, { emergencyFlag ->
            viewBinding.tvEmergencyStatusBar.isVisible = emergencyFlag
        })

        Timber.d("fetchAndSubscribe, serverId = $serverId")
        serverCreationViewModel.requestServerCreationViewData(serverId)
        serverCreationViewModel.requestEmergencyState()
        serverCreationViewModel.listenEmergencyFlow()
    }

    /**
     * Takes the highest number suffix among names that start with the default name and adds one; a
     * bare default name or a non-numeric suffix counts as 1. With default name D, the names D and
     * D3 give a maximum of 3, so it returns D4. With no matching names the maximum stays 0 and it
     * returns D1.
     */
    private fun generateNewServerAddressName(servers: List<ServerViewData>): String {
        val defaultName = getString(R.string.frag_server_creation_default_server_name)
        val defaultNameEnumeration = servers
            .filter { it.name.startsWith(defaultName) }
            .map {
                it.name
                    .removePrefix(defaultName)
                    .toIntOrNull() ?: 1
            }
            .let {
                var max = 0
                it.forEach { maxInt -> max = maxOf(maxInt, max) }
                max
            }
        return "$defaultName${defaultNameEnumeration + 1}"
    }

    private fun initSubComponent(){
        serverCreationSubComponent = mainActivity
            .mainActivitySubComponent
            .serverCreationFragmentSubComponent()
            .create(this)
    }

    private fun prepareToolbar(){
        val viewBinding = this.viewBinding
        mainActivity.setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { mainActivity.onBackPressed() }
        // Reads the field text at click time and saves only after validation passes; the port is
        // passed on as text.
        viewBinding.btnCreateServer.setOnClickListener {
            val name = viewBinding.etName.text.toString()
            val address = viewBinding.etAddress.text.toString()
            val port = viewBinding.etPort.text.toString()
            val useSSL = viewBinding.checkBoxUseSSL.isChecked
            if (dataIsValid(name, address, port)) {
                serverCreationViewModel.createServerAddress(serverId, name, address, port, useSSL)
            }

        }
    }

    companion object {
        private const val SERVER_ID = "server_id"
        private const val CREATION_FROM_SCRATCH = "creation_from_scratch"

        /**
         * Produces the only argument serverId reads; navigating without this bundle leaves
         * serverId null.
         */
        fun createBundle(serverID: Long) = bundleOf(SERVER_ID to serverID)

    }
}
