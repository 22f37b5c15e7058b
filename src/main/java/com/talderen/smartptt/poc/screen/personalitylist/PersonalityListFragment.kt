/*
 * Hosts the personality list screen. In onAttach it injects its view model through a Dagger
 * subcomponent; in onViewCreated it wires up the toolbar, the list and the view-model streams. A
 * tap in the adapter stores the chosen id here and asks the view model to activate it. When the
 * active personality reported back matches that id, the adapter is told the change succeeded. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.talderen.smartptt.poc.screen.personalitylist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.databinding.FragmentPersonalityListBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.personalitylist.data.PersonalityViewData
import javax.inject.Inject

class PersonalityListFragment : BaseFragment() {
    @Inject
    lateinit var personalityListViewModel: PersonalityListViewModel
    private lateinit var personalityListFragmentSubComponent: PersonalityListFragmentSubComponent
    private var _viewBinding: FragmentPersonalityListBinding? = null
    private val viewBinding: FragmentPersonalityListBinding
    get() = _viewBinding ?: throw ViewBindingNullException()
    /**
     * Null until the user taps a row. While it is null, the active personality from the view model
     * sets the adapter's selection; after a tap, it only confirms that tap.
     */
    private var selectedPersonalityId: Int? = null
    /**
     * The adapter belongs to the fragment instance, not to a view, so its list and selection
     * survive when the view is recreated.
     */
    private val personalityListAdapter: PersonalityListAdapter = PersonalityListAdapter {
        selectedPersonalityId = it
        personalityListViewModel.setSelectedPersonality(it)
    }

    private fun initSubComponent() {
        personalityListFragmentSubComponent = mainActivity.mainActivitySubComponent
            .personalityFragmentSubComponent()
            .create(this)
    }

    //region LifeCycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must exist before inject runs, and both happen before onViewCreated
        // uses the injected view model.
        initSubComponent()
        personalityListFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding =
            FragmentPersonalityListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        prepareRecyclerView()
        fetchDataAndSubscribeToChanges()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference; the adapter field is kept.
        _viewBinding = null
    }
    //endregion

    //region initialisation
    private fun prepareToolbar() {
        with(viewBinding) {
            toolbar.let {
                mainActivity.setSupportActionBar(it)
                // The toolbar's navigation icon acts as the activity's back action.
                it.setNavigationOnClickListener {
                    mainActivity.onBackPressed()
                }
            }
        }
    }

    private fun prepareRecyclerView() {
        with(viewBinding.rvPersonalities) {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = personalityListAdapter
            // Adds a vertical divider between rows.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun fetchDataAndSubscribeToChanges() {
        with(viewBinding) {
            // Observers are attached first, then the one-off requests run, then the flow listeners
            // start.
            with(personalityListViewModel) {
                // region subscribing to LiveData changes
                activePersonalityLiveData.observe(viewLifecycleOwner) { activePersonality ->
                    if (activePersonality != null) {
                        // Example: with no tap yet and active id 3, the adapter's selectedId
                        // becomes 3 without a redraw; the next list assignment shows it. After a
                        // tap on 5, an active id of 3 is ignored, and an active id of 5 sets the
                        // state to success, which redraws the marker in blue.
                        if (selectedPersonalityId == null || selectedPersonalityId != activePersonality.id) {
                            if (selectedPersonalityId == null) {
                                personalityListAdapter.selectedId = activePersonality.id
                            }
                        } else {
                            personalityListAdapter.selectedPersonalityState =
                                PERSONALITY_CHANGE_STATE_SUCCESS
                        }
                    }
                }
                personalitiesListLiveData.observe(viewLifecycleOwner) { personalitiesList ->
                    personalityListAdapter.personalitiesViewDataList =
                        personalitiesList.map {
                            // Each emission replaces the whole adapter list with new
                            // PersonalityViewData copies of the items.
                            PersonalityViewData(it.id, it.name, it.defaultContact, it.switchTimer, it.rxList)
                        }
                }
                userEmergencyStateLiveData.observe(viewLifecycleOwner) { emergencyState ->
                    with(viewBinding.tvEmergencyStatusBar) {
                        // The emergency bar is shown only while the emergency state is true.
                        visibility = if (emergencyState) View.VISIBLE else View.GONE
                    }
                }
                //endregion
                // region fetching data
                requestActivePersonality()
                requestPersonalitiesList()
                requestEmergencyState()
                //endregion
                //region subscribing to data flows
                listenActivePersonalityFlow()
                listenPersonalitiesListFlow()
                listenEmergencyFlow()
                //endregion
            }
        }
    }
    //endregion

    companion object {
        /**
         * The two values of the adapter's selectedPersonalityState: waiting shows the gray
         * indicator and success shows the blue one.
         */
        const val PERSONALITY_CHANGE_STATE_WAITING = 0
        const val PERSONALITY_CHANGE_STATE_SUCCESS = 1
    }
}
