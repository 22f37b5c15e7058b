/*
 * Shows one crosspatch contact: a header with its name, participant counts, mute state and
 * emergency state, and a list of its member contacts. A Dagger subcomponent injects the view model
 * in onAttach. onViewCreated then builds the toolbar and list, registers LiveData observers, and
 * only after that hands the contact id to the view model and starts its requests and listeners.
 * The options popup and delete dialog are kept in fields so they can be dismissed when the contact
 * disappears or the view is destroyed. Tapping a dynamic group in the list opens that group's
 * screen.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentCrosspatchBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.contactcrosspatch.data.CrosspatchViewData
import com.talderen.smartptt.poc.screen.contactcrosspatch.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragment
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Expects a CONTACT_ID argument, normally built with createBundle, and relies on mainActivity
 * exposing mainActivitySubComponent by the time onAttach runs.
 */
class CrosspatchFragment : BaseFragment() {

    /**
     * Set by crosspatchFragmentSubComponent.inject in onAttach; any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var crosspatchViewModel: CrosspatchViewModel

    private lateinit var crosspatchFragmentSubComponent: CrosspatchFragmentSubComponent

    /**
     * Each new popup or dialog overwrites these references, so only the most recent one can be
     * dismissed through them.
     */
    private var popupMenu: PopupMenu? = null
    private var dialog: AlertDialog? = null

    private var _viewBinding: FragmentCrosspatchBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws
     * ViewBindingNullException.
     */
    private val viewBinding get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * Resolved once, on first access, which happens in fetchDataAndSubscribeToChanges; missing
     * arguments or a missing key throw there.
     */
    private val contactId: String by lazy {
        arguments?.getString(CONTACT_ID) ?: throw Exception("contactId must not be null")
    }

    /**
     * Built with the fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView. A selection is sent to the view model and comes back through
     * selectedAdapterContactItemLiveData.
     */
    private val contactsAdapter: ContactsAdapter = ContactsAdapter(
        selectCallback = { crosspatchViewModel.onGroupParticipantSelected(it) },
        contactDetailCallback = { showContactDetail(it) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so that mainActivity is reachable when the subcomponent is
        // built.
        initSubComponent()
        crosspatchFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentCrosspatchBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The adapter is detached while viewBinding still resolves; once _viewBinding is null, every
     * viewBinding access throws.
     */
    override fun onDestroyView() {
        closePopup()
        crosspatchViewModel.cancelJobs()
        viewBinding.rvContactsInCrossPatch.adapter = null
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        prepareRecyclerView()
        // The toolbar and list are set up first, so the observers registered here already have
        // views to update.
        fetchDataAndSubscribeToChanges()
        initMenuInformation()
    }

    private fun fetchDataAndSubscribeToChanges() {
        // Every observer is bound to viewLifecycleOwner, so none of them fire after onDestroyView
        // clears the binding.
        crosspatchViewModel.contactInfoLiveData.observe(viewLifecycleOwner) {
            updateContactInfo(it)
        }

        crosspatchViewModel.contactRemovedLiveData.observe(viewLifecycleOwner) {
            popupMenu?.dismiss()
            dialog?.dismiss()
            // Passing false pops back to homeFragment but keeps home itself on the stack.
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        crosspatchViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvEmergencyStatusBar.isVisible = it
        }

        crosspatchViewModel.contactEmergencyLiveData.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.ivContactType.setImageResource(R.drawable.shape_circle_cross_patch_emergency)
            } else {
                viewBinding.ivContactType.setImageResource(R.drawable.shape_circle_cross_patch)
            }
        }

        crosspatchViewModel.selectedAdapterContactItemLiveData.observe(viewLifecycleOwner) {
            contactsAdapter.selectedContactId = it
            // The whole list is redrawn because a selection change can affect both the old row and
            // the new row.
            contactsAdapter.notifyDataSetChanged()
        }

        // The id is set before any request. One-off requests come next, then the long-lived
        // listeners.
        crosspatchViewModel.setContactId(contactId)
        crosspatchViewModel.requestContactInfo()
        crosspatchViewModel.requestEmergencyState()
        crosspatchViewModel.listenContactsUpdate()
        crosspatchViewModel.listenEmergencyFlow()
        crosspatchViewModel.listenCallStateBroadcastFlow()
    }

    private fun initMenuInformation() {
        // The info button appears only when the crosspatch cannot be edited.
        viewBinding.btnMenuInformation.isVisible =
            !crosspatchViewModel.canEditCurrentCrossPatch()
        viewBinding.btnMenuInformation.setOnClickListener {
            // Runs in lifecycleScope, so the logging call is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                getMainActivity().clientEventLogRepository.setClientEventLogDomainData(messageStrRes = R.string.frag_crosspatch_dialog_not_editable)
            }
        }
    }

    private fun updateContactInfo(viewData: CrosspatchViewData) {
        val muteIconVisibility = if (viewData.mute) View.VISIBLE else View.GONE
        viewBinding.tvNameCrossPatch.text = viewData.name
        // The total count comes before the available count. For example, 5 and 3 fill the
        // subtitle's two placeholders in that order.
        viewBinding.tvInfoCrossPatch.text = getString(
            R.string.frag_crosspatch_tv_sub_title, viewData.contactsCount,
            viewData.contactsAvailableCount
        )
        viewBinding.ivMuteIconCrossPatch.visibility = muteIconVisibility
        // Replacing the list hands the refresh over to the adapter's setter.
        contactsAdapter.contacts = viewData.contacts
    }

    private fun initSubComponent() {
        crosspatchFragmentSubComponent =
            mainActivity.mainActivitySubComponent
                .crosspatchFragmentSubComponent().create(this)
    }

    private fun prepareRecyclerView() {
        viewBinding.rvContactsInCrossPatch.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = contactsAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    private fun prepareToolbar() {
        mainActivity.setSupportActionBar(viewBinding.toolbar)

        viewBinding.toolbar.setNavigationOnClickListener {
            mainActivity.onBackPressed()
        }

        // A new PopupMenu is built on every tap, so its item visibility always reflects the
        // current state.
        viewBinding.btnMenuOption.setOnClickListener {
            val menu = PopupMenu(it.context, it)
            menu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_crosspatch_delete -> {
                        showDeleteDialog()
                    }
                    R.id.action_crosspatch_edit -> {
                        findNavController().navigate(
                            R.id.action_crosspatchFragment_to_crosspatchCreationNavGraph,
                            CrosspatchCreationNameFragment.createBundle(contactId)
                        )
                    }
                    R.id.action_crosspatch_mute -> crosspatchViewModel.muteContact()
                    R.id.action_crosspatch_unmute -> crosspatchViewModel.unmuteContact()
                    R.id.action_crosspatch_mute_others -> crosspatchViewModel.muteAnotherContacts()
                }
                true
            }
            menu.inflate(R.menu.menu_frag_crosspatch_options)
            // Only one of Mute and Unmute is shown. When the info says muted, Mute is hidden.
            // Otherwise Unmute is hidden, and that includes the case where no info has arrived yet
            // (value is null).
            if (crosspatchViewModel.contactInfoLiveData.value?.mute == true) {
                menu.menu.findItem(R.id.action_crosspatch_mute).isVisible = false
            } else {
                menu.menu.findItem(R.id.action_crosspatch_unmute).isVisible = false
            }
            menu.menu.findItem(R.id.action_crosspatch_delete)?.apply {
                val spanString = SpannableString(getString(R.string.frag_crosspatch_menu_item_delete))
                // Colours the delete title red from index 0 to the end of the string.
                spanString.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorRed, null)), 0, spanString.length, 0)
                title = spanString
            }
            // Without edit rights, both Edit and Delete are hidden, while the mute actions stay
            // available.
            if (!crosspatchViewModel.canEditCurrentCrossPatch()) {
                menu.menu.findItem(R.id.action_crosspatch_edit)?.isVisible = false
                menu.menu.findItem(R.id.action_crosspatch_delete)?.isVisible = false
            }

            menu.show()
            popupMenu = menu
        }
    }

    /**
     * The adapter passes Any. Only a DynamicGroupViewData leads to navigation; any other type is
     * just logged.
     */
    private fun showContactDetail(contact: Any) {
        if (contact is DynamicGroupViewData) {
            findNavController().navigate(
                R.id.action_crosspatchFragment_to_dynamicGroupFragment,
                DynamicGroupFragment.createBundle(contact.id)
            )
        } else {
            Timber.d("wrong contact type")
        }
    }

    private fun showDeleteDialog() {
        // Dismisses any earlier dialog first, so at most one tracked delete dialog is open at a
        // time.
        dialog?.dismiss()

        dialog = MaterialAlertDialogBuilder(requireActivity(), R.style.DeleteGroupDialogTheme)
            .setTitle(R.string.frag_crosspatch_dialog_delete_cross_patch_title)
            .setMessage(R.string.frag_crosspatch_dialog_delete_cross_patch_message)
            .setPositiveButton(R.string.frag_crosspatch_dialog_delete_cross_patch_positive_btn) { _, _ ->
                crosspatchViewModel.deleteCrossPatch()
                // Navigates home right after requesting the deletion, without waiting for its
                // result.
                findNavController()
                    .popBackStack(R.id.homeFragment, false)
            }
            .setNegativeButton(R.string.frag_crosspatch_dialog_delete_cross_patch_negative_btn) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
            .create()
        dialog?.show()
    }

    /**
     * Dismisses whichever of the popup and dialog is present; onDestroyView calls it.
     */
    fun closePopup() {
        popupMenu?.dismiss()
        dialog?.dismiss()
    }

    companion object {
        /**
         * The same key is written by createBundle and read by contactId.
         */
        private const val CONTACT_ID = "contact_id"

        fun createBundle(contactId: String): Bundle {
            return Bundle().apply {
                putString(CONTACT_ID, contactId)
            }
        }
    }
}
