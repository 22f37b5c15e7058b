/*
 * Shows a searchable list of contacts and dynamic groups, lets the user check entries and sends
 * the configuration to the checked ids. Dependencies are injected in onAttach through a
 * subcomponent built from the activity's subcomponent, so configExportViewModel exists before the
 * view callbacks use it. Search text goes to the view model on every edit, and the view model
 * answers through LiveData that switches between the list and an info text. The send button stays
 * disabled until the adapter reports a positive checked count. The screen pops itself once
 * configSentLiveData emits.
 */
package com.talderen.smartptt.poc.screen.settings.configexport

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentConfigExportBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.utils.ImageUtils
import javax.inject.Inject

class ConfigExportFragment : BaseFragment() {

    private var _viewBinding: FragmentConfigExportBinding? = null
    /**
     * Throws ViewBindingNullException if read while _viewBinding is still null, that is, before
     * onCreateView assigns it.
     */
    private val viewBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * Assigned in onAttach. inject must run after it, or the lateinit access throws.
     */
    private lateinit var configExportFragmentSubComponent: ConfigExportFragmentSubComponent
    /**
     * Filled by the subcomponent's inject in onAttach. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var configExportViewModel: ConfigExportViewModel
    /**
     * The adapter calls back with an Int that onContactCheckChanged treats as the number of
     * checked entries.
     */
    private val configExportContactsAdapter = ConfigExportContactsAdapter {
        onContactCheckChanged(it)
    }

    private fun initSubComponent() {
        configExportFragmentSubComponent = mainActivity.mainActivitySubComponent
            .configExportFragmentSubComponent().create(this)
    }

    /**
     * Only a positive count enables sending. For example, 1 enables the button and 0 disables it
     * again.
     */
    private fun onContactCheckChanged(checkedContactsSize: Int) {
        if (checkedContactsSize > 0) {
            ImageUtils.enableImageButton(viewBinding.btnSend)
        } else {
            ImageUtils.disableImageButton(viewBinding.btnSend)
        }
    }

    private fun prepareRecyclerView() {
        viewBinding.rvContacts.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = configExportContactsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Also wires the send button, which starts disabled because nothing is checked yet.
     */
    private fun prepareToolbar() {
        viewBinding.apply {
            mainActivity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                mainActivity.onBackPressed()
            }

            ImageUtils.disableImageButton(btnSend)
            btnSend.setOnClickListener {
                // Disabled before sending. Only a later positive count from the adapter callback
                // enables it again.
                ImageUtils.disableImageButton(btnSend)
                // The two id sets are merged with Set.plus, so an id in both appears once. For
                // example, {1,2} plus {2,5} gives [1,2,5].
                configExportViewModel.sendConfiguration(
                    configExportContactsAdapter.selectedMobileIdSet.plus(
                        configExportContactsAdapter.selectedDynamicGroupsIdSet
                    ).toList()
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must be created before inject, which needs it.
        initSubComponent()
        configExportFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        _viewBinding = FragmentConfigExportBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        prepareRecyclerView()

        viewBinding.etSearchContact.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The whole current text is sent on every edit, not just the changed part.
                configExportViewModel.setSearchQuery(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // An empty result hides the list but leaves the adapter's previous contacts in place.
        configExportViewModel.contactsLiveData.observe(viewLifecycleOwner, { contacts ->
            if (contacts.isNotEmpty()) {
                configExportContactsAdapter.contacts = contacts
                viewBinding.tvInfo.visibility = View.GONE
                viewBinding.rvContacts.visibility = View.VISIBLE
            } else {
                viewBinding.rvContacts.visibility = View.GONE
                viewBinding.tvInfo.visibility = View.VISIBLE
            }
        })

        configExportViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner, {
            viewBinding.tvEmergencyStatusBar.apply {
                visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        // Any emission leaves the screen. The emitted value is ignored.
        configExportViewModel.configSentLiveData.observe(viewLifecycleOwner, {
            findNavController().popBackStack()
        })

        // The highlight colour is handed over before the first contacts request below.
        configExportViewModel.setSearchQueryColorCode(
            ContextCompat.getColor(
                mainActivity,
                R.color.colorSearchQuery
            )
        )
        configExportViewModel.requestAppropriateContactsBySearchQuery()

        configExportViewModel.requestEmergencyState()
        configExportViewModel.listenEmergencyFlow()
    }
}
