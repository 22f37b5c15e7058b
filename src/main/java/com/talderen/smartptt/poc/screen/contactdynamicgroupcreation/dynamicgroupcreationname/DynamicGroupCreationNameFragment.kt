/*
 * Shows the group draft held by the view model and writes the user's changes back into it.
 * onAttach injects the view model through a subcomponent and gives it the contact id from the
 * arguments before any view exists. onViewCreated reads the draft once to fill the name field and
 * the member list. After that, each name edit and each row check goes straight to the view model,
 * and OK reads the draft again before sending. Back navigation and the emergency bar follow the
 * view model's LiveData, and onDestroyView calls cancelJobs before dropping the binding.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentDynamicGroupCreationNameBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.DynamicGroupCreationViewModel
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import javax.inject.Inject

/**
 * First step of creating or editing a dynamic group: the name and the chosen members; OK sends the
 * group to the server.
 */
class DynamicGroupCreationNameFragment : BaseFragment() {

    /**
     * The lambda reads the injected view model only when a row reports a change. Building the
     * adapter at construction, before onAttach injects the view model, therefore does not touch
     * the uninitialized lateinit field.
     */
    private val mobileAdapter = MobileAdapter { checked, known, id ->
        dynamicGroupCreationViewModel.updateDynamicGroupContact(checked, known, id)
    }
    private lateinit var dynamicGroupCreationNameFragmentSubComponent: DynamicGroupCreationNameFragmentSubComponent
    private var _viewBinding: FragmentDynamicGroupCreationNameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that span, reading it throws
     * ViewBindingNullException instead of returning a stale binding.
     */
    private val viewBinding get() = _viewBinding ?: throw ViewBindingNullException()

    @Inject
    lateinit var dynamicGroupCreationViewModel: DynamicGroupCreationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent is built from the activity's subcomponent with this fragment, and
        // inject must follow it, because the setContactId call below already uses the injected
        // view model.
        dynamicGroupCreationNameFragmentSubComponent =
            mainActivity.mainActivitySubComponent.dynamicGroupCreationNameFragmentSubComponent()
                .create(this)
        dynamicGroupCreationNameFragmentSubComponent.inject(this)
        // Null for a new group; must be set before the first getDynamicGroupContact().
        dynamicGroupCreationViewModel.setContactId(arguments?.getString(CONTACT_ID))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _viewBinding = FragmentDynamicGroupCreationNameBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view goes away, pairing with the listen calls at the end of
        // onViewCreated, which run again for every new view. The binding is cleared last.
        dynamicGroupCreationViewModel.cancelJobs()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A snapshot taken once per view. The name field and member list below are filled from it,
        // while later edits go straight to the view model.
        val dynamicGroupContact = dynamicGroupCreationViewModel.getDynamicGroupContact()

        with(viewBinding) {
            mainActivity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { mainActivity.onBackPressed() }

            // The text is set before the watcher is added, so filling the field does not write the
            // same name back to the view model.
            etName.setText(dynamicGroupContact.name)
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Every edit stores the field's whole text as the group name. Blank names are
                    // only rejected later, when OK is pressed.
                    dynamicGroupCreationViewModel.updateDynamicGroupContact(s.toString())
                }
            })

            rvContacts.layoutManager = LinearLayoutManager(mainActivity)
            rvContacts.adapter = mobileAdapter
            rvContacts.addItemDecoration(DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL))
            // Known and unknown selections are merged into one mutable set for the adapter. For
            // example, known {a} and unknown {b} give {a, b}.
            mobileAdapter.selectedContactsIdSet =
                (dynamicGroupContact.selectedKnownMobilesIdSet + dynamicGroupContact.selectedUnknownMobilesIdSet).toMutableSet()
            // Known mobiles are listed first, then unknown ones, in their draft order.
            mobileAdapter.contacts = dynamicGroupContact.knownMobilesList + dynamicGroupContact.unknownMobilesList

            btnAddContacts.setOnClickListener {
                findNavController().navigate(R.id.action_dynamicGroupCreationNameFragment_to_dynamicGroupCreationContactsFragment)
            }
            btnOk.setOnClickListener {
                // The draft is read afresh rather than reusing the snapshot from onViewCreated,
                // because name edits and checks have changed it since. If the name is blank or no
                // member is selected, OK does nothing and shows nothing. For example, the name "
                // " with three members sends nothing.
                val contact = dynamicGroupCreationViewModel.getDynamicGroupContact()
                if (contact.name.isNotBlank()
                    && (contact.selectedKnownMobilesIdSet + contact.selectedUnknownMobilesIdSet).isNotEmpty()
                ) dynamicGroupCreationViewModel.sendDynamicGroupUpdateRequest()
            }
        }

        with(dynamicGroupCreationViewModel) {
            // popBackStack with inclusive false returns to the given destination and leaves it on
            // top of the stack.
            returnDestinationLiveData.observe(viewLifecycleOwner) { destinationId ->
                findNavController().popBackStack(destinationId, false)
            }
            userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                viewBinding.tvEmergencyStatusBar.isVisible = it
            }
            // requestEmergencyState sets the bar from the current state once, and
            // listenEmergencyFlow keeps it updated afterwards.
            requestEmergencyState()
            listenEmergencyFlow()
            listenContactsUpdate()
        }
    }

    companion object {
        private const val CONTACT_ID = "contact_id"

        /**
         * Arguments for editing an existing group. A fragment opened without them has no
         * CONTACT_ID, so onAttach passes null.
         */
        fun createBundle(contactId: String) = Bundle().apply {
            putString(CONTACT_ID, contactId)
        }
    }
}
