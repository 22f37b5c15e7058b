/*
 * Shows one saved server's name and address, offers edit or delete through a popup menu, and
 * toggles an emergency status bar. onAttach builds a Dagger subcomponent from the main activity
 * and injects the view model, so it is ready before onViewCreated uses it. onViewCreated sets up
 * the toolbar, subscribes to the view model's LiveData and then asks it to load the server and
 * emergency state. A confirmed delete goes to the view model, and when its delete LiveData emits
 * the fragment pops itself off the back stack.
 */
package com.talderen.smartptt.poc.screen.serverlist.serverdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentServerDetailBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.serverlist.data.ServerViewData
import com.talderen.smartptt.poc.screen.serverlist.servercreation.ServerCreationFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class ServerDetailFragment : BaseFragment() {
    private var _viewBinding: FragmentServerDetailBinding? = null
    /**
     * Reading this before onCreateView has inflated the layout throws ViewBindingNullException.
     */
    private val viewBinding: FragmentServerDetailBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * Kept so that a second delete request can dismiss the previous dialog instead of stacking
     * another one.
     */
    private var dialog: AlertDialog? = null

    /**
     * Read once on first use; a missing argument bundle throws, while a bundle without the key
     * yields Bundle's default of 0.
     */
    private val serverId: Long by lazy {
        arguments?.getLong(SERVER_ID) ?: throw Exception("server_id must not be null")
    }

    @Inject
    lateinit var serverDetailViewModel: ServerDetailViewModel
    private lateinit var serverDetailSubComponent: ServerDetailFragmentSubComponent

    /**
     * Injection has to happen here, before any view callback touches serverDetailViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        serverDetailSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentServerDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        fetchData()
    }

    private fun fetchData() {
        val binding = viewBinding
        val viewModel = serverDetailViewModel

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.serverLiveData.observe(viewLifecycleOwner) { serverViewData ->
            bindServer(binding, serverViewData)
        }

        // The emitted value is ignored; any emission means the delete finished and the screen
        // closes.
        viewModel.serverDelLiveData.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
            binding.tvEmergencyStatusBar.isVisible = it
        }

        // Requests are issued after all observers are registered, so their results reach the
        // bindings above.
        viewModel.requestServerAddress(serverId)
        viewModel.requestEmergencyState()
        viewModel.listenEmergencyFlow()
    }

    private fun bindServer(binding: FragmentServerDetailBinding, data: ServerViewData) {
        binding.toolbar.title = data.name
        // For example, address "host" and port 8080 display as "host:8080".
        binding.tvAddress.text = data.address + ":" + data.port

        // The menu (edit/delete) is only offered for a server that is not active
        binding.btnMenu.isVisible = !data.isActive
    }

    private fun initSubComponent() {
        // create(this) binds this fragment instance, which the module needs to scope the view
        // model to it.
        serverDetailSubComponent =
            getMainActivity().mainActivitySubComponent.serverDetailFragmentSubComponent()
                .create(this)
    }

    private fun prepareToolbar() {
        val binding = viewBinding
        binding.toolbar.setNavigationOnClickListener {
            getMainActivity().onBackPressed()
        }

        binding.btnMenu.setOnClickListener {
            PopupMenu(it.context, it).apply {
                // Returns true for every item, so clicks are marked handled even for ids not
                // matched below.
                this.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        // Passes the same serverId so the creation screen opens on this server.
                        R.id.action_server_address_edit -> findNavController().navigate(
                            R.id.action_serverDetailFragment_to_serverCreationFragment,
                            ServerCreationFragment.createBundle(serverId)
                        )
                        R.id.action_server_address_delete -> showDeleteDialog()
                    }
                    true
                }
                this.inflate(R.menu.menu_frag_server_detail)
                show()
            }
        }

    }

    private fun showDeleteDialog() {
        // Dismissing first keeps repeated taps from leaving several dialogs open.
        dialog?.dismiss()
        dialog = MaterialAlertDialogBuilder(requireActivity(), R.style.DeleteGroupDialogTheme)
            .setTitle(R.string.frag_dynamic_group_dialog_delete_group_title)
            .setMessage(R.string.frag_dynamic_group_dialog_delete_group_msg)
            .setPositiveButton(
                R.string.frag_dynamic_group_dialog_delete_group_positive_btn
            ) { _, _ ->
                serverDetailViewModel.delServerAddress(serverId)
            }
            .setNegativeButton(
                android.R.string.cancel
            ) { dialogInterface, _ -> dialogInterface.cancel() }
            .create()
        dialog?.show()
    }

    companion object {
        private const val SERVER_ID = "server_id"

        /**
         * Writes the id under the same key that serverId reads back.
         */
        fun createBundle(serverId: Long): Bundle {
            val bundle = Bundle()
            bundle.putLong(SERVER_ID, serverId)
            return bundle
        }
    }
}
