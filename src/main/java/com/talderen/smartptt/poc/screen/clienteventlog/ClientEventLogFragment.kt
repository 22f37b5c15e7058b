/*
 * Shows the client event log and an emergency banner. onAttach builds a Dagger subcomponent from
 * the activity's and injects the view model. onViewCreated sets up the list and toolbar, observes
 * the view model's log and emergency LiveData, and then asks it to load and listen. onDestroyView
 * cancels the view model's jobs and drops the view references. The binding is valid only between
 * onCreateView and onDestroyView, and reading viewBinding outside that window throws
 * ViewBindingNullException.
 */
package com.talderen.smartptt.poc.screen.clienteventlog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.databinding.FragmentClientEventLogBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import javax.inject.Inject

class ClientEventLogFragment : BaseFragment() {

    private var _viewBinding: FragmentClientEventLogBinding? = null

    @Inject
    lateinit var clientEventLogViewModel: ClientEventLogViewModel
    private val viewBinding get() = _viewBinding ?: throw ViewBindingNullException()
    /**
     * Created once with the fragment and attached again by prepareRecyclerView each time the view
     * is recreated.
     */
    private val clientEventLogAdapter = ClientEventLogAdapter()
    private lateinit var clientEventLogFragmentSubComponent: ClientEventLogFragmentSubComponent

    private fun initSubComponent() {
        clientEventLogFragmentSubComponent = mainActivity.mainActivitySubComponent
            .clientEventLogSubComponent().create(this)
    }

    private fun prepareRecyclerView() {
        viewBinding.rvEventLog.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = clientEventLogAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun prepareToolbar() {
        viewBinding.toolbar.apply {
            mainActivity.setSupportActionBar(this)
            setNavigationOnClickListener {
                mainActivity.onBackPressed()
            }
        }
    }

    private fun fetchDataAndSubscribeToChanges() {
        clientEventLogViewModel.apply {

            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are not added twice when it is recreated.
            clientEventLogLiveData.observe(viewLifecycleOwner) {
                // The empty branch hides the list and shows tvInfo, the non-empty one the reverse.
                if (it.isNotEmpty()) {
                    clientEventLogAdapter.logMessages = it
                    viewBinding.rvEventLog.visibility = View.VISIBLE
                    viewBinding.tvInfo.visibility = View.GONE
                } else {
                    viewBinding.rvEventLog.visibility = View.GONE
                    viewBinding.tvInfo.visibility = View.VISIBLE
                }
            }

            userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                viewBinding.tvEmergencyStatusBar.visibility = if (it) View.VISIBLE else View.GONE
            }

            // Loads the log and starts listening for log and emergency updates, and the observers
            // above receive the results.
            requestClientEventLog()
            listenClientEventLog()
            listenEmergencyFlow()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must exist before inject is called. Injecting here sets
        // clientEventLogViewModel before onViewCreated reads it.
        initSubComponent()
        clientEventLogFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentClientEventLogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRecyclerView()
        prepareToolbar()
        fetchDataAndSubscribeToChanges()
    }

    override fun onDestroyView() {
        clientEventLogViewModel.cancelJobs()
        // Runs before _viewBinding is cleared, because viewBinding throws once it is null. Setting
        // the adapter to null unregisters the RecyclerView from the adapter, which lives as long
        // as the fragment.
        viewBinding.rvEventLog.adapter = null
        _viewBinding = null
        super.onDestroyView()
    }
}
