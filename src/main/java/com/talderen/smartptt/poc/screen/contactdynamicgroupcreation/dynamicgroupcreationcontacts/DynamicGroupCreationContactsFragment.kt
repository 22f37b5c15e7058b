/*
 * Shows a searchable, checkable list of contacts for building a dynamic group, and hands the
 * checked ids back to a view model shared across the navigation graph. In onAttach the fragment
 * builds its Dagger subcomponent and gets that view model injected. Once the view exists it wires
 * the toolbar, the list and the search field, then observes the contact and emergency-state live
 * data. The first list comes straight from the view model's stored group contact, filtered to
 * isTrueMobile entries, and later lists arrive through the observer. Pressing OK writes the
 * adapter's selected id set to the view model and navigates back.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentDynamicGroupCreationContactsBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.DynamicGroupCreationViewModel
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.data.MobileViewData
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import javax.inject.Inject

class DynamicGroupCreationContactsFragment : BaseFragment() {

    companion object {
        /**
         * Takes the fragment explicitly because it lives in the companion. An empty list only
         * swaps visibility to the info text, so the adapter keeps its previous contacts behind the
         * hidden list.
         */
        private fun updateContactsList(
            fragment: DynamicGroupCreationContactsFragment,
            contacts: List<MobileViewData>
        ) {

            if (contacts.isNotEmpty()) {
                fragment.mobileAdapter.contacts = contacts
                with(fragment.viewBinding) {
                    tvInfo.visibility = View.GONE
                    rvContacts.visibility = View.VISIBLE
                }
            } else {
                with(fragment.viewBinding) {
                    rvContacts.visibility = View.GONE
                    tvInfo.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Created with the fragment rather than the view, so it outlives onDestroyView. The Int passed
     * to the callback goes to onContactCheckChanged, which enables OK only when it is above zero.
     */
    private val mobileAdapter = MobileAdapter { onContactCheckChanged(it) }
    private lateinit var dynamicGroupCreationContactsFragmentSubComponent: DynamicGroupCreationContactsFragmentSubComponent
    private var _viewBinding: FragmentDynamicGroupCreationContactsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * ViewBindingNullException.
     */
    private val viewBinding get() = _viewBinding ?: throw ViewBindingNullException()

    @Inject
    lateinit var dynamicGroupCreationViewModel: DynamicGroupCreationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must exist before inject runs, and injecting here makes the view model
        // available before any view callback uses it.
        initSubComponent()
        dynamicGroupCreationContactsFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentDynamicGroupCreationContactsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Jobs are cancelled on the shared view model, which outlives this view; the binding is
        // cleared so the destroyed hierarchy is not kept.
        dynamicGroupCreationViewModel.cancelJobs()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        prepareRecyclerView()

        viewBinding.etSearchContact.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole current text on every edit, not just the changed range.
                    dynamicGroupCreationViewModel.setSearchQuery(s.toString())
                }
            }
        )

        with(dynamicGroupCreationViewModel) {
            dynamicGroupContactsLiveData.observe(viewLifecycleOwner) { contacts ->
                updateContactsList(this@DynamicGroupCreationContactsFragment, contacts)
            }

            userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                viewBinding.tvEmergencyStatusBar.isVisible = it
            }

            setSearchQueryColorCode(
                ContextCompat.getColor(
                    mainActivity,
                    R.color.colorSearchQuery
                )
            )
            requestEmergencyState()
            listenEmergencyFlow()
        }

        // Runs after the observers are registered, so this snapshot and later live-data updates
        // both reach the same adapter.
        getContactAndListenChanges()
    }

    private fun initSubComponent() {
        dynamicGroupCreationContactsFragmentSubComponent =
            mainActivity.mainActivitySubComponent.dynamicGroupCreationContactsFragmentSubComponent()
                .create(this)
    }

    private fun prepareRecyclerView() {
        with(viewBinding.rvContacts) {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = mobileAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun prepareToolbar() {
        with(viewBinding) {
            mainActivity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                mainActivity.onBackPressed()
            }
            btnOk.setOnClickListener {
                // The view model is scoped to the navigation graph, so the previous destination in
                // that graph reads these ids from the same instance after the back press.
                dynamicGroupCreationViewModel.updateDynamicGroupContact(mobileAdapter.selectedContactsIdSet)
                mainActivity.onBackPressed()
            }
        }
    }

    private fun getContactAndListenChanges() {
        dynamicGroupCreationViewModel.apply {
            val dynamicGroupContact = getDynamicGroupContact()
            val contacts = dynamicGroupContact.possibleMobilesMap.values.filter { it.isTrueMobile }.toList()
            // Starts listening before the snapshot is applied below, so the observer can replace
            // this initial list.
            listenContactsUpdate()
            if (contacts.isNotEmpty()) {
                mobileAdapter.selectedContactsIdSet =
                    dynamicGroupContact.selectedKnownMobilesIdSet
                mobileAdapter.contacts = dynamicGroupContact.possibleMobilesMap.values.filter { it.isTrueMobile }
                viewBinding.rvContacts.visibility = View.VISIBLE
            } else viewBinding.tvInfo.visibility = View.VISIBLE
        }
    }

    private fun onContactCheckChanged(size: Int) {
        // Keeps OK disabled whenever no contact is checked.
        viewBinding.btnOk.isEnabled = size > 0
    }
}
