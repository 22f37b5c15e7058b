/*
 * Lets the user pick radio groups and dynamic groups for a crosspatch contact from a searchable
 * list, and saves the choice on OK. Dependencies are injected in onAttach, so the view model is
 * ready by onViewCreated. That method wires the toolbar, list, search box and LiveData observers,
 * then loads the current contact. The view model feeds updated lists to onContactsChanged.
 * ContactsAdapter holds the checked id sets and reports the checked count back, which enables or
 * disables OK.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentCrosspatchCreationContactsBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.CrosspatchCreationViewModel
import com.talderen.smartptt.poc.screen.contract.BaseFragment

import javax.inject.Inject

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class CrosspatchCreationContactsFragment : BaseFragment() {

    @Inject
    lateinit var crosspatchCreationViewModel: CrosspatchCreationViewModel

    /**
     * The adapter is created once per fragment instance, so it outlives each view. onDestroyView
     * detaches it from the RecyclerView.
     */
    private val contactsAdapter =
        ContactsAdapter(checkChangeCallback = ::onContactCheckChanged)

    /**
     * This is non-null only between onCreateView and onDestroyView. The viewBinding getter throws
     * ViewBindingNullException if it is read outside that window.
     */
    private var _viewBinding: FragmentCrosspatchCreationContactsBinding? = null
    private val viewBinding: FragmentCrosspatchCreationContactsBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    private lateinit var crosspatchCreationContactsFragmentSubComponent: CrosspatchCreationContactsFragmentSubComponent

    private val userEmergencyObserver = Observer<Pair<Boolean, Boolean>> {
        val isUserEmergency = it.first
        val wasUserEmergency = it.second
        viewBinding.tvEmergencyStatusBar.isVisible = isUserEmergency
        if (!isUserEmergency && !wasUserEmergency) {
            crosspatchCreationViewModel.addNewClientEventLogMessage(
                messageStrRes = R.string.view_snack_bar_info_title_emergency_disabled_by_dispatcher,
                messageStrResParams = listOf(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(LocalDateTime.now())),
                1
            )
        }
    }

    /**
     * The subcomponent must be built before inject. Injecting here sets
     * crosspatchCreationViewModel before any view callback uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        crosspatchCreationContactsFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentCrosspatchCreationContactsBinding.inflate(
            inflater, container, false
        )
        return viewBinding.root
    }

    /**
     * View model jobs are cancelled together with the view. Clearing the adapter drops the
     * RecyclerView's reference to the longer-lived adapter. The binding is nulled last because the
     * line before it still reads it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        crosspatchCreationViewModel.cancelJobs()
        viewBinding.rvContacts.adapter = null
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        prepareRecyclerView()
        // Every text change sends the whole field text as the search query, and results come back
        // through crosspatchContactsLiveData.
        viewBinding.etSearchContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                crosspatchCreationViewModel.setSearchQuery(s.toString())
            }
        })
        // Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        crosspatchCreationViewModel.crosspatchContactsLiveData.observe(viewLifecycleOwner) {
            onContactsChanged(it)
        }
        crosspatchCreationViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvEmergencyStatusBar.isVisible = it
        }
        // ContextCompat.getColor resolves the resource to a packed ARGB int, and the view model
        // receives that int.
        crosspatchCreationViewModel.setSearchQueryColorCode(
            ContextCompat.getColor(
                getMainActivity(),
                R.color.colorSearchQuery
            )
        )
        crosspatchCreationViewModel.requestEmergencyState()
        crosspatchCreationViewModel.listenEmergencyFlow()
        // This runs after prepareRecyclerView so the adapter is already attached when its data is
        // set.
        getContactAndListenChanges()
    }

    /**
     * Seeds the list from the contact's stored state: all possible radio groups followed by all
     * dynamic groups, with the adapter's selection sets taken from the contact. With Map plus, a
     * dynamic group whose key equals a radio group key replaces that entry.
     */
    private fun getContactAndListenChanges() {
        val contact = crosspatchCreationViewModel.getCrosspatchContact()
        val contacts = (contact.possibleRadioGroupMap + contact.possibleDynamicGroupMap)
            .values
            .toList()
        // Later list changes arrive through crosspatchContactsLiveData and onContactsChanged, not
        // through this method.
        crosspatchCreationViewModel.listenContactsUpdate()
        // With no possible groups, only the info text is shown and the adapter's selection sets
        // are left unchanged.
        if (contacts.isNotEmpty()) {
            contactsAdapter.selectedRadioGroupsIdSet =
                contact.selectedKnownRadioGroupsIdSet
            contactsAdapter.selectedDynamicGroupsIdSet =
                contact.selectedKnownDynamicGroupsIdSet
            contactsAdapter.contacts = contacts
            viewBinding.rvContacts.isVisible = true
        } else {
            viewBinding.tvInfo.isVisible = true
        }
    }

    private fun initSubComponent() {
        crosspatchCreationContactsFragmentSubComponent =
            getMainActivity().mainActivitySubComponent
                .crosspatchCreationContactsFragmentSubComponent()
                .create(fragment = this)
    }

    /**
     * Both views are set on every update because the list can switch between empty and non-empty
     * as new data arrives.
     */
    private fun onContactsChanged(contacts: List<Any>) {
        if (contacts.isNotEmpty()) {
            contactsAdapter.contacts = contacts
            viewBinding.tvInfo.isVisible = false
            viewBinding.rvContacts.isVisible = true
        } else {
            viewBinding.rvContacts.isVisible = false
            viewBinding.tvInfo.isVisible = true
        }
    }

    private fun prepareRecyclerView() {
        viewBinding.rvContacts.apply {
            layoutManager = LinearLayoutManager(getMainActivity())
            adapter = contactsAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    private fun prepareToolbar() {
        getMainActivity().setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener {
            getMainActivity().onBackPressed()
        }
        // OK passes the adapter's current id sets to the view model, then leaves the screen the
        // same way the navigation button does.
        viewBinding.btnOk.setOnClickListener {
            crosspatchCreationViewModel.updateCrosspatchContact(
                newSelectedRadioGroupIdSet = contactsAdapter.selectedRadioGroupsIdSet,
                newSelectedDynamicGroupIdSet = contactsAdapter.selectedDynamicGroupsIdSet
            )
            getMainActivity().onBackPressed()
        }
    }

    /**
     * OK is enabled only while at least one group is checked, e.g. a count of 0 disables it and 1
     * enables it.
     */
    private fun onContactCheckChanged(checkedContactsSize: Int) {
        viewBinding.btnOk.isEnabled = checkedContactsSize > 0
    }
}
