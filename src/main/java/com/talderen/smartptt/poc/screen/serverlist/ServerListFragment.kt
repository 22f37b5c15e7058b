/*
 * Shows the saved server entries in a list and the current user's emergency bar, and navigates to
 * creating or opening a server entry. In onAttach the fragment builds its Dagger subcomponent from
 * the hosting activity's subcomponent and gets its view model injected. onViewCreated wires the
 * toolbar, button and list, observes the view model's two LiveData values, then starts the view
 * model's loads and collectors. onDestroyView cancels those collectors and drops the binding. The
 * view model is kept by the fragment rather than by the view, so each new view starts fresh
 * collectors on the same view model.
 */
package com.talderen.smartptt.poc.screen.serverlist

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
import com.talderen.smartptt.poc.databinding.FragmentServerListBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.serverlist.serverdetail.ServerDetailFragment
import javax.inject.Inject

class ServerListFragment : BaseFragment() {

    @Inject
    lateinit var serverListViewModel: ServerListViewModel
    private lateinit var serverListFragmentSubComponent: ServerListFragmentSubComponent

    private var _viewBinding: FragmentServerListBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears the backing field; any access
     * outside that window throws ViewBindingNullException.
     */
    private val viewBinding: FragmentServerListBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * Built with the fragment, before any view exists; a row click opens the detail screen with
     * that server's id in the arguments bundle.
     */
    private val serverListAdapter = ServerListAdapter { server ->
        findNavController().navigate(
            R.id.action_serverListFragment_to_serverDetailFragment,
            ServerDetailFragment.createBundle(server.id!!)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        serverListFragmentSubComponent = mainActivity.mainActivitySubComponent
            .serverListFragmentSubComponent()
            .create(this)
        serverListFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the fragment manager adds it
        // itself.
        _viewBinding = FragmentServerListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            mainActivity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { mainActivity.onBackPressed() }
            btnAddServer.setOnClickListener {
                findNavController().navigate(R.id.action_serverListFragment_to_serverCreationFragment)
            }
            rvServersConnections.layoutManager = LinearLayoutManager(mainActivity)
            rvServersConnections.adapter = serverListAdapter
            rvServersConnections.addItemDecoration(DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL))

            // Bound to the view's lifecycle, so both observers go away with the view; an empty
            // list shows the empty-list text instead of rows.
            serverListViewModel.serverListLiveData.observe(viewLifecycleOwner) { servers ->
                serverListAdapter.servers = servers
                tvEmptyServersConnections.isVisible = servers.isEmpty()
            }
            serverListViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                tvEmergencyStatusBar.isVisible = it
            }
        }
        // The current state is read once now; the flow started next carries later changes, and
        // both write the same LiveData.
        serverListViewModel.requestEmergencyState()
        serverListViewModel.listenEmergencyFlow()
        serverListViewModel.listenServers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The collectors started in onViewCreated end with the view.
        serverListViewModel.cancelJobs()
        _viewBinding = null
    }
}
