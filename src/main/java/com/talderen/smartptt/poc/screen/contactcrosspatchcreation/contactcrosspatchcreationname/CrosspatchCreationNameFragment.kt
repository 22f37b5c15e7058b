/*
 * Drives the crosspatch name screen. It shows the name and the selectable radio and dynamic groups
 * from CrosspatchCreationViewModel, and pushes every edit back into it. In onAttach the fragment
 * injects the view model and sets the contact id. onViewCreated then reads the current contact to
 * fill the views and starts the emergency and contacts observers. Navigating to the contacts step
 * and back recreates the view, which rereads the view model's state. The view model's jobs are
 * cancelled with each view.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentCrosspatchCreationNameBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import javax.inject.Inject

/**
 * First step of creating or editing a crosspatch: the name and the chosen radio and dynamic groups;
 * OK sends the crosspatch to the server when at least one group of each kind is chosen.
 */
class CrosspatchCreationNameFragment : BaseFragment() {

    /**
     * The lambda reads crosspatchCreationViewModel only when a checkbox changes. The field is
     * injected in onAttach, long before any row can be clicked.
     */
    private val contactsAdapter = ContactsAdapter { checked, contactType, known, contactId ->
        crosspatchCreationViewModel.updateCrosspatchContact(checked, contactType, known, contactId)
    }
    private lateinit var crosspatchCreationNameFragmentSubComponent: CrosspatchCreationNameFragmentSubComponent
    private var _viewBinding: FragmentCrosspatchCreationNameBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView. Callbacks that outlive the view
     * must not touch it.
     */
    private val viewBinding get() = _viewBinding ?: throw ViewBindingNullException()

    @Inject
    lateinit var crosspatchCreationViewModel: CrosspatchCreationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needs mainActivity already attached. inject must come before setContactId, because
        // setContactId uses the injected view model.
        crosspatchCreationNameFragmentSubComponent =
            mainActivity.mainActivitySubComponent.crosspatchCreationNameFragmentSubComponent()
                .create(this)
        crosspatchCreationNameFragmentSubComponent.inject(this)
        // Null for a new crosspatch; must be set before the first getCrosspatchContact().
        crosspatchCreationViewModel.setContactId(arguments?.getString(CONTACT_ID))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentCrosspatchCreationNameBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the view model's running jobs when the view goes, so they cannot reach the
        // released binding.
        crosspatchCreationViewModel.cancelJobs()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation. Coming back from the contacts step builds the view again
        // and picks up the changed selection.
        val contact = crosspatchCreationViewModel.getCrosspatchContact()

        with(viewBinding) {
            mainActivity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { mainActivity.onBackPressed() }

            // Set before the watcher is added, so filling in the stored name does not send an
            // update back to the view model.
            etName.setText(contact.name)
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Pushes the whole current text on every edit. An empty field sends an empty
                    // name rather than null, because toString is called on the Editable.
                    crosspatchCreationViewModel.updateCrosspatchContact(s.toString())
                }
            })

            rvContacts.layoutManager = LinearLayoutManager(mainActivity)
            rvContacts.adapter = contactsAdapter
            rvContacts.addItemDecoration(DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL))
            // Known and unknown ids are merged into one mutable set for the checkboxes. For
            // example, known {a} and unknown {b} give {a, b}. A duplicate id appears once.
            contactsAdapter.selectedRadioGroupsIdSet =
                (contact.selectedKnownRadioGroupsIdSet + contact.selectedUnknownRadioGroupsIdSet).toMutableSet()
            contactsAdapter.selectedDynamicGroupsIdSet =
                (contact.selectedKnownDynamicGroupsIdSet + contact.selectedUnknownDynamicGroupsIdSet).toMutableSet()
            // Rows are shown as known radio groups, then unknown radio groups, known dynamic
            // groups and unknown dynamic groups.
            contactsAdapter.contacts = contact.knownRadioGroupsList + contact.unknownRadioGroupsList +
                    contact.knownDynamicGroupsList + contact.unknownDynamicGroupsList

            btnAddContacts.setOnClickListener {
                findNavController().navigate(R.id.action_crosspatchCreationNameFragment_to_crosspatchCreationContactsFragment)
            }
            btnOk.setOnClickListener {
                // Inside with(viewBinding), this is the binding, and
                // this@CrosspatchCreationNameFragment supplies the fragment whose view model is
                // used.
                handleCrosspatchCreationNameClick(this, this@CrosspatchCreationNameFragment, it)
            }
        }

        with(crosspatchCreationViewModel) {
            // Pops back to the emitted destination and keeps that destination on the stack,
            // because inclusive is false.
            returnDestinationLiveData.observe(viewLifecycleOwner) { destinationId ->
                findNavController().popBackStack(destinationId, false)
            }
            userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                viewBinding.tvEmergencyStatusBar.isVisible = it
            }
            // These calls restart on each onViewCreated. Their observers are tied to
            // viewLifecycleOwner, so they stop delivering when the view is destroyed.
            requestEmergencyState()
            listenEmergencyFlow()
            listenContactsUpdate()
        }
    }

    companion object {
        /**
         * Key under which createBundle stores the id and onAttach reads it back.
         */
        private const val CONTACT_ID = "contact_id"

        /**
         * An absent bundle, as for a new crosspatch, makes onAttach pass null as the contact id.
         */
        fun createBundle(contactId: String) = Bundle().apply {
            putString(CONTACT_ID, contactId)
        }

        /**
         * OK: takes the typed name and sends the crosspatch, or logs why it cannot be sent
         * (SettingsHardwareClickListener calls it under this name too).
         */
        fun handleCrosspatchCreationNameClick(
            binding: FragmentCrosspatchCreationNameBinding,
            fragment: CrosspatchCreationNameFragment,
            view: View
        ) {
            val viewModel = fragment.crosspatchCreationViewModel
            // Rereads the field so the view model holds the exact text shown, even if no watcher
            // update ran.
            viewModel.updateCrosspatchContact(binding.etName.text.toString())
            // When the groups are not valid, a client event log entry is added and no request is
            // sent.
            if (!viewModel.isGroupSetValid()) {
                viewModel.addNewClientEventLogMessage(
                    R.string.frag_crosspatch_creation_invalid_group_set, emptyList(), 0
                )
            } else viewModel.sendCrosspatchUpdateRequest()
        }
    }
}
