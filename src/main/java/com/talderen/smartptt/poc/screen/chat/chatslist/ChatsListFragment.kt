/*
 * Shows the user's chats as a list, with an empty-state label, an emergency status bar and a
 * search field that opens from a toolbar button. On attach the fragment builds its own Dagger
 * subcomponent from the activity's one and injects the view model. Once the view exists it sets up
 * the toolbar and list, then observes the view model's LiveData and asks it to load and keep
 * listening. Tapping a row opens the chat detail screen for that contact id. The binding lives
 * only between onCreateView and onDestroyView, and the view model's jobs are cancelled when the
 * view is destroyed.
 */
package com.talderen.smartptt.poc.screen.chat.chatslist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentChatsListBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.screen.chat.chatdetail.ChatDetailFragment
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.contract.IBackPressListener

import javax.inject.Inject

class ChatsListFragment : BaseFragment(), IBackPressListener {
    /**
     * Non-null only between onCreateView and onDestroyView; read it through viewBinding so misuse
     * fails loudly.
     */
    private var _viewBinding: FragmentChatsListBinding? = null
    /**
     * Created once per fragment instance, so it survives view recreation; a row click hands its
     * contact id to showChatDetail.
     */
    private val chatsListAdapter: ChatsListAdapter =
        ChatsListAdapter { contactId -> showChatDetail(contactId) }
    private lateinit var chatsListFragmentSubComponent: ChatsListFragmentSubComponent

    @Inject
    lateinit var chatsListViewModel: ChatsListViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must exist before inject, and inject must run before anything touches
        // the lateinit chatsListViewModel.
        initSubComponent()
        chatsListFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentChatsListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        prepareChatsRecyclerView()
        // Toolbar and adapter are set up first so the list is ready before the observers can
        // deliver data.
        fetchDataAndSubscribeToChanges()
    }

    // An open search field consumes the back press and collapses back to the search button
    override fun onBackPressHandled(): Boolean {
        with(viewBinding) {
            return if (!btnSearch.isVisible) {
                searchField.isVisible = false
                btnSearch.isVisible = true
                mainActivity.hideKeyboardIfOpen()
                // Only reached when btnSearch is hidden, which the btnSearch click listener does
                // when it opens the search field.
                searchField.clearText()
                true
            } else {
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops what listenChatsFlow and listenEmergencyFlow started; onViewCreated starts them
        // again when a new view is created.
        chatsListViewModel.cancelJobs()
        _viewBinding = null
    }

    private fun fetchDataAndSubscribeToChanges() {
        with(viewBinding) {
            // Tied to viewLifecycleOwner, so the observer is dropped with the view and registered
            // afresh for the next one.
            chatsListViewModel.chatsLiveData.observe(viewLifecycleOwner) {
                // An empty list keeps the adapter's previous items and only swaps the list for the
                // empty label.
                if (it.isNotEmpty()) {
                    chatsListAdapter.chatListItems = it
                    tvChatsEmpty.isVisible = false
                    rvChats.isVisible = true
                } else {
                    rvChats.isVisible = false
                    tvChatsEmpty.isVisible = true
                }
            }

            chatsListViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                tvEmergencyStatusBar.isVisible = it
            }

            // Resolving the colour needs a Context, so it happens here and is passed on before any
            // chats are requested.
            val searchQueryColorCode = ContextCompat.getColor(mainActivity, R.color.colorSearchQuery)
            chatsListViewModel.setSearchQueryColorCode(searchQueryColorCode)
            // One-off requests for the current state come first, then the listeners for later
            // changes.
            chatsListViewModel.requestChats()
            chatsListViewModel.requestEmergencyState()
            chatsListViewModel.listenChatsFlow()
            chatsListViewModel.listenEmergencyFlow()
        }
    }

    private fun initSubComponent() {
        // Requires the activity's subcomponent to be available by the time onAttach runs.
        chatsListFragmentSubComponent = mainActivity.mainActivitySubComponent
            .chatsListFragmentSubComponent()
            .create(this)
    }

    private fun prepareChatsRecyclerView() {
        viewBinding.rvChats.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = chatsListAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun prepareToolbar() {
        with(viewBinding) {
            mainActivity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                mainActivity.onBackPressed()
            }
            btnSearch.setOnClickListener {
                btnSearch.isVisible = false
                searchField.isVisible = true
                searchField.requestFocus()
            }
            // Forwards every text change to the view model.
            searchField.textListener = {
                chatsListViewModel.setSearchQuery(it)
            }
        }
    }

    private fun showChatDetail(contactId: String) {
        findNavController().navigate(
            R.id.action_chatsListFragment_to_chatDetailFragment,
            ChatDetailFragment.createBundle(contactId),
            null
        )
    }

    /**
     * Throws ViewBindingNullException instead of returning null when used outside the view's
     * lifetime.
     */
    private val viewBinding: FragmentChatsListBinding
        get() = _viewBinding ?: throw ViewBindingNullException()
}
